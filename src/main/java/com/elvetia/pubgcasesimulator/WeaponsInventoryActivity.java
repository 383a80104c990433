/*
 * Shows a scrollable list of owned weapon skins, grouped under three crate headers, built from
 * integer counts saved in SharedPreferences, and keeps an optional background music service tied
 * to the screen's lifecycle. onCreate reads every count into fields, starts the entrance
 * animations and then calls setImage, which turns the non-zero counts into rows for
 * InventoryAdapter and attaches a swipe handler. Music is bound and started in onCreate only when
 * the stored toggle is 0, paused in onPause only when the screen is off, resumed in onResume and
 * stopped in onDestroy. A back press plays an exit animation and, after a delay, opens
 * SelectInventoryActivity and finishes this one.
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

public class WeaponsInventoryActivity extends AppCompatActivity {
    /**
     * Rows handed to InventoryAdapter; setImage only appends to it and never clears it, so it
     * relies on setImage running once per activity instance or rows would be duplicated.
     */
    private ArrayList<Items> items= new ArrayList<>();
    /**
     * Guards onBackPressed so the exit animation and the delayed navigation are scheduled at most
     * once; it is never reset because the activity finishes right after.
     */
    int backCounter=0;
    int inventoryWepCounter=0;
    /**
     * Loaded from the "MyToggle" file in onCreate; only the value 0, also the default when nothing
     * is stored, makes the activity bind and start MusicService.
     */
    int toggleCounter=0;
    int triumphCounter=0;
    int raiderCounter=0;
    int equinoxCounter=0;
    /**
     * Per-skin counts, each loaded from its own preference file; the digit in a field name does
     * not match the row order in setImage, which lists them in its own fixed sequence.
     */
    int eCount2, eCount1, eCount3, eCount4, eCount5, eCount6, eCount7, eCount8, eCount9, eCount10, eCount11, eCount12, eCount13, eCount14;
    int rCount1, rCount2, rCount3, rCount4, rCount5, rCount6, rCount7, rCount8, rCount9, rCount10, rCount11, rCount12, rCount13, rCount14, rCount15, rCount16, rCount17, rCount18, rCount19;
    int tCount1, tCount2, tCount3, tCount4, tCount5, tCount6, tCount7, tCount8, tCount9, tCount10, tCount11, tCount12, tCount13, tCount14, tCount15, tCount16, tCount17, tCount18;
    /**
     * Set only once onServiceConnected runs, which happens some time after bindService returns,
     * and cleared on disconnect; every caller checks it for null because it stays null while the
     * toggle is non-zero or the connection is pending.
     */
    private MusicService musicService;
    /**
     * Lets doUnbindService skip unbindService when no bind was requested, for example when the
     * toggle was non-zero and onDestroy still runs.
     */
    private boolean isBound = false;
    void doBindService() {
        // BIND_AUTO_CREATE creates the service if needed; isBound is set as soon as the request is
        // made, not when the connection arrives.
        Intent intent = new Intent(this, MusicService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        isBound = true;
    }
    void doUnbindService() {
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
    }
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to MusicService.ServiceBinder to reach the running service
            // instance; the cast holds only because the bind intent targets MusicService.
            MusicService.ServiceBinder binder = (MusicService.ServiceBinder) service;
            musicService = binder.getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };
    @Override
    protected void onPause() {
        super.onPause();
        // Starts false, so if the PowerManager is unavailable the code treats the screen as off
        // and pauses the music.
        boolean isScreenOn = false;

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isScreenOn = powerManager.isScreenOn();
        }

        // Music pauses only when the screen is off; leaving for another activity with the screen
        // on keeps it playing.
        if (!isScreenOn) {
            if (musicService != null) {
                musicService.pauseMusic();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Null here both when music is disabled and when the first onResume after onCreate comes
        // before the service connection, in which case nothing is resumed.
        if(musicService!=null) {
            musicService.resumeMusic();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);

        // Each preference below is read from a separate file with its own key; a missing file or
        // key gives 0, so a fresh install shows the empty inventory row and no crate sections.
        // This activity only reads these values and writes none.
        SharedPreferences prefs = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = prefs.getInt("toggle", 0);//0 is the default value;
        if(toggleCounter==0){
            doBindService();
            // Binding alone would end the service when the activity unbinds; starting it as well
            // keeps it running until onDestroy calls stopService.
            startService(new Intent().setClass(this, MusicService.class));
        }

        // Only this value decides whether the "EMPTY INVENTORY" row is added; it is not compared
        // against the crate or skin counts.
        SharedPreferences inventoryPrefs = getSharedPreferences("iWepC", MODE_PRIVATE);
        inventoryWepCounter = inventoryPrefs.getInt("iwepc", 0);//0 is the default value;

        // The three crate counts control only whether each crate's header row appears; each skin
        // row depends solely on its own count.
        SharedPreferences prefsEquinoxCounter = getSharedPreferences("EquinoxCounter", MODE_PRIVATE);
        equinoxCounter = prefsEquinoxCounter.getInt("equinoxCounter", 0);//0 is the default value;

        SharedPreferences prefsRaiderCounter = getSharedPreferences("RaiderCounter", MODE_PRIVATE);
        raiderCounter = prefsRaiderCounter.getInt("raiderCounter", 0);//0 is the default value;

        SharedPreferences prefsTriumphCounter = getSharedPreferences("TriumphCounter", MODE_PRIVATE);
        triumphCounter = prefsTriumphCounter.getInt("triumphCounter", 0);//0 is the default value;

        // Equinox skin counts, keys "e1" through "e14".
        SharedPreferences prefsE1 = getSharedPreferences("E1", MODE_PRIVATE);
        eCount1 = prefsE1.getInt("e1", 0);//0 is the default value;
        SharedPreferences prefsE2 = getSharedPreferences("E2", MODE_PRIVATE);
        eCount2 = prefsE2.getInt("e2", 0);//0 is the default value;
        SharedPreferences prefsE3 = getSharedPreferences("E3", MODE_PRIVATE);
        eCount3 = prefsE3.getInt("e3", 0);//0 is the default value;
        SharedPreferences prefsE4 = getSharedPreferences("E4", MODE_PRIVATE);
        eCount4 = prefsE4.getInt("e4", 0);//0 is the default value;
        SharedPreferences prefsE5 = getSharedPreferences("E5", MODE_PRIVATE);
        eCount5 = prefsE5.getInt("e5", 0);//0 is the default value;
        SharedPreferences prefsE6 = getSharedPreferences("E6", MODE_PRIVATE);
        eCount6 = prefsE6.getInt("e6", 0);//0 is the default value;
        SharedPreferences prefsE7 = getSharedPreferences("E7", MODE_PRIVATE);
        eCount7 = prefsE7.getInt("e7", 0);//0 is the default value;
        SharedPreferences prefsE8 = getSharedPreferences("E8", MODE_PRIVATE);
        eCount8 = prefsE8.getInt("e8", 0);//0 is the default value;
        SharedPreferences prefsE9 = getSharedPreferences("E9", MODE_PRIVATE);
        eCount9 = prefsE9.getInt("e9", 0);//0 is the default value;
        SharedPreferences prefsE10 = getSharedPreferences("E10", MODE_PRIVATE);
        eCount10 = prefsE10.getInt("e10", 0);//0 is the default value;
        SharedPreferences prefsE11 = getSharedPreferences("E11", MODE_PRIVATE);
        eCount11 = prefsE11.getInt("e11", 0);//0 is the default value;
        SharedPreferences prefsE12 = getSharedPreferences("E12", MODE_PRIVATE);
        eCount12 = prefsE12.getInt("e12", 0);//0 is the default value;
        SharedPreferences prefsE13 = getSharedPreferences("E13", MODE_PRIVATE);
        eCount13 = prefsE13.getInt("e13", 0);//0 is the default value;
        SharedPreferences prefsE14 = getSharedPreferences("E14", MODE_PRIVATE);
        eCount14 = prefsE14.getInt("e14", 0);//0 is the default value;

        // Raider skin counts, keys "r1" through "r19".
        SharedPreferences prefsR1 = getSharedPreferences("R1", MODE_PRIVATE);
        rCount1 = prefsR1.getInt("r1", 0);//0 is the default value;
        SharedPreferences prefsR2 = getSharedPreferences("R2", MODE_PRIVATE);
        rCount2 = prefsR2.getInt("r2", 0);//0 is the default value;
        SharedPreferences prefsR3 = getSharedPreferences("R3", MODE_PRIVATE);
        rCount3 = prefsR3.getInt("r3", 0);//0 is the default value;
        SharedPreferences prefsR4 = getSharedPreferences("R4", MODE_PRIVATE);
        rCount4 = prefsR4.getInt("r4", 0);//0 is the default value;
        SharedPreferences prefsR5 = getSharedPreferences("R5", MODE_PRIVATE);
        rCount5 = prefsR5.getInt("r5", 0);//0 is the default value;
        SharedPreferences prefsR6 = getSharedPreferences("R6", MODE_PRIVATE);
        rCount6 = prefsR6.getInt("r6", 0);//0 is the default value;
        SharedPreferences prefsR7 = getSharedPreferences("R7", MODE_PRIVATE);
        rCount7 = prefsR7.getInt("r7", 0);//0 is the default value;
        SharedPreferences prefsR8 = getSharedPreferences("R8", MODE_PRIVATE);
        rCount8 = prefsR8.getInt("r8", 0);//0 is the default value;
        SharedPreferences prefsR9 = getSharedPreferences("R9", MODE_PRIVATE);
        rCount9 = prefsR9.getInt("r9", 0);//0 is the default value;
        SharedPreferences prefsR10 = getSharedPreferences("R10", MODE_PRIVATE);
        rCount10 = prefsR10.getInt("r10", 0);//0 is the default value;
        SharedPreferences prefsR11 = getSharedPreferences("R11", MODE_PRIVATE);
        rCount11 = prefsR11.getInt("r11", 0);//0 is the default value;
        SharedPreferences prefsR12 = getSharedPreferences("R12", MODE_PRIVATE);
        rCount12 = prefsR12.getInt("r12", 0);//0 is the default value;
        SharedPreferences prefsR13 = getSharedPreferences("R13", MODE_PRIVATE);
        rCount13 = prefsR13.getInt("r13", 0);//0 is the default value;
        SharedPreferences prefsR14 = getSharedPreferences("R14", MODE_PRIVATE);
        rCount14 = prefsR14.getInt("r14", 0);//0 is the default value;
        SharedPreferences prefsR15 = getSharedPreferences("R15", MODE_PRIVATE);
        rCount15 = prefsR15.getInt("r15", 0);//0 is the default value;
        SharedPreferences prefsR16 = getSharedPreferences("R16", MODE_PRIVATE);
        rCount16 = prefsR16.getInt("r16", 0);//0 is the default value;
        SharedPreferences prefsR17 = getSharedPreferences("R17", MODE_PRIVATE);
        rCount17 = prefsR17.getInt("r17", 0);//0 is the default value;
        SharedPreferences prefsR18 = getSharedPreferences("R18", MODE_PRIVATE);
        rCount18 = prefsR18.getInt("r18", 0);//0 is the default value;
        SharedPreferences prefsR19 = getSharedPreferences("R19", MODE_PRIVATE);
        rCount19 = prefsR19.getInt("r19", 0);//0 is the default value;

        // Triumph skin counts, keys "t1" through "t18".
        SharedPreferences prefsT1 = getSharedPreferences("T1", MODE_PRIVATE);
        tCount1 = prefsT1.getInt("t1", 0);//0 is the default value;
        SharedPreferences prefsT2 = getSharedPreferences("T2", MODE_PRIVATE);
        tCount2 = prefsT2.getInt("t2", 0);//0 is the default value;
        SharedPreferences prefsT3 = getSharedPreferences("T3", MODE_PRIVATE);
        tCount3 = prefsT3.getInt("t3", 0);//0 is the default value;
        SharedPreferences prefsT4 = getSharedPreferences("T4", MODE_PRIVATE);
        tCount4 = prefsT4.getInt("t4", 0);//0 is the default value;
        SharedPreferences prefsT5 = getSharedPreferences("T5", MODE_PRIVATE);
        tCount5 = prefsT5.getInt("t5", 0);//0 is the default value;
        SharedPreferences prefsT6 = getSharedPreferences("T6", MODE_PRIVATE);
        tCount6 = prefsT6.getInt("t6", 0);//0 is the default value;
        SharedPreferences prefsT7 = getSharedPreferences("T7", MODE_PRIVATE);
        tCount7 = prefsT7.getInt("t7", 0);//0 is the default value;
        SharedPreferences prefsT8 = getSharedPreferences("T8", MODE_PRIVATE);
        tCount8 = prefsT8.getInt("t8", 0);//0 is the default value;
        SharedPreferences prefsT9 = getSharedPreferences("T9", MODE_PRIVATE);
        tCount9 = prefsT9.getInt("t9", 0);//0 is the default value;
        SharedPreferences prefsT10 = getSharedPreferences("T10", MODE_PRIVATE);
        tCount10 = prefsT10.getInt("t10", 0);//0 is the default value;
        SharedPreferences prefsT11 = getSharedPreferences("T11", MODE_PRIVATE);
        tCount11 = prefsT11.getInt("t11", 0);//0 is the default value;
        SharedPreferences prefsT12 = getSharedPreferences("T12", MODE_PRIVATE);
        tCount12 = prefsT12.getInt("t12", 0);//0 is the default value;
        SharedPreferences prefsT13 = getSharedPreferences("T13", MODE_PRIVATE);
        tCount13 = prefsT13.getInt("t13", 0);//0 is the default value;
        SharedPreferences prefsT14 = getSharedPreferences("T14", MODE_PRIVATE);
        tCount14 = prefsT14.getInt("t14", 0);//0 is the default value;
        SharedPreferences prefsT15 = getSharedPreferences("T15", MODE_PRIVATE);
        tCount15 = prefsT15.getInt("t15", 0);//0 is the default value;
        SharedPreferences prefsT16 = getSharedPreferences("T16", MODE_PRIVATE);
        tCount16 = prefsT16.getInt("t16", 0);//0 is the default value;
        SharedPreferences prefsT17 = getSharedPreferences("T17", MODE_PRIVATE);
        tCount17 = prefsT17.getInt("t17", 0);//0 is the default value;
        SharedPreferences prefsT18 = getSharedPreferences("T18", MODE_PRIVATE);
        tCount18 = prefsT18.getInt("t18", 0);//0 is the default value;

        // The list fades in over one second right away, and the Landing animation below is started
        // 150 ms later on the same view.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(R.id.recyclerView));

        // The Handler is created on the main thread here, so handler.post runs the animation on
        // the UI thread; the Timer fires on its own background thread, which must not touch views.
        final Handler handler=new Handler();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Cancelling inside the one-shot task ends the Timer's background thread once the
                // task has run.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.Landing)
                                .duration(2000)
                                .repeat(0)
                                .playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        timer.schedule(task, 150);

        // Must run after the counts above are loaded, since setImage reads the fields rather than
        // the preferences.
        setImage();
    }
    /**
     * Builds the rows in a fixed order: the empty row if inventoryWepCounter is 0, then the
     * Equinox, Triumph and Raider sections, each a header row followed by one row per skin with a
     * count of at least 1. Then it installs the adapter and a swipe-only touch helper.
     */
    public void setImage(){
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list's own size, so it can skip re-measuring itself on item updates.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        if(inventoryWepCounter ==0){
            // Drawable id 0 and an empty second string mark this row as the placeholder; how a 0
            // id is drawn is up to InventoryAdapter.
            items.add(new Items(0, "", "EMPTY INVENTORY"));
        }
        if(equinoxCounter >= 1){
            // Header rows pass "ITEMS:" and the crate name where skin rows pass a quantity and
            // skin name.
            items.add(new Items(R.drawable.inv_equinox,"ITEMS:","EQUINOX\nCRATE:"));
        }
        if(eCount1 >= 1){
            // The quantity text is built as "x " plus the count, so eCount1 = 3 shows "x 3"; a
            // count of 0 or below adds no row at all.
            items.add(new Items(R.drawable.iec1,"x "+eCount1,"The Olive Branch - Pan"));
        }
        // Order here follows the drawables iec1 to iec14, not the counter numbers: eCount14 pairs
        // with iec2 and eCount1 with iec1, so changing a skin means editing its drawable, counter
        // and label together.
        if(eCount14 >= 1){
            items.add(new Items(R.drawable.iec2,"x "+eCount14,"Shark Bite - KAR98k"));
        }
        if(eCount9 >= 1){
            items.add(new Items(R.drawable.iec3,"x "+eCount9,"Shark Bite - M16A4"));
        }
        if(eCount8 >= 1){
            items.add(new Items(R.drawable.iec4,"x "+eCount8,"Gold Plate - AKM"));
        }
        if(eCount5 >= 1){
            items.add(new Items(R.drawable.iec5,"x "+eCount5,"Gold Plate - AWM"));
        }
        if(eCount7 >= 1){
            items.add(new Items(R.drawable.iec6,"x "+eCount7,"Silver Plate - S12K"));
        }
        if(eCount6 >= 1){
            items.add(new Items(R.drawable.iec7,"x "+eCount6,"Gold Plate - GROZA"));
        }
        if(eCount2 >= 1){
            items.add(new Items(R.drawable.iec8,"x "+eCount2,"Silver Plate - UMP9"));
        }
        if(eCount3 >= 1){
            items.add(new Items(R.drawable.iec9,"x "+eCount3,"Silver Plate - \nTommy Gun"));
        }
        if(eCount4 >= 1){
            items.add(new Items(R.drawable.iec10,"x "+eCount4,"Desert Digital - P92"));
        }
        if(eCount11 >= 1){
            items.add(new Items(R.drawable.iec11,"x "+eCount11,"Desert Digital - Win94"));
        }
        if(eCount10 >= 1){
            items.add(new Items(R.drawable.iec12,"x "+eCount10,"Desert Digital - \nMicro UZI"));
        }
        if(eCount12 >= 1){
            items.add(new Items(R.drawable.iec13,"x "+eCount12,"Desert Digital - \nSawed-Off"));
        }
        if(eCount13 >= 1){
            items.add(new Items(R.drawable.iec14,"x "+eCount13,"Desert Digital - P18C"));
        }
        if(triumphCounter >= 1){
            items.add(new Items(R.drawable.inv_triumph,"ITEMS:","TRIUMPH\nCRATE:"));
        }
        // Triumph rows pair itri1 to itri18 with counters in a shuffled order, for example tCount7
        // with itri1 and tCount17 with itri11.
        if(tCount7 >= 1){
            items.add(new Items(R.drawable.itri1,"x "+tCount7,"Glory - AKM"));
        }
        if(tCount5 >= 1){
            items.add(new Items(R.drawable.itri2,"x "+tCount5,"Glory - UMP9"));
        }
        if(tCount6 >= 1){
            items.add(new Items(R.drawable.itri3,"x "+tCount6,"Gold Plate - S12K"));
        }
        if(tCount4 >= 1){
            items.add(new Items(R.drawable.itri4,"x "+tCount4,"Gold Plate - SKS"));
        }
        if(tCount2 >= 1){
            items.add(new Items(R.drawable.itri5,"x "+tCount2,"Trifecta - SCAR-L"));
        }
        if(tCount3 >= 1){
            items.add(new Items(R.drawable.itri6,"x "+tCount3,"Desert Digital - M416"));
        }
        if(tCount1 >= 1){
            items.add(new Items(R.drawable.itri7,"x "+tCount1,"Desert Digital - Kar98k"));
        }
        if(tCount8 >= 1){
            items.add(new Items(R.drawable.itri8,"x "+tCount8,"Desert Digital - Mini 14"));
        }
        if(tCount9 >= 1){
            items.add(new Items(R.drawable.itri9,"x "+tCount9,"Trifecta - Micro UZI"));
        }
        if(tCount10 >= 1){
            items.add(new Items(R.drawable.itri10,"x "+tCount10,"Gold Plate - Sawed-off"));
        }
        if(tCount17 >= 1){
            items.add(new Items(R.drawable.itri11,"x "+tCount17,"Gold Plate - Win94"));
        }
        if(tCount18 >= 1){
            items.add(new Items(R.drawable.itri12,"x "+tCount18,"Trifecta - P92"));
        }
        if(tCount13 >= 1){
            items.add(new Items(R.drawable.itri13,"x "+tCount13,"Rugged (Orange) - SCAR-L"));
        }
        if(tCount14 >= 1){
            items.add(new Items(R.drawable.itri14,"x "+tCount14,"Rugged (Orange) - M416"));
        }
        if(tCount15 >= 1){
            items.add(new Items(R.drawable.itri15,"x "+tCount15,"Rugged (Orange) - AKM"));
        }
        if(tCount16 >= 1){
            items.add(new Items(R.drawable.itri16,"x "+tCount16,"Rugged (Orange) - Kar98k"));
        }
        if(tCount11 >= 1){
            items.add(new Items(R.drawable.itri17,"x "+tCount11,"Desert Digital - R45"));
        }
        if(tCount12 >= 1){
            items.add(new Items(R.drawable.itri18,"x "+tCount12,"Rugged (Orange) - UMP9"));
        }
        if(raiderCounter >= 1){
            items.add(new Items(R.drawable.inv_raider,"ITEMS:","RAIDER\nCRATE:"));
        }
        // Raider rows pair iride1 to iride19 with counters in a shuffled order, for example
        // rCount7 with iride1 and rCount19 with iride13.
        if(rCount7 >= 1){
            items.add(new Items(R.drawable.iride1,"x "+rCount7,"Gold Plate - S686"));
        }
        if(rCount8 >= 1){
            items.add(new Items(R.drawable.iride2,"x "+rCount8,"Turquoise Delight - Kar98k"));
        }
        if(rCount9 >= 1){
            items.add(new Items(R.drawable.iride3,"x "+rCount9,"Turquoise Delight - M16A4"));
        }
        if(rCount12 >= 1){
            items.add(new Items(R.drawable.iride4,"x "+rCount12,"Turquoise Delight - Tommy Gun"));
        }
        if(rCount10 >= 1){
            items.add(new Items(R.drawable.iride5,"x "+rCount10,"Silver Plate - SCAR-L"));
        }
        if(rCount11 >= 1){
            items.add(new Items(R.drawable.iride6,"x "+rCount11,"Jungle Digital - AWM"));
        }
        if(rCount6 >= 1){
            items.add(new Items(R.drawable.iride7,"x "+rCount6,"Turquoise Delight - P1911"));
        }
        if(rCount4 >= 1){
            items.add(new Items(R.drawable.iride8,"x "+rCount4,"Jungle Digital - SKS"));
        }
        if(rCount5 >= 1){
            items.add(new Items(R.drawable.iride9,"x "+rCount5,"Silver Plate - Vector"));
        }
        if(rCount3 >= 1){
            items.add(new Items(R.drawable.iride10,"x "+rCount3,"Silver Plate - S1897"));
        }
        if(rCount2 >= 1){
            items.add(new Items(R.drawable.iride11,"x "+rCount2,"Silver Plate - DP-28"));
        }
        if(rCount1 >= 1){
            items.add(new Items(R.drawable.iride12,"x "+rCount1,"Jungle Digital - P18C"));
        }
        if(rCount19 >= 1){
            items.add(new Items(R.drawable.iride13,"x "+rCount19,"Silver Plate - R1895"));
        }
        if(rCount17 >= 1){
            items.add(new Items(R.drawable.iride14,"x "+rCount17,"Rugged (Beige) - Kar98k"));
        }
        if(rCount18 >= 1){
            items.add(new Items(R.drawable.iride15,"x "+rCount18,"Rugged (Beige) - S12K"));
        }
        if(rCount16 >= 1){
            items.add(new Items(R.drawable.iride16,"x "+rCount16,"Rugged (Beige) - SKS"));
        }
        if(rCount14 >= 1){
            items.add(new Items(R.drawable.iride17,"x "+rCount14,"Rugged (Beige) - M16A4"));
        }
        if(rCount13 >= 1){
            items.add(new Items(R.drawable.iride18,"x "+rCount13,"Rugged (Beige) - Crossbow"));
        }
        if(rCount15 >= 1){
            items.add(new Items(R.drawable.iride19,"x "+rCount15,"Rugged (Beige) - S686"));
        }
        // The adapter gets the list after every row is added, so no later change notification is
        // needed here.
        InventoryAdapter adapter= new InventoryAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Drag flags are 0 and swipe flags are left and right, so rows can be swiped but never
        // dragged to reorder. A swiped row is redrawn in place, so it slides back.
        ItemTouchHelper.SimpleCallback simpleCallback =new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Nothing is removed from items or from the preferences, so swiping never changes
                // what the inventory shows or stores.
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }
        };
        // Attaching the helper is what makes the callback above receive swipe gestures on this
        // RecyclerView.
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Unbinding and stopping are both needed: stopService ends the started state, while
        // unbinding drops this activity's connection; together they shut the music down when this
        // screen is destroyed, even if the service was never started here.
        doUnbindService();
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        stopService(intent);
    }
    @Override
    public void onBackPressed() {
        // Only the first press schedules the exit; later presses do nothing, and
        // super.onBackPressed is never called, so the default back action never runs.
        if(backCounter==0) {
            // The exit animation lasts 900 ms, but the navigation below fires at 700 ms, so the
            // new screen starts before the animation has finished.
            YoYo.with(Techniques.TakingOff)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.recyclerView));
            // Same pattern as in onCreate: the Timer thread waits the delay, and the Handler moves
            // the navigation onto the UI thread.
            final Handler handler=new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(WeaponsInventoryActivity.this, SelectInventoryActivity.class);
                            startActivity(intent);
                            // finish removes this screen from the back stack, so backing out of
                            // SelectInventoryActivity does not return here; onDestroy will then
                            // stop the music service.
                            finish();
                            // Called right after startActivity and finish so the given enter and
                            // exit animations replace the default transition.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };
            timer.schedule(task, 700);
            backCounter += 1;
        }
    }
}
