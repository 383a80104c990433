/*
 * Shows the player's clothing inventory as a vertical list, with one row per owned item and a
 * header row per crate, all taken from counts stored in SharedPreferences. onCreate reads a music
 * toggle and, when it is 0, binds and starts MusicService. It then loads every crate counter and
 * item count into fields, plays an entrance animation and calls setImage. setImage turns those
 * fields into Items rows and hands them to InventoryAdapter. The lifecycle callbacks pause, resume
 * or stop the music through the bound service, and the first back press animates out and, after a
 * delay, opens SelectInventoryActivity.
 */
package com.elvetia.pubgcasesimulator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every count is read only in onCreate and kept in plain int fields, so a count written to
 * preferences while this activity is alive shows only after the activity is created again. Each
 * count lives in its own preferences file under one key, and nothing in this class writes any of
 * them.
 */
public class ClothesInventoryActivity extends AppCompatActivity {


    /**
     * Backing list for InventoryAdapter, filled only by setImage. setImage appends and never
     * clears, so calling it a second time would add every row again; onCreate calls it exactly
     * once.
     */
    private ArrayList<Items> item = new ArrayList<>();

    /**
     * Guards onBackPressed so the exit animation and delayed navigation are scheduled only on the
     * first press. It is incremented after scheduling and never reset, so later presses do
     * nothing.
     */
    int backCounter = 0;
    /**
     * Read from file "iC", key "ic". A value of 0 makes setImage add the placeholder "EMPTY
     * INVENTORY" row, whatever the item counts are.
     */
    int inventoryCounter = 0;

    /**
     * Per-crate counters loaded from their own files. In setImage a value of 1 or more adds that
     * crate's header row. The header is decided apart from the item counts, so a header can appear
     * with no item rows under it, and item rows can appear with no header.
     */
    int bikerCounter = 0;
    int desperadoCounter = 0;
    int feverCounter = 0;
    int gamescomCounter = 0;
    int militiaCounter = 0;
    int survivorCounter = 0;
    int wandererCounter = 0;

    /**
     * Loaded from file "MyToggle", key "toggle". Only the value 0 makes onCreate bind and start
     * MusicService; any other value leaves mServ null, so the pause and resume calls do nothing.
     */
    int toggleCounter = 0;

    /**
     * Set only once the binding connects and cleared on disconnect. bindService returns before the
     * connection exists, so every use of mServ first checks for null.
     */
    private MusicService mServ;
    /**
     * Receives the result of doBindService. The binder returned by MusicService must be a
     * MusicService.ServiceBinder, or the cast below throws ClassCastException.
     */
    private ServiceConnection Scon = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder binder) {
            // getService on the binder gives the running MusicService instance, which onPause and
            // onResume use to call pauseMusic and resumeMusic.
            mServ = ((MusicService.ServiceBinder) binder)
                    .getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service process goes away unexpectedly, not on a normal unbind.
            // Clearing the field stops the lifecycle methods from calling a dead service.
            mServ = null;
        }
    };

    /**
     * Tracks whether bindService was called, so doUnbindService calls unbindService only once.
     * Android throws IllegalArgumentException when unbinding a connection that is not registered,
     * and onDestroy always calls doUnbindService, even when the toggle skipped binding.
     */
    private boolean mIsBound = false;

    /**
     * Survivor crate item counts, loaded from files S1 to S26 (keys s1 to s26) in declaration
     * order: baseballCapCount is s1 and femaleTuxedoJacketCount is s26. setImage shows them in a
     * different order.
     */
    int baseballCapCount;
    int beanieCount;
    int brownHiTopTrainersCount;
    int checkedShirtRedCount;
    int checkedShirtWhiteCount;
    int combatPantsBlackCount;
    int combatPantsBlueCount;
    int combatPantsCamoCount;
    int combatPantsWhiteCount;
    int fingerlessGlovesCamoCount;
    int fingerlessGlovesTanCount;
    int bootsGrayCount;
    int matchedShirtGrayCount;
    int miniSkirtPurpleCount;
    int paddedJacketBeigeCount;
    int paddedJacketCamoCount;
    int paddedJacketKhakiCount;
    int shirtWhiteCount;
    int slacksPurpleCount;
    int trenchCoatBlackCount;
    int trenchCoatCamelCount;
    int trenchCoatGrayCount;
    int trenchCoatRedCount;
    int vintageBaseballCapBlackCount;
    int vintageBaseballCapWhiteCount;
    int femaleTuxedoJacketCount;

    /**
     * Wanderer crate counts: files C1 to C26, keys c1 to c26, matching declaration order from
     * ballisticMaskCount (c1) to workingBootsCount (c26).
     */
    int ballisticMaskCount;
    int bloodyCombatPantsCount;
    int blueHiTopTrainersCount;
    int bootsPunkCount;
    int cargoPantsBeigeCount;
    int cargoPantsBlueCount;
    int cargoPantsKhakiCount;
    int dirtyTankTopWhiteCount;
    int floralShirtCount;
    int gasMaskFullCount;
    int glassesPunkCount;
    int hotpantsBlueCount;
    int longSleevedTshirtStripedCount;
    int longSleevedTshirtBlackCount;
    int longSleevedTshirtBlueCount;
    int mandarinJacketBlueCount;
    int paddedJacketUrbanCount;
    int pleatedMiniSkirtBlueCount;
    int protectiveGlassesCount;
    int schoolShirtOpenCount;
    int schoolShoesCount;
    int slacksBlueCount;
    int tshirtRedCount;
    int tshirtStripedCount;
    int tankTopCharcoalCount;
    int workingBootsCount;

    /**
     * Gamescom crate counts: files A1 to A18, keys a1 to a18, in declaration order from
     * camoCapCount (a1) to velcroTrainersCount (a18).
     */
    int camoCapCount;
    int orangeShirtCount;
    int bloodySneakersCount;
    int camoHotpantsCount;
    int mandarinJacketBlackCount;
    int pleatedMiniSkirtBlackCount;
    int schoolJacketCount;
    int schoolPantsCount;
    int schoolShirtCount;
    int schoolShirtWithNecktieCount;
    int schoolSkirtCount;
    int slacksBlackCount;
    int sneakersWhiteCount;
    int tracksuitPantsCount;
    int tracksuitPantsYellowCount;
    int tracksuitTopCount;
    int tracksuitTopYellowCount;
    int velcroTrainersCount;

    /**
     * Desperado crate counts: files D1 to D22 in declaration order, from aviatorSunglassesCount
     * (d1) to widePantsRedCount (d22). setImage lists them in another order, starting with
     * clothMaskLeopardCount (d6).
     */
    int aviatorSunglassesCount;
    int baggyPantsBlackCount;
    int baggyPantsBrownCount;
    int beanieBrownCount;
    int checkeredJacketCount;
    int clothMaskLeopardCount;
    int hornRimmedGlassesBlackCount;
    int hornRimmedGlassesBrownCount;
    int leatherBootsBlackCount;
    int leatherBootsBrownCount;
    int leatherHoodieBlackCount;
    int leatherHoodieWhiteCount;
    int longLeatherBootsBrownCount;
    int longSleevedLeatherShirtCount;
    int punkKnuckleGlovesBlackCount;
    int punkKnuckleGlovesRedCount;
    int sleevelessTurtleneckBlackCount;
    int sleevelessTurtleneckGrayCount;
    int stripedShirtGrayCount;
    int stripedTankTopCount;
    int trainingPantsLightBlueCount;
    int widePantsRedCount;

    /**
     * Biker crate counts: files B1 to B26 in declaration order, from aviatorGogglesCount (b1) to
     * pinkStripedTshirtCount (b26).
     */
    int aviatorGogglesCount;
    int beanieGrayCount;
    int bikerPantsBlackCount;
    int bikerPantsGrayCount;
    int clothMaskCheckeredCount;
    int dirtyLongSleeveTshirtCount;
    int floralShirtBlackCount;
    int floralShirtWhiteCount;
    int gasMaskHalfCount;
    int longSleeveTshirtRedCount;
    int paddedJacketPurpleCount;
    int patrolCapBrownCount;
    int patrolCapGrayCount;
    int polkaDotTshirtCount;
    int princessTankTopCount;
    int raglanShirtCount;
    int schoolShoesBlackCount;
    int schoolShoesBrownCount;
    int skinnyJeansKhakiCount;
    int skinnyJeansPinkCount;
    int sleevelessJacketBlackCount;
    int sleevelessJacketBrownCount;
    int sleevelessTurtleneckCount;
    int sleevelessTurtleneckRedCount;
    int sneakersBlackCount;
    int pinkStripedTshirtCount;

    /**
     * Fever crate counts. They are declared in the order setImage shows them, not in key order.
     * For example, zestCheckeredSkirtCount is shown first with drawable ifev1 but is loaded from
     * key "f12". The assignments in onCreate decide which file feeds which field.
     */
    int zestCheckeredSkirtCount;
    int croppedCorsetCount;
    int zestDenimJacketCount;
    int zestRetroJacketCount;
    int floralRetroJacketCount;
    int zestSilkScarfCount;
    int zestBootcutPantsCount;
    int denimBootcutPantsCount;
    int zestLoafersWithSocksCount;
    int zestSunglassesCount;
    int combatPantsCoralCount;
    int retroPoloShirtCount;
    int hiTopCanvasSneakersCount;
    int checkeredShirtCoralCount;
    int combatGlovesKhakiCount;
    int meshPoloShirtCount;
    int schoolShoesBeigeCount;
    int zestTurtleneckWhiteCount;

    /**
     * Militia crate counts, declared in display order (imil1 to imil19). The keys are assigned by
     * name order instead: battleBeltCount is "m1" and vintagePoloShirtCount is "m19", although it
     * is shown as imil16.
     */
    int militarySkirtBlackCount;
    int cowboyHatWhiteCount;
    int fauxLeatherJacketCount;
    int militaryJacketBlackCount;
    int cowboyHatBrownCount;
    int militaryCapBlackCount;
    int leatherBootcutPantsCount;
    int vintageGasMaskCount;
    int battleBeltCount;
    int militaryBootsBlackCount;
    int camoTankTopRedCount;
    int utilityBeltBrownCount;
    int longSleevedTurtleneckBlackCount;
    int militaryTrousersBlackCount;
    int militaryShirtGrayCount;
    int vintagePoloShirtCount;
    int poloShirtPinkCount;
    int raglanTshirtRedWhiteCount;
    int tankTopGrayCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below. Otherwise the recyclerView
        // lookups return null, and the animations and setImage would fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);

        // MODE_PRIVATE keeps the file readable only by this app. A file or key that does not exist
        // yields the default 0, which here means music on.
        SharedPreferences toggleSettings = getSharedPreferences("MyToggle", Context.MODE_PRIVATE);
        toggleCounter = toggleSettings.getInt("toggle", 0);

        // Binding first lets onServiceConnected fill mServ later. startService also marks the
        // service as started, so it keeps running until onDestroy both unbinds and calls
        // stopService.
        if (toggleCounter == 0){
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        // Like every read below, an absent file or key returns the default 0. On a fresh install
        // every counter is 0, so the list holds only the placeholder row.
        SharedPreferences inventorySettings = getSharedPreferences("iC", Context.MODE_PRIVATE);
        inventoryCounter = inventorySettings.getInt("ic", 0);

        // Seven crate counters, each in a file named after the crate. The file and key strings
        // must match whatever code writes them exactly, because a mismatch reads as 0 and the
        // header quietly disappears.
        SharedPreferences bikerSettings = getSharedPreferences("BikerCounter", Context.MODE_PRIVATE);
        bikerCounter = bikerSettings.getInt("bikerCounter", 0);
        SharedPreferences desperadoSettings = getSharedPreferences("DesperadoCounter", Context.MODE_PRIVATE);
        desperadoCounter = desperadoSettings.getInt("desperadoCounter", 0);
        SharedPreferences feverSettings = getSharedPreferences("FeverCounter", Context.MODE_PRIVATE);
        feverCounter = feverSettings.getInt("feverCounter", 0);
        SharedPreferences gamescomSettings = getSharedPreferences("GamescomCounter", Context.MODE_PRIVATE);
        gamescomCounter = gamescomSettings.getInt("gamescomCounter", 0);
        SharedPreferences militiaSettings = getSharedPreferences("MilitiaCounter", Context.MODE_PRIVATE);
        militiaCounter = militiaSettings.getInt("militiaCounter", 0);
        SharedPreferences survivorSettings = getSharedPreferences("SurvivorCounter", Context.MODE_PRIVATE);
        survivorCounter = survivorSettings.getInt("survivorCounter", 0);
        SharedPreferences wandererSettings = getSharedPreferences("WandererCounter", Context.MODE_PRIVATE);
        wandererCounter = wandererSettings.getInt("wandererCounter", 0);

        // Survivor item counts. The files use uppercase names (S1...) and the keys inside use
        // lowercase (s1...). Getting either case wrong returns 0 and hides the row.
        SharedPreferences survivor1 = getSharedPreferences("S1", Context.MODE_PRIVATE);
        baseballCapCount = survivor1.getInt("s1", 0);
        SharedPreferences survivor2 = getSharedPreferences("S2", Context.MODE_PRIVATE);
        beanieCount = survivor2.getInt("s2", 0);
        SharedPreferences survivor3 = getSharedPreferences("S3", Context.MODE_PRIVATE);
        brownHiTopTrainersCount = survivor3.getInt("s3", 0);
        SharedPreferences survivor4 = getSharedPreferences("S4", Context.MODE_PRIVATE);
        checkedShirtRedCount = survivor4.getInt("s4", 0);
        SharedPreferences survivor5 = getSharedPreferences("S5", Context.MODE_PRIVATE);
        checkedShirtWhiteCount = survivor5.getInt("s5", 0);
        SharedPreferences survivor6 = getSharedPreferences("S6", Context.MODE_PRIVATE);
        combatPantsBlackCount = survivor6.getInt("s6", 0);
        SharedPreferences survivor7 = getSharedPreferences("S7", Context.MODE_PRIVATE);
        combatPantsBlueCount = survivor7.getInt("s7", 0);
        SharedPreferences survivor8 = getSharedPreferences("S8", Context.MODE_PRIVATE);
        combatPantsCamoCount = survivor8.getInt("s8", 0);
        SharedPreferences survivor9 = getSharedPreferences("S9", Context.MODE_PRIVATE);
        combatPantsWhiteCount = survivor9.getInt("s9", 0);
        SharedPreferences survivor10 = getSharedPreferences("S10", Context.MODE_PRIVATE);
        fingerlessGlovesCamoCount = survivor10.getInt("s10", 0);
        SharedPreferences survivor11 = getSharedPreferences("S11", Context.MODE_PRIVATE);
        fingerlessGlovesTanCount = survivor11.getInt("s11", 0);
        SharedPreferences survivor12 = getSharedPreferences("S12", Context.MODE_PRIVATE);
        bootsGrayCount = survivor12.getInt("s12", 0);
        SharedPreferences survivor13 = getSharedPreferences("S13", Context.MODE_PRIVATE);
        matchedShirtGrayCount = survivor13.getInt("s13", 0);
        SharedPreferences survivor14 = getSharedPreferences("S14", Context.MODE_PRIVATE);
        miniSkirtPurpleCount = survivor14.getInt("s14", 0);
        SharedPreferences survivor15 = getSharedPreferences("S15", Context.MODE_PRIVATE);
        paddedJacketBeigeCount = survivor15.getInt("s15", 0);
        SharedPreferences survivor16 = getSharedPreferences("S16", Context.MODE_PRIVATE);
        paddedJacketCamoCount = survivor16.getInt("s16", 0);
        SharedPreferences survivor17 = getSharedPreferences("S17", Context.MODE_PRIVATE);
        paddedJacketKhakiCount = survivor17.getInt("s17", 0);
        SharedPreferences survivor18 = getSharedPreferences("S18", Context.MODE_PRIVATE);
        shirtWhiteCount = survivor18.getInt("s18", 0);
        SharedPreferences survivor19 = getSharedPreferences("S19", Context.MODE_PRIVATE);
        slacksPurpleCount = survivor19.getInt("s19", 0);
        SharedPreferences survivor20 = getSharedPreferences("S20", Context.MODE_PRIVATE);
        trenchCoatBlackCount = survivor20.getInt("s20", 0);
        SharedPreferences survivor21 = getSharedPreferences("S21", Context.MODE_PRIVATE);
        trenchCoatCamelCount = survivor21.getInt("s21", 0);
        SharedPreferences survivor22 = getSharedPreferences("S22", Context.MODE_PRIVATE);
        trenchCoatGrayCount = survivor22.getInt("s22", 0);
        SharedPreferences survivor23 = getSharedPreferences("S23", Context.MODE_PRIVATE);
        trenchCoatRedCount = survivor23.getInt("s23", 0);
        SharedPreferences survivor24 = getSharedPreferences("S24", Context.MODE_PRIVATE);
        vintageBaseballCapBlackCount = survivor24.getInt("s24", 0);
        SharedPreferences survivor25 = getSharedPreferences("S25", Context.MODE_PRIVATE);
        vintageBaseballCapWhiteCount = survivor25.getInt("s25", 0);
        SharedPreferences survivor26 = getSharedPreferences("S26", Context.MODE_PRIVATE);
        femaleTuxedoJacketCount = survivor26.getInt("s26", 0);

        // Wanderer counts: each preferences variable wandererN supplies the value stored under key
        // "cN".
        SharedPreferences wanderer1 = getSharedPreferences("C1", Context.MODE_PRIVATE);
        ballisticMaskCount = wanderer1.getInt("c1", 0);
        SharedPreferences wanderer2 = getSharedPreferences("C2", Context.MODE_PRIVATE);
        bloodyCombatPantsCount = wanderer2.getInt("c2", 0);
        SharedPreferences wanderer3 = getSharedPreferences("C3", Context.MODE_PRIVATE);
        blueHiTopTrainersCount = wanderer3.getInt("c3", 0);
        SharedPreferences wanderer4 = getSharedPreferences("C4", Context.MODE_PRIVATE);
        bootsPunkCount = wanderer4.getInt("c4", 0);
        SharedPreferences wanderer5 = getSharedPreferences("C5", Context.MODE_PRIVATE);
        cargoPantsBeigeCount = wanderer5.getInt("c5", 0);
        SharedPreferences wanderer6 = getSharedPreferences("C6", Context.MODE_PRIVATE);
        cargoPantsBlueCount = wanderer6.getInt("c6", 0);
        SharedPreferences wanderer7 = getSharedPreferences("C7", Context.MODE_PRIVATE);
        cargoPantsKhakiCount = wanderer7.getInt("c7", 0);
        SharedPreferences wanderer8 = getSharedPreferences("C8", Context.MODE_PRIVATE);
        dirtyTankTopWhiteCount = wanderer8.getInt("c8", 0);
        SharedPreferences wanderer9 = getSharedPreferences("C9", Context.MODE_PRIVATE);
        floralShirtCount = wanderer9.getInt("c9", 0);
        SharedPreferences wanderer10 = getSharedPreferences("C10", Context.MODE_PRIVATE);
        gasMaskFullCount = wanderer10.getInt("c10", 0);
        SharedPreferences wanderer11 = getSharedPreferences("C11", Context.MODE_PRIVATE);
        glassesPunkCount = wanderer11.getInt("c11", 0);
        SharedPreferences wanderer12 = getSharedPreferences("C12", Context.MODE_PRIVATE);
        hotpantsBlueCount = wanderer12.getInt("c12", 0);
        SharedPreferences wanderer13 = getSharedPreferences("C13", Context.MODE_PRIVATE);
        longSleevedTshirtStripedCount = wanderer13.getInt("c13", 0);
        SharedPreferences wanderer14 = getSharedPreferences("C14", Context.MODE_PRIVATE);
        longSleevedTshirtBlackCount = wanderer14.getInt("c14", 0);
        SharedPreferences wanderer15 = getSharedPreferences("C15", Context.MODE_PRIVATE);
        longSleevedTshirtBlueCount = wanderer15.getInt("c15", 0);
        SharedPreferences wanderer16 = getSharedPreferences("C16", Context.MODE_PRIVATE);
        mandarinJacketBlueCount = wanderer16.getInt("c16", 0);
        SharedPreferences wanderer17 = getSharedPreferences("C17", Context.MODE_PRIVATE);
        paddedJacketUrbanCount = wanderer17.getInt("c17", 0);
        SharedPreferences wanderer18 = getSharedPreferences("C18", Context.MODE_PRIVATE);
        pleatedMiniSkirtBlueCount = wanderer18.getInt("c18", 0);
        SharedPreferences wanderer19 = getSharedPreferences("C19", Context.MODE_PRIVATE);
        protectiveGlassesCount = wanderer19.getInt("c19", 0);
        SharedPreferences wanderer20 = getSharedPreferences("C20", Context.MODE_PRIVATE);
        schoolShirtOpenCount = wanderer20.getInt("c20", 0);
        SharedPreferences wanderer21 = getSharedPreferences("C21", Context.MODE_PRIVATE);
        schoolShoesCount = wanderer21.getInt("c21", 0);
        SharedPreferences wanderer22 = getSharedPreferences("C22", Context.MODE_PRIVATE);
        slacksBlueCount = wanderer22.getInt("c22", 0);
        SharedPreferences wanderer23 = getSharedPreferences("C23", Context.MODE_PRIVATE);
        tshirtRedCount = wanderer23.getInt("c23", 0);
        SharedPreferences wanderer24 = getSharedPreferences("C24", Context.MODE_PRIVATE);
        tshirtStripedCount = wanderer24.getInt("c24", 0);
        SharedPreferences wanderer25 = getSharedPreferences("C25", Context.MODE_PRIVATE);
        tankTopCharcoalCount = wanderer25.getInt("c25", 0);
        SharedPreferences wanderer26 = getSharedPreferences("C26", Context.MODE_PRIVATE);
        workingBootsCount = wanderer26.getInt("c26", 0);


        // Gamescom counts: variable gamescomN supplies key "aN", into fields named for the items.
        SharedPreferences gamescom1 = getSharedPreferences("A1", Context.MODE_PRIVATE);
        camoCapCount = gamescom1.getInt("a1", 0);
        SharedPreferences gamescom2 = getSharedPreferences("A2", Context.MODE_PRIVATE);
        orangeShirtCount = gamescom2.getInt("a2", 0);
        SharedPreferences gamescom3 = getSharedPreferences("A3", Context.MODE_PRIVATE);
        bloodySneakersCount = gamescom3.getInt("a3", 0);
        SharedPreferences gamescom4 = getSharedPreferences("A4", Context.MODE_PRIVATE);
        camoHotpantsCount = gamescom4.getInt("a4", 0);
        SharedPreferences gamescom5 = getSharedPreferences("A5", Context.MODE_PRIVATE);
        mandarinJacketBlackCount = gamescom5.getInt("a5", 0);
        SharedPreferences gamescom6 = getSharedPreferences("A6", Context.MODE_PRIVATE);
        pleatedMiniSkirtBlackCount = gamescom6.getInt("a6", 0);
        SharedPreferences gamescom7 = getSharedPreferences("A7", Context.MODE_PRIVATE);
        schoolJacketCount = gamescom7.getInt("a7", 0);
        SharedPreferences gamescom8 = getSharedPreferences("A8", Context.MODE_PRIVATE);
        schoolPantsCount = gamescom8.getInt("a8", 0);
        SharedPreferences gamescom9 = getSharedPreferences("A9", Context.MODE_PRIVATE);
        schoolShirtCount = gamescom9.getInt("a9", 0);
        SharedPreferences gamescom10 = getSharedPreferences("A10", Context.MODE_PRIVATE);
        schoolShirtWithNecktieCount = gamescom10.getInt("a10", 0);
        SharedPreferences gamescom11 = getSharedPreferences("A11", Context.MODE_PRIVATE);
        schoolSkirtCount = gamescom11.getInt("a11", 0);
        SharedPreferences gamescom12 = getSharedPreferences("A12", Context.MODE_PRIVATE);
        slacksBlackCount = gamescom12.getInt("a12", 0);
        SharedPreferences gamescom13 = getSharedPreferences("A13", Context.MODE_PRIVATE);
        sneakersWhiteCount = gamescom13.getInt("a13", 0);
        SharedPreferences gamescom14 = getSharedPreferences("A14", Context.MODE_PRIVATE);
        tracksuitPantsCount = gamescom14.getInt("a14", 0);
        SharedPreferences gamescom15 = getSharedPreferences("A15", Context.MODE_PRIVATE);
        tracksuitPantsYellowCount = gamescom15.getInt("a15", 0);
        SharedPreferences gamescom16 = getSharedPreferences("A16", Context.MODE_PRIVATE);
        tracksuitTopCount = gamescom16.getInt("a16", 0);
        SharedPreferences gamescom17 = getSharedPreferences("A17", Context.MODE_PRIVATE);
        tracksuitTopYellowCount = gamescom17.getInt("a17", 0);
        SharedPreferences gamescom18 = getSharedPreferences("A18", Context.MODE_PRIVATE);
        velcroTrainersCount = gamescom18.getInt("a18", 0);


        // Desperado counts: variable desperadoN supplies key "dN". Fields and keys follow the same
        // name order here.
        SharedPreferences desperado1 = getSharedPreferences("D1", Context.MODE_PRIVATE);
        aviatorSunglassesCount = desperado1.getInt("d1", 0);
        SharedPreferences desperado2 = getSharedPreferences("D2", Context.MODE_PRIVATE);
        baggyPantsBlackCount = desperado2.getInt("d2", 0);
        SharedPreferences desperado3 = getSharedPreferences("D3", Context.MODE_PRIVATE);
        baggyPantsBrownCount = desperado3.getInt("d3", 0);
        SharedPreferences desperado4 = getSharedPreferences("D4", Context.MODE_PRIVATE);
        beanieBrownCount = desperado4.getInt("d4", 0);
        SharedPreferences desperado5 = getSharedPreferences("D5", Context.MODE_PRIVATE);
        checkeredJacketCount = desperado5.getInt("d5", 0);
        SharedPreferences desperado6 = getSharedPreferences("D6", Context.MODE_PRIVATE);
        clothMaskLeopardCount = desperado6.getInt("d6", 0);
        SharedPreferences desperado7 = getSharedPreferences("D7", Context.MODE_PRIVATE);
        hornRimmedGlassesBlackCount = desperado7.getInt("d7", 0);
        SharedPreferences desperado8 = getSharedPreferences("D8", Context.MODE_PRIVATE);
        hornRimmedGlassesBrownCount = desperado8.getInt("d8", 0);
        SharedPreferences desperado9 = getSharedPreferences("D9", Context.MODE_PRIVATE);
        leatherBootsBlackCount = desperado9.getInt("d9", 0);
        SharedPreferences desperado10 = getSharedPreferences("D10", Context.MODE_PRIVATE);
        leatherBootsBrownCount = desperado10.getInt("d10", 0);
        SharedPreferences desperado11 = getSharedPreferences("D11", Context.MODE_PRIVATE);
        leatherHoodieBlackCount = desperado11.getInt("d11", 0);
        SharedPreferences desperado12 = getSharedPreferences("D12", Context.MODE_PRIVATE);
        leatherHoodieWhiteCount = desperado12.getInt("d12", 0);
        SharedPreferences desperado13 = getSharedPreferences("D13", Context.MODE_PRIVATE);
        longLeatherBootsBrownCount = desperado13.getInt("d13", 0);
        SharedPreferences desperado14 = getSharedPreferences("D14", Context.MODE_PRIVATE);
        longSleevedLeatherShirtCount = desperado14.getInt("d14", 0);
        SharedPreferences desperado15 = getSharedPreferences("D15", Context.MODE_PRIVATE);
        punkKnuckleGlovesBlackCount = desperado15.getInt("d15", 0);
        SharedPreferences desperado16 = getSharedPreferences("D16", Context.MODE_PRIVATE);
        punkKnuckleGlovesRedCount = desperado16.getInt("d16", 0);
        SharedPreferences desperado17 = getSharedPreferences("D17", Context.MODE_PRIVATE);
        sleevelessTurtleneckBlackCount = desperado17.getInt("d17", 0);
        SharedPreferences desperado18 = getSharedPreferences("D18", Context.MODE_PRIVATE);
        sleevelessTurtleneckGrayCount = desperado18.getInt("d18", 0);
        SharedPreferences desperado19 = getSharedPreferences("D19", Context.MODE_PRIVATE);
        stripedShirtGrayCount = desperado19.getInt("d19", 0);
        SharedPreferences desperado20 = getSharedPreferences("D20", Context.MODE_PRIVATE);
        stripedTankTopCount = desperado20.getInt("d20", 0);
        SharedPreferences desperado21 = getSharedPreferences("D21", Context.MODE_PRIVATE);
        trainingPantsLightBlueCount = desperado21.getInt("d21", 0);
        SharedPreferences desperado22 = getSharedPreferences("D22", Context.MODE_PRIVATE);
        widePantsRedCount = desperado22.getInt("d22", 0);

        // Biker counts: variable bikerN supplies key "bN", assigned in the same order the fields
        // are declared.
        SharedPreferences biker1 = getSharedPreferences("B1", Context.MODE_PRIVATE);
        aviatorGogglesCount = biker1.getInt("b1", 0);
        SharedPreferences biker2 = getSharedPreferences("B2", Context.MODE_PRIVATE);
        beanieGrayCount = biker2.getInt("b2", 0);
        SharedPreferences biker3 = getSharedPreferences("B3", Context.MODE_PRIVATE);
        bikerPantsBlackCount = biker3.getInt("b3", 0);
        SharedPreferences biker4 = getSharedPreferences("B4", Context.MODE_PRIVATE);
        bikerPantsGrayCount = biker4.getInt("b4", 0);
        SharedPreferences biker5 = getSharedPreferences("B5", Context.MODE_PRIVATE);
        clothMaskCheckeredCount = biker5.getInt("b5", 0);
        SharedPreferences biker6 = getSharedPreferences("B6", Context.MODE_PRIVATE);
        dirtyLongSleeveTshirtCount = biker6.getInt("b6", 0);
        SharedPreferences biker7 = getSharedPreferences("B7", Context.MODE_PRIVATE);
        floralShirtBlackCount = biker7.getInt("b7", 0);
        SharedPreferences biker8 = getSharedPreferences("B8", Context.MODE_PRIVATE);
        floralShirtWhiteCount = biker8.getInt("b8", 0);
        SharedPreferences biker9 = getSharedPreferences("B9", Context.MODE_PRIVATE);
        gasMaskHalfCount = biker9.getInt("b9", 0);
        SharedPreferences biker10 = getSharedPreferences("B10", Context.MODE_PRIVATE);
        longSleeveTshirtRedCount = biker10.getInt("b10", 0);
        SharedPreferences biker11 = getSharedPreferences("B11", Context.MODE_PRIVATE);
        paddedJacketPurpleCount = biker11.getInt("b11", 0);
        SharedPreferences biker12 = getSharedPreferences("B12", Context.MODE_PRIVATE);
        patrolCapBrownCount = biker12.getInt("b12", 0);
        SharedPreferences biker13 = getSharedPreferences("B13", Context.MODE_PRIVATE);
        patrolCapGrayCount = biker13.getInt("b13", 0);
        SharedPreferences biker14 = getSharedPreferences("B14", Context.MODE_PRIVATE);
        polkaDotTshirtCount = biker14.getInt("b14", 0);
        SharedPreferences biker15 = getSharedPreferences("B15", Context.MODE_PRIVATE);
        princessTankTopCount = biker15.getInt("b15", 0);
        SharedPreferences biker16 = getSharedPreferences("B16", Context.MODE_PRIVATE);
        raglanShirtCount = biker16.getInt("b16", 0);
        SharedPreferences biker17 = getSharedPreferences("B17", Context.MODE_PRIVATE);
        schoolShoesBlackCount = biker17.getInt("b17", 0);
        SharedPreferences biker18 = getSharedPreferences("B18", Context.MODE_PRIVATE);
        schoolShoesBrownCount = biker18.getInt("b18", 0);
        SharedPreferences biker19 = getSharedPreferences("B19", Context.MODE_PRIVATE);
        skinnyJeansKhakiCount = biker19.getInt("b19", 0);
        SharedPreferences biker20 = getSharedPreferences("B20", Context.MODE_PRIVATE);
        skinnyJeansPinkCount = biker20.getInt("b20", 0);
        SharedPreferences biker21 = getSharedPreferences("B21", Context.MODE_PRIVATE);
        sleevelessJacketBlackCount = biker21.getInt("b21", 0);
        SharedPreferences biker22 = getSharedPreferences("B22", Context.MODE_PRIVATE);
        sleevelessJacketBrownCount = biker22.getInt("b22", 0);
        SharedPreferences biker23 = getSharedPreferences("B23", Context.MODE_PRIVATE);
        sleevelessTurtleneckCount = biker23.getInt("b23", 0);
        SharedPreferences biker24 = getSharedPreferences("B24", Context.MODE_PRIVATE);
        sleevelessTurtleneckRedCount = biker24.getInt("b24", 0);
        SharedPreferences biker25 = getSharedPreferences("B25", Context.MODE_PRIVATE);
        sneakersBlackCount = biker25.getInt("b25", 0);
        SharedPreferences biker26 = getSharedPreferences("B26", Context.MODE_PRIVATE);
        pinkStripedTshirtCount = biker26.getInt("b26", 0);

        // Fever counts. The keys run f1 to f18 by item name, so the order of these assignments
        // differs from the field declaration order. Only these lines tie each stored value to its
        // field.
        SharedPreferences fever1 = getSharedPreferences("F1", Context.MODE_PRIVATE);
        checkeredShirtCoralCount = fever1.getInt("f1", 0);
        SharedPreferences fever2 = getSharedPreferences("F2", Context.MODE_PRIVATE);
        combatGlovesKhakiCount = fever2.getInt("f2", 0);
        SharedPreferences fever3 = getSharedPreferences("F3", Context.MODE_PRIVATE);
        combatPantsCoralCount = fever3.getInt("f3", 0);
        SharedPreferences fever4 = getSharedPreferences("F4", Context.MODE_PRIVATE);
        croppedCorsetCount = fever4.getInt("f4", 0);
        SharedPreferences fever5 = getSharedPreferences("F5", Context.MODE_PRIVATE);
        denimBootcutPantsCount = fever5.getInt("f5", 0);
        SharedPreferences fever6 = getSharedPreferences("F6", Context.MODE_PRIVATE);
        floralRetroJacketCount = fever6.getInt("f6", 0);
        SharedPreferences fever7 = getSharedPreferences("F7", Context.MODE_PRIVATE);
        hiTopCanvasSneakersCount = fever7.getInt("f7", 0);
        SharedPreferences fever8 = getSharedPreferences("F8", Context.MODE_PRIVATE);
        meshPoloShirtCount = fever8.getInt("f8", 0);
        SharedPreferences fever9 = getSharedPreferences("F9", Context.MODE_PRIVATE);
        retroPoloShirtCount = fever9.getInt("f9", 0);
        SharedPreferences fever10 = getSharedPreferences("F10", Context.MODE_PRIVATE);
        schoolShoesBeigeCount = fever10.getInt("f10", 0);
        SharedPreferences fever11 = getSharedPreferences("F11", Context.MODE_PRIVATE);
        zestBootcutPantsCount = fever11.getInt("f11", 0);
        SharedPreferences fever12 = getSharedPreferences("F12", Context.MODE_PRIVATE);
        zestCheckeredSkirtCount = fever12.getInt("f12", 0);
        SharedPreferences fever13 = getSharedPreferences("F13", Context.MODE_PRIVATE);
        zestDenimJacketCount = fever13.getInt("f13", 0);
        SharedPreferences fever14 = getSharedPreferences("F14", Context.MODE_PRIVATE);
        zestLoafersWithSocksCount = fever14.getInt("f14", 0);
        SharedPreferences fever15 = getSharedPreferences("F15", Context.MODE_PRIVATE);
        zestRetroJacketCount = fever15.getInt("f15", 0);
        SharedPreferences fever16 = getSharedPreferences("F16", Context.MODE_PRIVATE);
        zestSilkScarfCount = fever16.getInt("f16", 0);
        SharedPreferences fever17 = getSharedPreferences("F17", Context.MODE_PRIVATE);
        zestSunglassesCount = fever17.getInt("f17", 0);
        SharedPreferences fever18 = getSharedPreferences("F18", Context.MODE_PRIVATE);
        zestTurtleneckWhiteCount = fever18.getInt("f18", 0);

        // Militia counts, keys m1 to m19 by item name. Some assignments carry an extra space after
        // "=", which has no effect.
        SharedPreferences militia1 = getSharedPreferences("M1", Context.MODE_PRIVATE);
        battleBeltCount = militia1.getInt("m1", 0);
        SharedPreferences militia2 = getSharedPreferences("M2", Context.MODE_PRIVATE);
        camoTankTopRedCount = militia2.getInt("m2", 0);
        SharedPreferences militia3 = getSharedPreferences("M3", Context.MODE_PRIVATE);
        cowboyHatBrownCount = militia3.getInt("m3", 0);
        SharedPreferences militia4 = getSharedPreferences("M4", Context.MODE_PRIVATE);
        cowboyHatWhiteCount = militia4.getInt("m4", 0);
        SharedPreferences militia5 = getSharedPreferences("M5", Context.MODE_PRIVATE);
        fauxLeatherJacketCount = militia5.getInt("m5", 0);
        SharedPreferences militia6 = getSharedPreferences("M6", Context.MODE_PRIVATE);
        leatherBootcutPantsCount = militia6.getInt("m6", 0);
        SharedPreferences militia7 = getSharedPreferences("M7", Context.MODE_PRIVATE);
        longSleevedTurtleneckBlackCount =  militia7.getInt("m7", 0);
        SharedPreferences militia8 = getSharedPreferences("M8", Context.MODE_PRIVATE);
        militaryBootsBlackCount = militia8.getInt("m8", 0);
        SharedPreferences militia9 = getSharedPreferences("M9", Context.MODE_PRIVATE);
        militaryCapBlackCount =  militia9.getInt("m9", 0);
        SharedPreferences militia10 = getSharedPreferences("M10", Context.MODE_PRIVATE);
        militaryJacketBlackCount =  militia10.getInt("m10", 0);
        SharedPreferences militia11 = getSharedPreferences("M11", Context.MODE_PRIVATE);
        militaryShirtGrayCount = militia11.getInt("m11", 0);
        SharedPreferences militia12 = getSharedPreferences("M12", Context.MODE_PRIVATE);
        militarySkirtBlackCount =  militia12.getInt("m12", 0);
        SharedPreferences militia13 = getSharedPreferences("M13", Context.MODE_PRIVATE);
        militaryTrousersBlackCount = militia13.getInt("m13", 0);
        SharedPreferences militia14 = getSharedPreferences("M14", Context.MODE_PRIVATE);
        poloShirtPinkCount =  militia14.getInt("m14", 0);
        SharedPreferences militia15 = getSharedPreferences("M15", Context.MODE_PRIVATE);
        raglanTshirtRedWhiteCount = militia15.getInt("m15", 0);
        SharedPreferences militia16 = getSharedPreferences("M16", Context.MODE_PRIVATE);
        tankTopGrayCount =  militia16.getInt("m16", 0);
        SharedPreferences militia17 = getSharedPreferences("M17", Context.MODE_PRIVATE);
        utilityBeltBrownCount = militia17.getInt("m17", 0);
        SharedPreferences militia18 = getSharedPreferences("M18", Context.MODE_PRIVATE);
        vintageGasMaskCount =  militia18.getInt("m18", 0);
        SharedPreferences militia19 = getSharedPreferences("M19", Context.MODE_PRIVATE);
        vintagePoloShirtCount = militia19.getInt("m19", 0);


        // Starts a one-second fade-in on the list right away. repeat(0) plays it once.
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(findViewById(R.id.recyclerView));

        // A Handler made with no arguments on the main thread posts to the main looper.
        // TimerTask.run executes on the Timer's own background thread, which must not touch views,
        // so the view work is handed back through this handler.
        final Handler handler = new Handler();

        // Each Timer starts its own background thread. It lives until the Timer is cancelled,
        // which the task below does as its first step.
        Timer timer = new Timer();

        TimerTask task = new TimerTask() {
            @Override

            public void run() {
                // Cancelling inside run lets the current run finish but ends the Timer, so this
                // one-shot task does not keep a background thread alive. The local timer is
                // captured by the anonymous class, so it must stay effectively final.
                timer.cancel();
                // Moves the animation onto the main thread, where YoYo can change the view.
                handler.post(new Runnable() {
                    @Override

                    public void run() {
                        // The Landing animation begins about 150 ms after the fade-in started,
                        // while the 1000 ms fade is still in progress. It runs for 2000 ms and
                        // plays once.
                        YoYo.with(Techniques.Landing).duration(2000).repeat(0).playOn(findViewById(R.id.recyclerView));

                    }
                });
            }
        };

        // One-shot delay of 150 ms before the task above runs.
        timer.schedule(task, 150);
        // Fills the list synchronously on the main thread, right after scheduling. onCreate has
        // not returned yet, so the rows exist before the first frame is drawn.
        setImage();


    }

    /**
     * Builds every row in a fixed crate order: Fever, Militia, Desperado, Biker, Survivor,
     * Wanderer, Gamescom, each header followed by that crate's items. It then attaches the adapter
     * and a swipe handler. Example: inventoryCounter 1, feverCounter 2, croppedCorsetCount 3 and
     * every other value 0 gives two rows. The first is the inv_fever header with "ITEMS:" and
     * "FEVER\nCRATE:". The second is ifev2 with "x 3" and "Cropped Corset".
     */
    public void setImage() {

        // Looks the view up again rather than storing it in a field. Each call sets a new
        // LinearLayoutManager, which gives a vertical, single-column list by default.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size, which lets it skip a full relayout on item updates.
        recyclerView.setHasFixedSize(true);

        // The placeholder is added with resource id 0, so InventoryAdapter must cope with a row
        // that has no real drawable. It depends only on inventoryCounter: if that is 0 while some
        // item counts are positive, the placeholder and the item rows both appear.
        if (inventoryCounter == 0) {
            item.add(new Items(0, "", "EMPTY INVENTORY"));

        }


        // Header rows pass "ITEMS:" where item rows pass the count text, and a crate label with an
        // embedded newline where item rows pass the item name.
        if (feverCounter >= 1) {
            item.add(new Items(R.drawable.inv_fever, "ITEMS:", "FEVER\nCRATE:"));
        }
        // Each item row appears only for a count of 1 or more. Zero and negative stored values
        // both hide it. The count is shown as "x " followed by the number, so 12 becomes "x 12".
        if (zestCheckeredSkirtCount >=1){
            item.add(new Items(R.drawable.ifev1, "x " + zestCheckeredSkirtCount, "Zest Checkered Skirt"));
        }
        if (croppedCorsetCount >=1){
            item.add(new Items(R.drawable.ifev2, "x " + croppedCorsetCount, "Cropped Corset"));
        }
        if (zestDenimJacketCount >=1){
            item.add(new Items(R.drawable.ifev3, "x " + zestDenimJacketCount, " Zest Denim Jacket"));
        }
        if (zestRetroJacketCount >=1){
            item.add(new Items(R.drawable.ifev4, "x " + zestRetroJacketCount, "Zest Retro Jacket"));
        }
        if (floralRetroJacketCount >=1){
            item.add(new Items(R.drawable.ifev5, "x " + floralRetroJacketCount, "Floral Retro Jacket"));
        }
        if (zestSilkScarfCount >=1){
            item.add(new Items(R.drawable.ifev6, "x " + zestSilkScarfCount, "Zest Silk Scarf"));
        }
        if (zestBootcutPantsCount >=1){
            item.add(new Items(R.drawable.ifev7, "x " + zestBootcutPantsCount, "Zest Bootcut Pants"));
        }
        if (denimBootcutPantsCount >=1){
            item.add(new Items(R.drawable.ifev8, "x " + denimBootcutPantsCount, "Denim Bootcut Pants"));
        }
        if (zestLoafersWithSocksCount >=1){
            item.add(new Items(R.drawable.ifev9, "x " + zestLoafersWithSocksCount, "Zest Loafers with socks"));
        }
        if (zestSunglassesCount >=1){
            item.add(new Items(R.drawable.ifev10, "x " + zestSunglassesCount, "Zest Sunglasses"));
        }
        if (combatPantsCoralCount >=1){
            item.add(new Items(R.drawable.ifev11, "x " + combatPantsCoralCount, "Combat Pants (Coral)"));
        }
        if (retroPoloShirtCount >=1){
            item.add(new Items(R.drawable.ifev12, "x " + retroPoloShirtCount, "Retro Polo Shirt"));
        }
        if (hiTopCanvasSneakersCount >=1){
            item.add(new Items(R.drawable.ifev13, "x " + hiTopCanvasSneakersCount, "Hi-top Canvas Sneakers"));
        }
        if (checkeredShirtCoralCount >=1){
            item.add(new Items(R.drawable.ifev14, "x " + checkeredShirtCoralCount, "Checkered Shirt (Coral)"));
        }
        if (combatGlovesKhakiCount >=1){
            item.add(new Items(R.drawable.ifev15, "x " + combatGlovesKhakiCount, "Combat Gloves (Khaki)"));
        }
        if (meshPoloShirtCount >=1){
            item.add(new Items(R.drawable.ifev16, "x " + meshPoloShirtCount, "Mesh Polo Shirt"));
        }
        if (schoolShoesBeigeCount >=1){
            item.add(new Items(R.drawable.ifev17, "x " + schoolShoesBeigeCount, "School Shoes (Beige)"));
        }
        if (zestTurtleneckWhiteCount >=1){
            item.add(new Items(R.drawable.ifev18, "x " + zestTurtleneckWhiteCount, "Zest Turtleneck (White)"));
        }
        // Militia rows follow the fields' declaration order, so drawable numbers do not match key
        // numbers. For example, imil9 shows battleBeltCount, which comes from key "m1".
        if (militiaCounter >= 1) {
            item.add(new Items(R.drawable.inv_militia, "ITEMS:", "MILITIA\nCRATE:"));
        }
        if (militarySkirtBlackCount >=1){
            item.add(new Items(R.drawable.imil1, "x " + militarySkirtBlackCount, "Military Skirt (Black)"));
        }
        if (cowboyHatWhiteCount >=1){
            item.add(new Items(R.drawable.imil2, "x " + cowboyHatWhiteCount, "Cowboy Hat (White)"));
        }
        if (fauxLeatherJacketCount >=1){
            item.add(new Items(R.drawable.imil3, "x " + fauxLeatherJacketCount, "Faux Leather Jacket"));
        }
        if (militaryJacketBlackCount >=1){
            item.add(new Items(R.drawable.imil4, "x " + militaryJacketBlackCount, "Military Jacket (Black)"));
        }
        if (cowboyHatBrownCount >=1){
            item.add(new Items(R.drawable.imil5, "x " + cowboyHatBrownCount, "Cowboy Hat (Brown)"));
        }
        if (militaryCapBlackCount >=1){
            item.add(new Items(R.drawable.imil6, "x " + militaryCapBlackCount, "Military Cap (Black)"));
        }
        if (leatherBootcutPantsCount >=1){
            item.add(new Items(R.drawable.imil7, "x " + leatherBootcutPantsCount, "Leather Bootcut Pants"));
        }
        // vintageGasMaskCount is read from key "m18" but appears eighth, as imil8.
        if (vintageGasMaskCount >=1){
            item.add(new Items(R.drawable.imil8, "x " + vintageGasMaskCount, "Vintage Gas Mask"));
        }
        if (battleBeltCount >=1){
            item.add(new Items(R.drawable.imil9, "x " + battleBeltCount, "Battle Belt"));
        }
        if (militaryBootsBlackCount >=1){
            item.add(new Items(R.drawable.imil10, "x " + militaryBootsBlackCount, "Military Boots (Black)"));
        }
        if (camoTankTopRedCount >=1){
            item.add(new Items(R.drawable.imil11, "x " + camoTankTopRedCount, "Camo Tank Top (Red)"));
        }
        if (utilityBeltBrownCount >=1){
            item.add(new Items(R.drawable.imil12, "x " + utilityBeltBrownCount, "Utility Belt (Brown)"));
        }
        if (longSleevedTurtleneckBlackCount >=1){
            item.add(new Items(R.drawable.imil13, "x " + longSleevedTurtleneckBlackCount, "Long Sleeved Turtleneck (Black)"));
        }
        if (militaryTrousersBlackCount >=1){
            item.add(new Items(R.drawable.imil14, "x " + militaryTrousersBlackCount, "Military Trousers (Black)"));
        }
        if (militaryShirtGrayCount >=1){
            item.add(new Items(R.drawable.imil15, "x " + militaryShirtGrayCount, "Military Shirt (Gray)"));
        }
        // Three militia rows are out of key order: vintagePoloShirtCount (m19) is imil16, then
        // poloShirtPinkCount (m14), raglanTshirtRedWhiteCount (m15) and tankTopGrayCount (m16)
        // follow as imil17 to imil19.
        if (vintagePoloShirtCount >=1){
            item.add(new Items(R.drawable.imil16, "x " + vintagePoloShirtCount, "Vintage Polo Shirt"));
        }
        if (poloShirtPinkCount >=1){
            item.add(new Items(R.drawable.imil17, "x " + poloShirtPinkCount, "Polo Shirt (Pink)"));
        }
        if (raglanTshirtRedWhiteCount >=1){
            item.add(new Items(R.drawable.imil18, "x " + raglanTshirtRedWhiteCount, "Raglan T-shirt (Red/White)"));
        }
        if (tankTopGrayCount >=1){
            item.add(new Items(R.drawable.imil19, "x " + tankTopGrayCount, "Tank-top (Gray)"));
        }
        // Desperado rows use the ides drawables in display order, not key order. For example,
        // ides1 is clothMaskLeopardCount from "d6", and ides22 is stripedTankTopCount from "d20".
        if (desperadoCounter >= 1) {
            item.add(new Items(R.drawable.inv_desperado, "ITEMS:", "DESPERADO\nCRATE:"));
        }
        if (clothMaskLeopardCount >=1){
            item.add(new Items(R.drawable.ides1, "x " + clothMaskLeopardCount, "Cloth Mask (Leopard)"));
        }
        if (leatherHoodieBlackCount >=1){
            item.add(new Items(R.drawable.ides2, "x " + leatherHoodieBlackCount, "Leather Hoodie (Black)"));
        }
        if (leatherHoodieWhiteCount >=1){
            item.add(new Items(R.drawable.ides3, "x " + leatherHoodieWhiteCount, "Leather Hoodie (White)"));
        }
        if (longSleevedLeatherShirtCount >=1){
            item.add(new Items(R.drawable.ides4, "x " + longSleevedLeatherShirtCount, "Long-sleeved Leather Shirt"));
        }
        // aviatorSunglassesCount, key "d1", appears fifth, as ides5.
        if (aviatorSunglassesCount >=1){
            item.add(new Items(R.drawable.ides5, "x " + aviatorSunglassesCount, "Aviator Sunglasses"));
        }
        if (checkeredJacketCount >=1){
            item.add(new Items(R.drawable.ides6, "x " + checkeredJacketCount, "Checkered Jacket"));
        }
        if (hornRimmedGlassesBrownCount >=1){
            item.add(new Items(R.drawable.ides7, "x " + hornRimmedGlassesBrownCount, "Horn-rimmed Glasses (Brown)"));
        }
        if (hornRimmedGlassesBlackCount >=1){
            item.add(new Items(R.drawable.ides8, "x " + hornRimmedGlassesBlackCount, "Horn-rimmed Glasses (Black)"));
        }
        if (trainingPantsLightBlueCount >=1){
            item.add(new Items(R.drawable.ides9, "x " + trainingPantsLightBlueCount, "Training Pants (Light Blue)"));
        }
        if (longLeatherBootsBrownCount >=1){
            item.add(new Items(R.drawable.ides10, "x " + longLeatherBootsBrownCount, "Long Leather Boots (Brown)"));
        }
        if (leatherBootsBrownCount >=1){
            item.add(new Items(R.drawable.ides11, "x " + leatherBootsBrownCount, "Leather Boots (Brown)"));
        }
        if (baggyPantsBrownCount >=1){
            item.add(new Items(R.drawable.ides12, "x " + baggyPantsBrownCount, "Baggy Pants (Brown)"));
        }
        if (stripedShirtGrayCount >=1){
            item.add(new Items(R.drawable.ides13, "x " + stripedShirtGrayCount, "Striped Shirt (Gray)"));
        }
        if (beanieBrownCount >=1){
            item.add(new Items(R.drawable.ides14, "x " + beanieBrownCount, "Beanie (Brown)"));
        }
        if (punkKnuckleGlovesRedCount >=1){
            item.add(new Items(R.drawable.ides15, "x " + punkKnuckleGlovesRedCount, "Punk Knuckle Gloves (Red)"));
        }
        if (sleevelessTurtleneckBlackCount >=1){
            item.add(new Items(R.drawable.ides16, "x " + sleevelessTurtleneckBlackCount, "Sleeveless Turtleneck (Black)"));
        }
        if (sleevelessTurtleneckGrayCount >=1){
            item.add(new Items(R.drawable.ides17, "x " + sleevelessTurtleneckGrayCount, "Sleeveless Turtleneck (Gray)"));
        }
        if (leatherBootsBlackCount >=1){
            item.add(new Items(R.drawable.ides18, "x " + leatherBootsBlackCount, "Leather Boots (Black)"));
        }
        if (punkKnuckleGlovesBlackCount >=1){
            item.add(new Items(R.drawable.ides19, "x " + punkKnuckleGlovesBlackCount, "Punk Knuckle Gloves (Black)"));
        }
        if (widePantsRedCount >=1){
            item.add(new Items(R.drawable.ides20, "x " + widePantsRedCount, "Wide Pants (Red)"));
        }
        if (baggyPantsBlackCount >=1){
            item.add(new Items(R.drawable.ides21, "x " + baggyPantsBlackCount, "Baggy Pants (Black)"));
        }
        if (stripedTankTopCount >=1){
            item.add(new Items(R.drawable.ides22, "x " + stripedTankTopCount, "Striped Tank-top"));
        }
        // Biker rows use the B1–B26 counts with the ibiker drawables. clothMaskCheckeredCount, key
        // "b5", is shown first.
        if (bikerCounter >= 1) {
            item.add(new Items(R.drawable.inv_biker, "ITEMS:", "BIKER\nCRATE:"));
        }
        // Each biker row pairs a count field with its ibiker drawable by position in this list.
        // Moving a block changes which image sits beside which label.
        if (clothMaskCheckeredCount >=1){
            item.add(new Items(R.drawable.ibiker1, "x " + clothMaskCheckeredCount, "Cloth Mask (Checkered)"));
        }
        if (sleevelessJacketBrownCount >=1){
            item.add(new Items(R.drawable.ibiker2, "x " + sleevelessJacketBrownCount, "Sleeveless Biker Jacket (Brown)"));
        }
        if (sleevelessJacketBlackCount >=1){
            item.add(new Items(R.drawable.ibiker3, "x " + sleevelessJacketBlackCount, "Sleeveless Biker Jacket (Black)"));
        }
        if (aviatorGogglesCount >=1){
            item.add(new Items(R.drawable.ibiker4, "x " + aviatorGogglesCount, "Aviator Goggles"));
        }
        if (floralShirtBlackCount >=1){
            item.add(new Items(R.drawable.ibiker5, "x " + floralShirtBlackCount, "Floral Shirt (Black)"));
        }
        if (bikerPantsGrayCount >=1){
            item.add(new Items(R.drawable.ibiker6, "x " + bikerPantsGrayCount, "Biker Pants (Gray)"));
        }
        if (paddedJacketPurpleCount >=1){
            item.add(new Items(R.drawable.ibiker7, "x " + paddedJacketPurpleCount, "Padded Jacket (Purple)"));
        }
        if (princessTankTopCount >=1){
            item.add(new Items(R.drawable.ibiker8, "x " + princessTankTopCount, "Princess Power Tank-top"));
        }
        if (sneakersBlackCount >=1){
            item.add(new Items(R.drawable.ibiker9, "x " + sneakersBlackCount, "Sneakers (Black)"));
        }
        if (floralShirtWhiteCount >=1){
            item.add(new Items(R.drawable.ibiker10, "x " + floralShirtWhiteCount, "Floral Shirt (White)"));
        }
        if (patrolCapGrayCount >=1){
            item.add(new Items(R.drawable.ibiker11, "x " + patrolCapGrayCount, "Patrol Cap (Gray)"));
        }
        if (bikerPantsBlackCount >=1){
            item.add(new Items(R.drawable.ibiker12, "x " + bikerPantsBlackCount, "Biker Pants (Black)"));
        }
        if (patrolCapBrownCount >=1){
            item.add(new Items(R.drawable.ibiker13, "x " + patrolCapBrownCount, "Patrol Cap (Brown)"));
        }
        // sleevelessTurtleneckCount, key "b23", is shown as ibiker14, between patrolCapBrownCount
        // and skinnyJeansPinkCount.
        if (sleevelessTurtleneckCount >=1){
            item.add(new Items(R.drawable.ibiker14, "x " + sleevelessTurtleneckCount, "Sleeveless Turtleneck (Gray)"));
        }
        if (skinnyJeansPinkCount >=1){
            item.add(new Items(R.drawable.ibiker15, "x " + skinnyJeansPinkCount, "Skinny Jeans (Pink)"));
        }
        if (gasMaskHalfCount >=1){
            item.add(new Items(R.drawable.ibiker16, "x " + gasMaskHalfCount, "Gas Mask (Half)"));
        }
        if (beanieGrayCount >=1){
            item.add(new Items(R.drawable.ibiker17, "x " + beanieGrayCount, "Beanie (Gray)"));
        }
        if (sleevelessTurtleneckRedCount >=1){
            item.add(new Items(R.drawable.ibiker18, "x " + sleevelessTurtleneckRedCount, "Sleeveless Turtleneck (Red)"));
        }
        if (schoolShoesBlackCount >=1){
            item.add(new Items(R.drawable.ibiker19, "x " + schoolShoesBlackCount, "School Shoes (Black)"));
        }
        if (skinnyJeansKhakiCount >=1){
            item.add(new Items(R.drawable.ibiker20, "x " + skinnyJeansKhakiCount, "Skinny Jeans (Khaki)"));
        }
        if (raglanShirtCount >=1){
            item.add(new Items(R.drawable.ibiker21, "x " + raglanShirtCount, "Raglan Shirt"));
        }
        if (pinkStripedTshirtCount >=1){
            item.add(new Items(R.drawable.ibiker22, "x " + pinkStripedTshirtCount, "T-shirt (Pink striped)"));
        }
        if (polkaDotTshirtCount >=1){
            item.add(new Items(R.drawable.ibiker23, "x " + polkaDotTshirtCount, "Polka Dot T-shirt "));
        }
        if (dirtyLongSleeveTshirtCount >=1){
            item.add(new Items(R.drawable.ibiker24, "x " + dirtyLongSleeveTshirtCount, "Dirty Long-sleeved T-shirt"));
        }
        if (longSleeveTshirtRedCount >=1){
            item.add(new Items(R.drawable.ibiker25, "x " + longSleeveTshirtRedCount, "Long-sleeved T-shirt (Red)"));
        }
        if (schoolShoesBrownCount >=1){
            item.add(new Items(R.drawable.ibiker26, "x " + schoolShoesBrownCount, "School Shoes (Brown)"));
        }

        // Survivor rows use the icard drawables. The first, miniSkirtPurpleCount, comes from file
        // "S14", key "s14", and combatPantsBlackCount ("s6") is last, as icard26.
        if (survivorCounter >= 1) {
            item.add(new Items(R.drawable.inv_survivor, "ITEMS:", "SURVIVOR\nCRATE:"));
        }
        if(miniSkirtPurpleCount >=1){
            item.add(new Items(R.drawable.icard1, "x " + miniSkirtPurpleCount, "Mini-skirt (Purple)"));
        }
        if(trenchCoatBlackCount >=1){
            item.add(new Items(R.drawable.icard2, "x " + trenchCoatBlackCount, "Trench Coat (Black)"));
        }
        if(trenchCoatRedCount >=1){
            item.add(new Items(R.drawable.icard3, "x " + trenchCoatRedCount, "Trench Coat (Red)"));
        }

        if(femaleTuxedoJacketCount >=1){
            item.add(new Items(R.drawable.icard4, "x " + femaleTuxedoJacketCount, "Female Tuxedo Jacket"));
        }
        if(trenchCoatGrayCount >=1){
            item.add(new Items(R.drawable.icard5, "x " + trenchCoatGrayCount, "Trench Coat (Gray)"));
        }
        if(trenchCoatCamelCount >=1){

            item.add(new Items(R.drawable.icard6, "x " + trenchCoatCamelCount, "Trench Coat (Camel)"));
        }
        if(slacksPurpleCount >=1){

            item.add(new Items(R.drawable.icard7, "x " + slacksPurpleCount, "Slacks (Purple)"));
        }
        if(paddedJacketCamoCount >=1){
            item.add(new Items(R.drawable.icard8, "x " + paddedJacketCamoCount, "Padded Jacket (Camo)"));
        }
        if(checkedShirtRedCount >=1){
            item.add(new Items(R.drawable.icard9, "x " + checkedShirtRedCount, "Checked Shirt (Red)"));
        }
        if(checkedShirtWhiteCount >=1){
            item.add(new Items(R.drawable.icard10, "x " + checkedShirtWhiteCount, "Checked Shirt (White)"));
        }
        if(shirtWhiteCount >=1){
            item.add(new Items(R.drawable.icard11, "x " + shirtWhiteCount, "Shirt (White)"));
        }
        if(paddedJacketBeigeCount >=1){
            item.add(new Items(R.drawable.icard12, "x " + paddedJacketBeigeCount, "Padded Jacket (Beige)"));
        }
        if(paddedJacketKhakiCount >=1){
            item.add(new Items(R.drawable.icard13, "x " + paddedJacketKhakiCount, "Padded Jacket (Khaki)"));
        }
        if(matchedShirtGrayCount >=1){
            item.add(new Items(R.drawable.icard14, "x " + matchedShirtGrayCount, "Matched Shirt (Gray)"));
        }
        if(fingerlessGlovesTanCount >=1){
            item.add(new Items(R.drawable.icard15, "x " + fingerlessGlovesTanCount, "Fingerless Gloves (Tan)"));
        }
        if(fingerlessGlovesCamoCount >=1){
            item.add(new Items(R.drawable.icard16, "x " + fingerlessGlovesCamoCount, "Fingerless Gloves (Camo)"));
        }
        if(vintageBaseballCapBlackCount >=1){
            item.add(new Items(R.drawable.icard17, "x " + vintageBaseballCapBlackCount, "Vintage Baseball Cap (Black)"));
        }
        if(beanieCount >=1){
            item.add(new Items(R.drawable.icard18, "x " + beanieCount, "Beanie"));
        }
        if(bootsGrayCount >=1){
            item.add(new Items(R.drawable.icard19, "x " + bootsGrayCount, "Boots (Gray)"));
        }
        if(brownHiTopTrainersCount >=1){
            item.add(new Items(R.drawable.icard20, "x " + brownHiTopTrainersCount, "Brown Hi-top Trainers"));
        }
        // baseballCapCount, key "s1", is the twenty-first survivor row, icard21.
        if(baseballCapCount >=1){
            item.add(new Items(R.drawable.icard21, "x " + baseballCapCount, "Baseball Cap"));
        }
        if(vintageBaseballCapWhiteCount >=1){
            item.add(new Items(R.drawable.icard22, "x " + vintageBaseballCapWhiteCount, "Vintage Baseball Cap (White)"));
        }
        if(combatPantsWhiteCount >=1){
            item.add(new Items(R.drawable.icard23, "x " + combatPantsWhiteCount, "Combat Pants (White)"));
        }
        if(combatPantsBlueCount >=1){
            item.add(new Items(R.drawable.icard24, "x " + combatPantsBlueCount, "Combat Pants (Blue)"));
        }
        if(combatPantsCamoCount >=1){
            item.add(new Items(R.drawable.icard25, "x " + combatPantsCamoCount, "Combat Pants (Camo)"));
        }
        if(combatPantsBlackCount >=1){
            item.add(new Items(R.drawable.icard26, "x " + combatPantsBlackCount, "Combat Pants (Black)"));
        }
        // Wanderer rows use the C1–C26 counts, held in the fields read through the wanderer
        // preferences, with the iset drawables. pleatedMiniSkirtBlueCount, key "c18", is shown
        // first.
        if (wandererCounter >= 1) {
            item.add(new Items(R.drawable.inv_wanderer, "ITEMS:", "WANDERER\nCRATE:"));
        }
        // Wanderer rows run from iset1 to iset26. Each block's drawable number is its position in
        // the list, not its key number.
        if (pleatedMiniSkirtBlueCount >=1){
            item.add(new Items(R.drawable.iset1, "x " + pleatedMiniSkirtBlueCount, "Pleated Mini-skirt (Blue)"));
        }
        if (protectiveGlassesCount >=1){
            item.add(new Items(R.drawable.iset2, "x " + protectiveGlassesCount, "Protective Glasses"));
        }
        if (hotpantsBlueCount >=1){
            item.add(new Items(R.drawable.iset3, "x " + hotpantsBlueCount, "Hotpants (Blue)"));
        }
        if (mandarinJacketBlueCount >=1){
            item.add(new Items(R.drawable.iset4, "x " + mandarinJacketBlueCount, "Mandarin Jacket (Blue)"));
        }
        if (schoolShirtOpenCount >=1){
            item.add(new Items(R.drawable.iset5, "x " + schoolShirtOpenCount, "School Shirt (Open)"));
        }
        if (ballisticMaskCount >=1){
            item.add(new Items(R.drawable.iset6, "x " + ballisticMaskCount, "Ballistic Mask"));
        }
        if (schoolShoesCount >=1){
            item.add(new Items(R.drawable.iset7, "x " + schoolShoesCount, "School Shoes"));
        }
        if (slacksBlueCount >=1){
            item.add(new Items(R.drawable.iset8, "x " + slacksBlueCount, "Slacks (Blue)"));
        }
        if (paddedJacketUrbanCount >=1){
            item.add(new Items(R.drawable.iset9, "x " + paddedJacketUrbanCount, "Padded Jacket (Urban)"));
        }
        if (floralShirtCount >=1){
            item.add(new Items(R.drawable.iset10, "x " + floralShirtCount, "Floral Shirt"));
        }
        if (glassesPunkCount >=1){
            item.add(new Items(R.drawable.iset11, "x " + glassesPunkCount, "Glasses (Punk)"));
        }
        if (bootsPunkCount >=1){
            item.add(new Items(R.drawable.iset12, "x " + bootsPunkCount, "Boots (Punk)"));
        }
        // blueHiTopTrainersCount, key "c3", appears thirteenth, as iset13.
        if (blueHiTopTrainersCount >=1){
            item.add(new Items(R.drawable.iset13, "x " + blueHiTopTrainersCount, "Blue Hi-top Trainers"));
        }
        if (gasMaskFullCount >=1){
            item.add(new Items(R.drawable.iset14, "x " + gasMaskFullCount, "Gas Mask (Full)"));
        }
        if (bloodyCombatPantsCount >=1){
            item.add(new Items(R.drawable.iset15, "x " + bloodyCombatPantsCount, "Bloody Combat Pants"));
        }
        if (cargoPantsKhakiCount >=1){
            item.add(new Items(R.drawable.iset16, "x " + cargoPantsKhakiCount, "Cargo Pants (Khaki)"));
        }
        if (cargoPantsBeigeCount >=1){
            item.add(new Items(R.drawable.iset17, "x " + cargoPantsBeigeCount, "Cargo Pants (Beige)"));
        }
        if (cargoPantsBlueCount >=1){
            item.add(new Items(R.drawable.iset18, "x " + cargoPantsBlueCount, "Cargo Pants (Blue)"));
        }
        if (dirtyTankTopWhiteCount >=1){
            item.add(new Items(R.drawable.iset19, "x " + dirtyTankTopWhiteCount, "Dirty Tank-top (White)"));
        }
        if (tankTopCharcoalCount >=1){
            item.add(new Items(R.drawable.iset20, "x " + tankTopCharcoalCount, "Tank-top (Charcoal)"));
        }
        if (longSleevedTshirtBlackCount >=1){
            item.add(new Items(R.drawable.iset21, "x " + longSleevedTshirtBlackCount, "Long-sleeved T-shirt (Black)"));
        }
        if (longSleevedTshirtBlueCount >=1){
            item.add(new Items(R.drawable.iset22, "x " + longSleevedTshirtBlueCount, "Long-sleeved T-shirt (Blue)"));
        }
        if (longSleevedTshirtStripedCount >=1){
            item.add(new Items(R.drawable.iset23, "x " + longSleevedTshirtStripedCount, "Long Sleeved T-shirt (Striped)"));
        }
        if (tshirtRedCount >=1){
            item.add(new Items(R.drawable.iset24, "x " + tshirtRedCount, "T-shirt (Red)"));
        }
        if (tshirtStripedCount >=1){
            item.add(new Items(R.drawable.iset25, "x " + tshirtStripedCount, "T-shirt (Striped)"));
        }
        if (workingBootsCount >=1){
            item.add(new Items(R.drawable.iset26, "x " + workingBootsCount, "Working Boots"));
        }
        // Gamescom rows use the A1–A18 counts, held in the fields read through the gamescom
        // preferences, with the igcom drawables. schoolSkirtCount, key "a11", is shown first.
        if (gamescomCounter >= 1) {
            item.add(new Items(R.drawable.inv_gamescom, "ITEMS:", "GAMESCOM\nCRATE:"));
        }
        // Gamescom rows run from igcom1 to igcom18, again numbered by display position.
        if (schoolSkirtCount >=1){
            item.add(new Items(R.drawable.igcom1, "x " + schoolSkirtCount, "School Skirt"));
        }
        if (camoHotpantsCount >=1){
            item.add(new Items(R.drawable.igcom2, "x " + camoHotpantsCount, "Camo Hotpants"));
        }
        if (pleatedMiniSkirtBlackCount >=1){
            item.add(new Items(R.drawable.igcom3, "x " + pleatedMiniSkirtBlackCount, "Pleated Mini-skirt (Black)"));
        }
        if (sneakersWhiteCount >=1){
            item.add(new Items(R.drawable.igcom4, "x " + sneakersWhiteCount, "Sneakers (White)"));
        }
        if (tracksuitTopCount >=1){
            item.add(new Items(R.drawable.igcom5, "x " + tracksuitTopCount, "Tracksuit Top"));
        }
        if (schoolJacketCount >=1){
            item.add(new Items(R.drawable.igcom6, "x " + schoolJacketCount, "School Jacket"));
        }
        // camoCapCount, key "a1", is the seventh gamescom row, as igcom7.
        if (camoCapCount >=1){
            item.add(new Items(R.drawable.igcom7, "x " + camoCapCount, "Camo Cap"));
        }
        if (tracksuitTopYellowCount >=1){
            item.add(new Items(R.drawable.igcom8, "x " + tracksuitTopYellowCount, "Tracksuit Top (Yellow)"));
        }
        if (mandarinJacketBlackCount >=1){
            item.add(new Items(R.drawable.igcom9, "x " + mandarinJacketBlackCount, "Mandarin Jacket (Black)"));
        }
        if (tracksuitPantsYellowCount >=1){
            item.add(new Items(R.drawable.igcom10, "x " + tracksuitPantsYellowCount, "Tracksuit Pants (Yellow)"));
        }
        if (schoolShirtWithNecktieCount >=1){
            item.add(new Items(R.drawable.igcom11, "x " + schoolShirtWithNecktieCount, "School Shirt with Necktie"));
        }
        if (orangeShirtCount >=1){
            item.add(new Items(R.drawable.igcom12, "x " + orangeShirtCount, "Orange Shirt"));
        }
        if (schoolShirtCount >=1){
            item.add(new Items(R.drawable.igcom13, "x " + schoolShirtCount, "School Shirt"));
        }
        if (bloodySneakersCount >=1){
            item.add(new Items(R.drawable.igcom14, "x " + bloodySneakersCount, "Bloody Sneakers"));
        }
        if (velcroTrainersCount >=1){
            item.add(new Items(R.drawable.igcom15, "x " + velcroTrainersCount, "Velcro Trainers"));
        }
        if (tracksuitPantsCount >=1){
            item.add(new Items(R.drawable.igcom16, "x " + tracksuitPantsCount, "Tracksuit Pants"));
        }
        if (schoolPantsCount >=1){
            item.add(new Items(R.drawable.igcom17, "x " + schoolPantsCount, "School Pants"));
        }
        if (slacksBlackCount >=1){
            item.add(new Items(R.drawable.igcom18, "x " + slacksBlackCount, "Slacks (Black)"));
        }

        // The adapter is created only after the list is complete, so no notify call is needed now.
        // Any later change to item would need one, because the adapter is given this same list.
        InventoryAdapter inventoryAdapter = new InventoryAdapter(this, item);
        recyclerView.setAdapter(inventoryAdapter);

        // Drag directions 0 and onMove returning false mean rows cannot be reordered. Swipes left
        // or right are detected, and onSwiped leaves the item list as it is and redraws the row, so
        // it slides back.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false means no move is ever accepted. With drag directions set to 0,
                // no drag starts in the first place.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Redraws the swiped row in place so it slides back. Because the item list is
                // untouched, the adapter's row count never changes on a swipe. The local
                // inventoryAdapter is captured here, so it must stay effectively final.
                inventoryAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }

        };
        // The helper reacts to swipes only after it is attached to this RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * BIND_AUTO_CREATE creates MusicService if it is not already running. mServ stays null until
     * onServiceConnected runs. mIsBound is set to true without checking bindService's return
     * value.
     */
    void doBindService() {
        bindService(new Intent(this, MusicService.class), Scon,
                Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * The flag check lets onDestroy call this even when onCreate skipped binding because the
     * toggle was not 0, and it stops unbindService from running twice.
     */
    void doUnbindService() {
        if (mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    /**
     * Pauses music only when the screen is off, for example after a power-button press. If pm is
     * null, isScreenOn becomes false and music is paused. When another activity covers this one
     * with the screen on, the music keeps playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm != null && pm.isScreenOn();

        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
    }

    /**
     * Resumes whenever the service is connected, which undoes the pause from onPause. If the
     * connection has not arrived yet, mServ is null and the call is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    /**
     * Runs when finish() is called after a back press, as well as on other destruction. Runtime.gc
     * only requests a collection. Unbinding comes before stopService because a service that is
     * both bound and started stops only once it is unbound and stopped. stopService is also called
     * when the toggle meant the service was never started here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();

        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }

    /**
     * super.onBackPressed is never called, so the default back action does not run. Only the first
     * press schedules the exit, and later presses are ignored while the 700 ms delay is running or
     * after it.
     */
    @Override
    public void onBackPressed() {
        if (backCounter == 0) {

            // TakingOff plays once over 900 ms on the list, while the delayed navigation below is
            // already counting down.
            YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.recyclerView));

            final Handler handler = new Handler();

            Timer timer = new Timer();

            TimerTask task = new TimerTask() {
                @Override

                public void run() {
                    // As in onCreate, cancelling inside the task makes this Timer single-use and
                    // ends its background thread after this run.
                    timer.cancel();
                    handler.post(new Runnable() {
                        @Override

                        public void run() {

                            // Opens SelectInventoryActivity and finishes this one, so this
                            // activity is dropped from the back stack and its onDestroy stops the
                            // music service.
                            Intent intent = new Intent(ClothesInventoryActivity.this, SelectInventoryActivity.class);
                            startActivity(intent);
                            finish();
                            // Called right after startActivity and finish, so the transition uses
                            // animation1 for the incoming screen and animation2 for the outgoing
                            // one instead of the default.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };

            // A delay of 700 ms is shorter than the 900 ms animation, so navigation starts before
            // TakingOff finishes.
            timer.schedule(task, 700);
            // Incremented on the main thread right after scheduling, so a second back press
            // arriving before the timer fires finds backCounter at 1 and is ignored.
            backCounter++;
        }

    }
}
