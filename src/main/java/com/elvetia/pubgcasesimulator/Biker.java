/*
 * Runs one crate-opening screen: each press of the open button picks one of 26 items and adds that
 * item's price to a float wallet. The pick either walks a weighted rate table or draws uniformly,
 * depending on a saved mode. The same press raises a BP total by an escalating tier and adds one
 * to that item's count. State lives in instance fields: settings, wallet and BP are filled from
 * SharedPreferences at creation, item counts a moment later, and all of it is written back in
 * onPause. Every delayed view change comes from a one-shot Timer whose task posts through a
 * Handler to the UI thread, and small integer counters decide which buttons and back presses are
 * accepted while animations run. A bound music service, an optional looping background video and
 * an interstitial ad, shown on the third open and then on every second open while one is loaded,
 * run alongside.
 */
package com.elvetia.pubgcasesimulator;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every field below is read and written on the UI thread. Click handlers run there, the private
 * helpers hand their work to runOnUiThread, and each Timer task posts back through a Handler
 * before touching a view or a counter. The EasyVideoCallback methods at the end receive events
 * from the background video player when it is enabled.
 */
public class Biker extends AppCompatActivity implements EasyVideoCallback {

    // DECLARING AND INITIALIZING VARIABLES/OBJECTS
    private static Biker INSTANCE = null;

    /**
     * Created and first loaded in onCreate, shown by the open handler once adCounter reaches 2,
     * and loaded again by its listener after each close.
     */
    private InterstitialAd mInterstitialAd; // <- Interstitial Ad.

    /**
     * Assigned only when bgAnimationCounter is at least 1. onPause, onResume and onBackPressed
     * guard every use with that same check, so the field is not touched while unset.
     */
    private EasyVideoPlayer player;
    /**
     * crateImage shows the closed crate, prizeImage the dropped item and crateRectangle the frame
     * behind them; all three are rebound through Glide just before the screen exits.
     */
    ImageView crateImage, crateRectangle, prizeImage;

    /**
     * Two short click sounds, created muted in onCreate. Each click sets the volume from
     * muteButtonCounter and log1 right before start(), and onDestroy releases both players.
     */
    MediaPlayer openSong, receiveSong;


    /**
     * Labels for the wallet and BP totals, the crate number and its BP value, and the dropped
     * item's name, price and drop text; all eight share one custom font.
     */
    TextView walletLabel, bPLabel, bPCrate, textName, textPrice, textDrop, textDropRate, crateTrack;
    /**
     * Null until the service connection delivers the binder and null again after a disconnect.
     * Every call site checks for null, so music commands issued before binding completes are
     * simply dropped.
     */
    private MusicService mServ;

    /**
     * Records which face the screen shows: 0 while the closed crate is up, 1 while a prize is up.
     * Each open adds one and each receive takes one away, and onBackPressed reads the value to
     * choose which set of views to animate out.
     */
    int exitAnimationCounter = 0;
    /**
     * Gate for the back button, which acts only when this is exactly 1. It starts at 0 and a timer
     * lifts it to 1 at 925 ms after creation. Each animated open or receive lowers it by one and a
     * later timer restores it, so back is ignored while views are moving. Example: pressing back
     * 500 ms after the screen opens does nothing.
     */
    int backAnimationCounter = 0;
    /**
     * Loaded from the MyFastOpen preference. 0 plays the opening animations and updates the wallet
     * label after a delay; 1 swaps the views and updates the labels at once. Any other value skips
     * both branches of those checks.
     */
    int fastOpenCounter = 0;
    /**
     * Loaded from MyToggle; onCreate starts and binds the music service only when it is 0.
     */
    int toggleCounter = 0;
    /**
     * Loaded from MyHardMode. 0 uses the weighted table in hardModeOpen and 1 the uniform pick in
     * easyModeOpen. With any other value the open handler picks no item and adds no BP, though the
     * animations and counters still advance.
     */
    int gameplayMode = 0;
    /**
     * First-open flags for this crate. loadInventory fills them from their own preference files,
     * the first open moves each from 0 to 1, and saveInventory writes them back.
     */
    int inventoryCounter = 0;
    int bikerCounter = 0;


    /**
     * Owned-item counts, one per crate item. The trailing number in each comment matches the
     * preference file B<n> and key b<n> used by loadInventory and saveInventory, and a pick in
     * either mode raises one of these counts.
     */
    int aviatorGogglesCount; // Biker Case - 1
    int beanieGrayCount; // Biker Case - 2
    int bikerPantsBlackCount; // Biker Case - 3
    int bikerPantsGrayCount; // Biker Case - 4
    int clothMaskCheckeredCount; // Biker Case - 5
    int dirtyLongSleeveTshirtCount; // Biker Case - 6
    int floralShirtBlackCount; // Biker Case - 7
    int floralShirtWhiteCount; // Biker Case - 8
    int gasMaskHalfCount; // Biker Case - 9
    int longSleeveTshirtRedCount; // Biker Case - 10
    int paddedJacketPurpleCount; // Biker Case - 11
    int patrolCapBrownCount; // Biker Case - 12
    int patrolCapGrayCount; // Biker Case - 13
    int polkaDotTshirtCount; // Biker Case - 14
    int princessTankTopCount; // Biker Case - 15
    int raglanShirtCount; // Biker Case - 16
    int schoolShoesBlackCount; // Biker Case - 17
    int schoolShoesBrownCount; // Biker Case - 18
    int skinnyJeansKhakiCount; // Biker Case - 19
    int skinnyJeansPinkCount; // Biker Case - 20
    int sleevelessJacketBlackCount; // Biker Case - 21
    int sleevelessJacketBrownCount; // Biker Case - 22
    int sleevelessTurtleneckCount; // Biker Case - 23
    int sleevelessTurtleneckRedCount; // Biker Case - 24
    int sneakersBlackCount; // Biker Case - 25
    int pinkStripedTshirtCount; // Biker Case - 26


    /**
     * Loaded from MyAnimation. A value of 1 or more turns on the looping background video; 0
     * removes its view from the layout.
     */
    int bgAnimationCounter = 0;

    /**
     * Battle-point total, loaded from MybP, raised on every open by the tier that bPLabelCounter
     * selects and committed again in onPause.
     */
    int bP = 0;

    /**
     * Kept as a float because it is stored with putFloat. Each += of a double price is narrowed
     * back to float by the compound assignment, and the labels round the value to two decimals
     * with %.2f. Example: 0.04 plus 17.27 shows as 17.31.
     */
    private float wallet = 0.00f;
    /**
     * Number of the crate currently offered. It starts at 1 on each creation and is not saved; the
     * open handler raises it, and receiveCrate then shows it in the title and picks the BP label
     * from it.
     */
    int crateTrackCounter = 1;
    /**
     * Opens made since this screen was created; it picks the BP tier: 1st open 700, 2nd 1,400, 3rd
     * 2,800, 4th 4,200, 5th 5,600, 6th onward 7,000. Because it is not persisted, the tier starts
     * over at 700 on each new visit, so six opens in one visit add 21,700 in total.
     */
    int bPLabelCounter = 0;
    /**
     * Press counters for the two reset buttons. Values 0 and 1 only show a warning, and the third
     * press clears the total and sets the counter back to 0.
     */
    int resetbPCounter = 0;
    int resetWalletCounter = 0;
    /**
     * Opens since the last shown ad. It is checked before it is raised, so with an ad loaded the
     * first ad appears on the third open and then on every second open. If no ad is loaded the
     * count keeps rising, and the ad shows on the first open after it loads.
     */
    int adCounter = 0;
    /**
     * Loaded from MyMuteCrate; a value of 1 or more plays both click sounds at zero volume.
     */
    int muteButtonCounter = 0;

    /**
     * Together these give the click-sound volume: log1 = ln(45) / ln(50) ≈ 3.8067 / 3.9120 ≈
     * 0.973, used for the open sound, while the receive sound uses 1 - log1 ≈ 0.027.
     */
    int maxVolume = 50;
    float log1 = (float) (Math.log(maxVolume - 5) / Math.log(maxVolume));

    /**
     * Set once bindService has been requested, so that doUnbindService unbinds only a connection
     * this screen made. It stays false when toggleCounter kept the music service from starting.
     */
    private boolean mIsBound = false;
    /**
     * Watches for the home key and pauses the music service. It is started in onCreate and stopped
     * in onDestroy.
     */
    HomeWatcher mHomeWatcher;

    // METHOD USED FOR FORMATTING INTEGERS TO BE LOOKING CLEANER, FOR EXAMPLE: '8000'(int) => '8,000'(string)
    private String getFormattedAmount(int amount) {
        // Uses US grouping whatever the device locale, so 21700 becomes 21,700 in the BP label.
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    /**
     * Returns the activity that ran onCreate most recently, or null before any has. loadData and
     * loadInventory use it as their Context, which is why onCreate assigns it before calling them.
     */
    public static Biker getInstance() {
        return INSTANCE;
    }


    // INITIALIZING ONCREATE!
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order matters. The layout must be set before any findViewById, the instance
        // before the loaders, and loadData before the music, video and label code that reads the
        // loaded values. Views are then hidden and revealed by timers, and the click listeners are
        // wired last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crates);
        // Must come before startAnimations, loadData and loadInventory; the loaders reach this
        // activity through getInstance, which would otherwise still return null or an older
        // instance.
        INSTANCE = this;

        // Called on the UI thread, so the runOnUiThread call inside runs the animation setup
        // immediately instead of queueing it.
        startAnimations();
        // Runs synchronously for the same reason, so the saved settings, wallet and BP are in
        // place before the checks and labels below. Example: a saved MyToggle of 1 skips the music
        // service, and a saved wallet of 12.5 is shown with two decimals.
        loadData();
        // The background thread only posts loadInventory's work back to the UI thread, so the item
        // counts are read after onCreate returns rather than while it runs.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                loadInventory();
            }
        });

        // The service is both started and bound, so it outlives the binding; onDestroy unbinds
        // first and then stops it.
        if (toggleCounter == 0) {
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        // VIDEO BACKGROUND CODE
        if (bgAnimationCounter >= 1) {
            // The video view is shown only when enabled. The source is this package's raw gasm2
            // resource, addressed through an android.resource URI; controls are off, playback
            // loops, and onPrepared turns on autoplay once the source is ready.
            findViewById(R.id.player).setVisibility(View.VISIBLE);
            // VIDEO BACKGROUND CODE
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gasm2);

            // setting up the background video player
            player = findViewById(R.id.player);
            player.setCallback(this);
            player.setSource(uri);
            player.disableControls();
            player.setAutoFullscreen(true);
            player.setLoop(true);
        }
        // IF DISABLED
        else if (bgAnimationCounter == 0) {
            // GONE rather than INVISIBLE, so the unused video view takes no layout space; player
            // stays unassigned in this case.
            findViewById(R.id.player).setVisibility(View.GONE);
        }

        // One interstitial per screen instance. The first request is made here, and the listener
        // set at the end of onCreate requests the next one after each close.
        mInterstitialAd = new InterstitialAd(this); //Initialize Interstitial Ad
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build()); //Load Interstitial Ad on TEST mode


        // INITIALIZING TEXT-LABELS & TEXT
        walletLabel = findViewById(R.id.walletLabel);
        bPLabel = findViewById(R.id.bPLabel);
        bPCrate = findViewById(R.id.bPCrate);
        textName = findViewById(R.id.textName);
        textPrice = findViewById(R.id.textPrice);
        crateTrack = findViewById(R.id.crateTrack);
        textDrop = findViewById(R.id.textDrop);
        textDropRate = findViewById(R.id.textDropRate);

        // crateTrackCounter is still 1 here, so the title reads BIKER CRATE #1 until the first
        // receive rewrites it.
        crateTrack.setText("BIKER CRATE #" + crateTrackCounter);

        // String.format uses the default locale here, so the decimal separator may be a comma. BP
        // goes through getFormattedAmount, which fixes Locale.US.
        walletLabel.setText(String.format(" : %.2f $", wallet));
        bPLabel.setText("BP : " + getFormattedAmount(bP));

        // CUSTOM FONT CODE
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bombardier.ttf");
        // Loaded once from assets and shared by the eight labels.
        crateTrack.setTypeface(custom_font);
        bPCrate.setTypeface(custom_font);
        bPLabel.setTypeface(custom_font);
        walletLabel.setTypeface(custom_font);
        textName.setTypeface(custom_font);
        textPrice.setTypeface(custom_font);
        textDrop.setTypeface(custom_font);
        textDropRate.setTypeface(custom_font);

        // GLIDE CODE (some "try & catch" here due to possibility of Out of Memory)
        prizeImage = findViewById(R.id.prizeImage);
        crateImage = findViewById(R.id.crateImage);
        crateRectangle = findViewById(R.id.transpCrateRectangle);
        ImageView walletImage = findViewById(R.id.walletImage);
        final Button openButton = findViewById(R.id.openButton);
        final Button receiveButton = findViewById(R.id.receiveButton);
        // Glide draws each drawable, given as the placeholder, into its view. An OutOfMemoryError
        // here is caught, so the screen offers a restart instead of crashing.
        try {
            Glide.with(this).load("").placeholder(R.drawable.biker_crate).into(crateImage);
            Glide.with(this).load("").placeholder(R.drawable.white_wallet).into(walletImage);
            Glide.with(this).load("").placeholder(R.drawable.open_crate_rectangle).into(crateRectangle);
        } catch (OutOfMemoryError ex) {
            // The dialog uses the Material alert theme on Lollipop and later. Both buttons do the
            // same thing: finish this screen and start it again with its own intent. Leaving goes
            // through onPause, which commits wallet, BP and item counts before the new instance
            // reloads them.
            AlertDialog.Builder builder;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(Biker.this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(Biker.this);
            }
            builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                    .setMessage("Press OK to restart!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Intent restart = getIntent();
                            finish();
                            startActivity(restart);
                        }
                    })

                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent restart = getIntent();
                            finish();
                            startActivity(restart);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
        }

        // HIDING VIEWS UNTIL THE START ANIMATION
        prizeImage.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps each view's layout space, so the later reveal does not shift the layout.
        // The prize side stays hidden until the first open, the crate side and totals until the
        // timer below.
        receiveButton.setVisibility(View.INVISIBLE);
        textName.setVisibility(View.INVISIBLE);
        textPrice.setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_dropText).setVisibility(View.INVISIBLE);
        crateTrack.setVisibility(View.INVISIBLE);
        crateImage.setVisibility(View.INVISIBLE);
        bPCrate.setVisibility(View.INVISIBLE);
        openButton.setVisibility(View.INVISIBLE);
        findViewById(R.id.wallet_and_text).setVisibility(View.INVISIBLE);
        findViewById(R.id.bPLabel).setVisibility(View.INVISIBLE);


        // A Timer runs its task on its own background thread, and views may only change on the UI
        // thread, so the task posts to this Handler, which was created on the UI thread and
        // delivers there. After 200 ms the crate side and the totals become visible;
        // startAnimations' second stage starts at 150 ms.
        final Handler handler = new Handler();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        crateTrack.setVisibility(View.VISIBLE);
                        crateImage.setVisibility(View.VISIBLE);
                        bPCrate.setVisibility(View.VISIBLE);
                        openButton.setVisibility(View.VISIBLE);
                        findViewById(R.id.wallet_and_text).setVisibility(View.VISIBLE);
                        findViewById(R.id.bPLabel).setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 200);

        // Home presses pause the music here, because onPause pauses it only when the screen is
        // off.
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
            }

            @Override
            public void onHomeLongPressed() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
            }
        });
        mHomeWatcher.startWatch();


        // Created muted; the click handlers set the real volume just before each start().
        openSong = MediaPlayer.create(Biker.this, R.raw.open);
        openSong.setVolume(0, 0);
        receiveSong = MediaPlayer.create(Biker.this, R.raw.receive);
        receiveSong.setVolume(0, 0);

        // DISABLING 'OPEN' BUTTON, ENABLING IT IN (x)SECOND(s)
        openButton.setEnabled(false);
        // The open button accepts clicks only after 750 ms, after the 200 ms reveal has run.
        final Handler enableButton = new Handler();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                enableButton.post(new Runnable() {
                    @Override
                    public void run() {
                        openButton.setEnabled(true);
                    }
                });
            }
        }, 750);

        // IF 'OPEN' BUTTON CLICKED
        openButton.setOnClickListener(new View.OnClickListener() {
            // Each open runs in this order: maybe show an ad, set the first-open flags, pick the
            // item and add to wallet and BP, play the animation or the instant swap, advance the
            // counters, then play the open sound. An OutOfMemoryError from the pick shows the
            // restart dialog, and the rest of the handler still runs.
            @SuppressLint({"SetTextI18n", "DefaultLocale", "ApplySharedPref"})
            @Override
            public void onClick(View v) {
                // IF AD IS LOADED, SHOW IT!
                if (adCounter >= 2) {
                    // The ad is shown only when loaded, and adCounter resets only then, so a
                    // missed ad is tried again on the next open.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        adCounter = 0;
                    }
                }

                // IF FIRST TIME OPENING CASES
                if (inventoryCounter == 0) {
                    // The flags move only from 0 to 1 in this handler; saveInventory stores them
                    // on the next pause.
                    inventoryCounter++;
                }
                if (bikerCounter == 0) {
                    bikerCounter++;
                }


                // The catch covers both modes, since each one loads the prize image through Glide
                // during the pick.
                try {
                    // IF "HARD" GAMEPLAY MODE IS SELECTED
                    if (gameplayMode == 0) {
                        // hardModeOpen runs synchronously because this handler is on the UI
                        // thread, so wallet already holds the new price when the label update
                        // below runs.
                        hardModeOpen();

                        // RUNNING WALLET ANIMATION
                        if (fastOpenCounter == 0) { // If "fast opening" is disabled
                            // The delayed label change lands 950 ms after the click, after the
                            // prize views appear at 800 ms. The task reads wallet when it runs,
                            // not when it is scheduled.
                            final Handler handler = new Handler();
                            new Timer().schedule(new TimerTask() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void run() {
                                    handler.post(new Runnable() {
                                        @SuppressLint("DefaultLocale")
                                        public void run() {
                                            walletLabel.setText(String.format(" : %.2f $", wallet));
                                        }
                                    });
                                }
                            }, 950);
                        } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                            // With fast opening the wallet label changes in the same click.
                            walletLabel.setText(String.format(" : %.2f $", wallet));
                        }

                        // ADDING BP'S
                        bPLabelCounter++;

                        // Tier by open number on this visit, as counted in bPLabelCounter.
                        // Example: a seventh open adds 7,000, taking the 21,700 of the first six
                        // opens to 28,700.
                        if (bPLabelCounter == 1) {
                            bP += 700;
                        }
                        if (bPLabelCounter == 2) {
                            bP += 1400;
                        }
                        if (bPLabelCounter == 3) {
                            bP += 2800;
                        }
                        if (bPLabelCounter == 4) {
                            bP += 4200;
                        }
                        if (bPLabelCounter == 5) {
                            bP += 5600;
                        }
                        if (bPLabelCounter >= 6) {
                            bP += 7000;
                        }
                        // FORMATTING AMOUNT OF BP GOT TO BE LOOKING CLEANER
                        bPLabel.setText("BP : " + getFormattedAmount(bP));
                    }// IF "EASY" GAMEPLAY MODE IS SELECTED
                    else if (gameplayMode == 1) {
                        // easyModeOpen updates the wallet label and adds BP itself, so no tier
                        // code runs here for this mode.
                        easyModeOpen();
                    }

                } catch (OutOfMemoryError ex) {
                    // Same restart dialog as in onCreate, shown if the pick throws
                    // OutOfMemoryError while loading the prize image.
                    AlertDialog.Builder builder;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(Biker.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(Biker.this);
                    }
                    builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                            .setMessage("Press OK to restart!")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent restart = getIntent();
                                    finish();
                                    startActivity(restart);
                                }
                            })

                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent restart = getIntent();
                                    finish();
                                    startActivity(restart);
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();
                }

                // IF "OPENING ANIMATION" IS ENABLED
                if (fastOpenCounter == 0) {
                    // Drops the back gate from 1 to 0 for the length of the animation. The 1390 ms
                    // timer below raises it again, after receive has been re-enabled at 1250 ms.
                    backAnimationCounter--; // Disabling animation for "Back"
                    // The crate side leaves over 650 to 850 ms, before the prize side lands at 800
                    // ms.
                    YoYo.with(Techniques.FadeOutUp).duration(650).repeat(0).playOn(findViewById(R.id.crateTrack));
                    YoYo.with(Techniques.TakingOff).duration(850).repeat(0).playOn(findViewById(R.id.crateImage));
                    YoYo.with(Techniques.FadeOutDown).duration(650).repeat(0).playOn(findViewById(R.id.bPCrate));
                    YoYo.with(Techniques.FadeOutDown).duration(650).repeat(0).playOn(findViewById(R.id.openButton));
                    // Both buttons are disabled while the crate leaves, so a second open or an
                    // early receive cannot start mid-animation. Receive comes back at 1250 ms;
                    // open only comes back after the next receive.
                    openButton.setEnabled(false);
                    receiveButton.setEnabled(false);

                    // At 800 ms the prize side lands: its animations start and its views become
                    // visible in the same posted step.
                    final Handler handler = new Handler();
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    YoYo.with(Techniques.Landing).duration(1200).repeat(0).playOn(findViewById(R.id.prizeImage));
                                    YoYo.with(Techniques.Landing).duration(650).repeat(0).playOn(findViewById(R.id.receiveButton));
                                    YoYo.with(Techniques.FadeInUp).duration(650).repeat(0).playOn(findViewById(R.id.receiveButton));
                                    YoYo.with(Techniques.Landing).duration(650).repeat(0).playOn(findViewById(R.id.textName));
                                    YoYo.with(Techniques.FadeInDown).duration(650).repeat(0).playOn(findViewById(R.id.textName));
                                    YoYo.with(Techniques.Landing).duration(650).repeat(0).playOn(findViewById(R.id.textPrice));
                                    YoYo.with(Techniques.FadeInUp).duration(650).repeat(0).playOn(findViewById(R.id.textPrice));
                                    YoYo.with(Techniques.FadeInUp).duration(650).repeat(0).playOn(findViewById(R.id.layout_dropText));

                                    // Visibility is set in the same step as the animations, so the
                                    // views appear as they animate in rather than before.
                                    receiveButton.setVisibility(View.VISIBLE);
                                    prizeImage.setVisibility(View.VISIBLE);
                                    textName.setVisibility(View.VISIBLE);
                                    textPrice.setVisibility(View.VISIBLE);
                                    findViewById(R.id.layout_dropText).setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, 800);

                    // Receive becomes clickable 1250 ms after the open, while the 1200 ms prize
                    // landing is finishing.
                    final Handler receiveButtonHandler = new Handler();
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            receiveButtonHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    receiveButton.setEnabled(true);
                                }
                            });
                        }
                    }, 1250);
                    // CODE FOR RE-ENABLING ANIMATIONS FOR "BACK"


                    final Handler backAnimation = new Handler();
                    // Restores the back gate at 1390 ms, after the last prize animation has ended.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            backAnimation.post(new Runnable() {
                                @Override
                                public void run() {
                                    backAnimationCounter++;
                                }
                            });
                        }
                    }, 1390);
                }
                // DISABLING THE STYLING OF CRATE OPENING
                else if (fastOpenCounter == 1) {
                    // Fast opening swaps the two faces at once: the prize side becomes visible and
                    // the crate side is removed with GONE, with no timers and no change to the
                    // back gate.
                    receiveButton.setVisibility(View.VISIBLE);
                    prizeImage.setVisibility(View.VISIBLE);
                    textName.setVisibility(View.VISIBLE);
                    textPrice.setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_dropText).setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                    crateTrack.setVisibility(View.GONE);
                    crateImage.setVisibility(View.GONE);
                    bPCrate.setVisibility(View.GONE);

                }

                // INCREASING COUNTERS AGAIN
                adCounter++;
                exitAnimationCounter++;
                crateTrackCounter++;

                // Zero volume when muted; otherwise the open sound plays at log1 ≈ 0.973.
                if (muteButtonCounter >= 1) {
                    openSong.setVolume(0, 0);
                } else {

                    openSong.setVolume(log1, log1);
                }
                openSong.start();

            }
        });
        // END OF 'OPEN' BUTTON



        // IF 'RECEIVE' BUTTON CLICKED
        receiveButton.setOnClickListener(new View.OnClickListener() {

            // Receiving adds nothing to the wallet, BP or counts. It only swaps the prize face
            // back to a fresh crate and plays the second sound.
            @Override
            public void onClick(View v) {
                // Runs on every receive in both modes. It resets the crate image
                // and sets the crate number and BP price before those views return. This handler
                // also lowers exitAnimationCounter, undoing the open's increment.
                receiveCrate();

                // IF OPENING ANIMATION IS SET "ON"
                if (fastOpenCounter == 0) {
                    // DISABLING ANIMATIONS FOR "BACK"
                    backAnimationCounter--;
                    // The back gate goes to 0 again while the prize leaves; the 1350 ms timer
                    // below restores it.
                    YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.prizeImage));
                    YoYo.with(Techniques.FadeOutDown).duration(700).repeat(0).playOn(findViewById(R.id.receiveButton));
                    YoYo.with(Techniques.FadeOutUp).duration(600).repeat(0).playOn(findViewById(R.id.textName));
                    YoYo.with(Techniques.FadeOutDown).duration(600).repeat(0).playOn(findViewById(R.id.textPrice));
                    YoYo.with(Techniques.FadeOutDown).duration(600).repeat(0).playOn(findViewById(R.id.layout_dropText));
                    // Receive stays disabled until the next open enables it, and open comes back
                    // at 1290 ms.
                    receiveButton.setEnabled(false);

                    // LAST PART OF ANIMATION
                    final Handler handler = new Handler();
                    // At 800 ms the crate side lands and the prize image and receive button are
                    // removed with GONE.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    YoYo.with(Techniques.Landing).duration(700).repeat(0).playOn(findViewById(R.id.crateTrack));
                                    YoYo.with(Techniques.FadeInDown).duration(700).repeat(0).playOn(findViewById(R.id.crateTrack));
                                    YoYo.with(Techniques.Landing).duration(850).repeat(0).playOn(findViewById(R.id.crateImage));
                                    YoYo.with(Techniques.Landing).duration(700).repeat(0).playOn(findViewById(R.id.bPCrate));
                                    YoYo.with(Techniques.Landing).duration(700).repeat(0).playOn(findViewById(R.id.bPCrate));
                                    YoYo.with(Techniques.FadeInUp).duration(700).repeat(0).playOn(findViewById(R.id.bPCrate));
                                    YoYo.with(Techniques.Landing).duration(700).repeat(0).playOn(findViewById(R.id.openButton));
                                    YoYo.with(Techniques.FadeInUp).duration(700).repeat(0).playOn(findViewById(R.id.openButton));
                                    // crateTrack and bPCrate are not made visible here; their own
                                    // landing animations at this step bring them back on screen.
                                    crateImage.setVisibility(View.VISIBLE);
                                    openButton.setVisibility(View.VISIBLE);

                                    prizeImage.setVisibility(View.GONE);
                                    receiveButton.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 800);

                    // CODE FOR RE-ENABLING ANIMATIONS FOR "BACK"
                    final Handler enableOpenButton = new Handler();
                    // Open becomes clickable again 1290 ms after receive, after the 850 ms crate
                    // landing has ended.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            enableOpenButton.post(new Runnable() {
                                @Override
                                public void run() {
                                    openButton.setEnabled(true);
                                }
                            });
                        }
                    }, 1290);

                    // Restores the back gate at 1350 ms, just after open is re-enabled.
                    final Handler backAnimation = new Handler();
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            backAnimation.post(new Runnable() {
                                @Override
                                public void run() {
                                    backAnimationCounter++;
                                }
                            });
                        }
                    }, 1350);
                }
                // IF OPENING ANIMATION IS SET "OFF"
                else if (fastOpenCounter == 1) {
                    // Instant swap back: the crate side becomes visible, the prize image and
                    // receive button are GONE, and the item texts are INVISIBLE.
                    crateImage.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.VISIBLE);
                    crateTrack.setVisibility(View.VISIBLE);
                    bPCrate.setVisibility(View.VISIBLE);
                    prizeImage.setVisibility(View.GONE);
                    receiveButton.setVisibility(View.GONE);
                    textName.setVisibility(View.INVISIBLE);
                    textPrice.setVisibility(View.INVISIBLE);
                    findViewById(R.id.layout_dropText).setVisibility(View.INVISIBLE);
                }

                // RETURNING TO PREVIOUS STATE FOR OPENING ANIMATION
                exitAnimationCounter--;

                // The receive sound uses 1 - log1 ≈ 0.027, far quieter than the open sound, or
                // zero when muted.
                if (muteButtonCounter >= 1) {
                    receiveSong.setVolume(0, 0);
                } else {

                    receiveSong.setVolume(1 - log1, 1 - log1);
                }
                receiveSong.start();
            }

        });


        // Lifts the back gate from 0 to 1 at 925 ms after creation, after the 900 ms entrance
        // fades have ended.
        final Handler handler1 = new Handler();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler1.post(new Runnable() {
                    @Override
                    public void run() {
                        backAnimationCounter++;
                    }
                });
            }
        }, 925);

        // While an ad is open the music is paused, and onResume resumes it when the screen
        // returns.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (mServ != null) {
                    mServ.pauseMusic();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // An interstitial can be shown only once, so a fresh request is made as soon as
                // the shown one closes, ready for the next time adCounter reaches its threshold.
                mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("4C364764BB2F1B7329129174944AD0AE").build());
            }
        });
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. mServ is filled later by Scon when the
     * binder arrives, so it can still be null right after this call.
     */
    void doBindService() {
        bindService(new Intent(this, MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * Unbinds only when doBindService ran, so a screen that skipped the music does not unbind a
     * connection it never made.
     */
    void doUnbindService() {
        if (mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    /**
     * Receives the music service's binder and keeps mServ in step with the connection.
     */
    private ServiceConnection Scon = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // The binder is cast to MusicService.ServiceBinder to reach the service object that
            // the pause and resume calls use.
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };

    // CODE FOR ENABLING PRETTY ANIMATIONS AT START :)
    private void startAnimations() {
        // The Thread object here only serves as a Runnable: runOnUiThread calls its run(), which
        // runs the inner code on the UI thread, and no new thread is started. Each helper below
        // uses the same wrapper.
        this.runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                // The first stage fades the totals and the crate side in over 900 ms. The second
                // stage, 150 ms later, adds slide and landing effects on the same views.
                YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.bPLabel));
                YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.wallet_and_text));
                YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.crateTrack));
                YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.crateImage));
                YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.bPCrate));
                YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.openButton));
                final Handler handler = new Handler();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                YoYo.with(Techniques.FadeInDown).duration(900).repeat(0).playOn(findViewById(R.id.bPLabel));
                                YoYo.with(Techniques.FadeInDown).duration(900).repeat(0).playOn(findViewById(R.id.wallet_and_text));
                                YoYo.with(Techniques.FadeInUp).duration(900).repeat(0).playOn(findViewById(R.id.crateTrack));
                                YoYo.with(Techniques.Landing).duration(1200).repeat(0).playOn(findViewById(R.id.crateImage));
                                YoYo.with(Techniques.Landing).duration(900).repeat(0).playOn(findViewById(R.id.bPCrate));
                                YoYo.with(Techniques.FadeInUp).duration(900).repeat(0).playOn(findViewById(R.id.bPCrate));
                                YoYo.with(Techniques.Landing).duration(900).repeat(0).playOn(findViewById(R.id.openButton));
                                YoYo.with(Techniques.FadeInUp).duration(900).repeat(0).playOn(findViewById(R.id.openButton));
                            }
                        });
                    }
                }, 150);
            }
        }));
    }

    // LOADING INVENTORY DATA
    private void loadInventory() {
        // Each count lives in its own preference file with a lower-case key. A missing entry
        // yields 0, so on a first run every count starts at zero.
        this.runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                // The Context comes from getInstance, which onCreate sets before this work is
                // posted.
                Context context = Biker.getInstance();
                SharedPreferences b1 = context.getSharedPreferences("B1", MODE_PRIVATE);
                aviatorGogglesCount = b1.getInt("b1", 0);
                SharedPreferences b2 = context.getSharedPreferences("B2", MODE_PRIVATE);
                beanieGrayCount = b2.getInt("b2", 0);
                SharedPreferences b3 = context.getSharedPreferences("B3", MODE_PRIVATE);
                bikerPantsBlackCount = b3.getInt("b3", 0);
                SharedPreferences b4 = context.getSharedPreferences("B4", MODE_PRIVATE);
                bikerPantsGrayCount = b4.getInt("b4", 0);
                SharedPreferences b5 = context.getSharedPreferences("B5", MODE_PRIVATE);
                clothMaskCheckeredCount = b5.getInt("b5", 0);
                SharedPreferences b6 = context.getSharedPreferences("B6", MODE_PRIVATE);
                dirtyLongSleeveTshirtCount = b6.getInt("b6", 0);
                SharedPreferences b7 = context.getSharedPreferences("B7", MODE_PRIVATE);
                floralShirtBlackCount = b7.getInt("b7", 0);
                SharedPreferences b8 = context.getSharedPreferences("B8", MODE_PRIVATE);
                floralShirtWhiteCount = b8.getInt("b8", 0);
                SharedPreferences b9 = context.getSharedPreferences("B9", MODE_PRIVATE);
                gasMaskHalfCount = b9.getInt("b9", 0);
                SharedPreferences b10 = context.getSharedPreferences("B10", MODE_PRIVATE);
                longSleeveTshirtRedCount = b10.getInt("b10", 0);
                SharedPreferences b11 = context.getSharedPreferences("B11", MODE_PRIVATE);
                paddedJacketPurpleCount = b11.getInt("b11", 0);
                SharedPreferences b12 = context.getSharedPreferences("B12", MODE_PRIVATE);
                patrolCapBrownCount = b12.getInt("b12", 0);
                SharedPreferences b13 = context.getSharedPreferences("B13", MODE_PRIVATE);
                patrolCapGrayCount = b13.getInt("b13", 0);
                SharedPreferences b14 = context.getSharedPreferences("B14", MODE_PRIVATE);
                polkaDotTshirtCount = b14.getInt("b14", 0);
                SharedPreferences b15 = context.getSharedPreferences("B15", MODE_PRIVATE);
                princessTankTopCount = b15.getInt("b15", 0);
                SharedPreferences b16 = context.getSharedPreferences("B16", MODE_PRIVATE);
                raglanShirtCount = b16.getInt("b16", 0);
                SharedPreferences b17 = context.getSharedPreferences("B17", MODE_PRIVATE);
                schoolShoesBlackCount = b17.getInt("b17", 0);
                SharedPreferences b18 = context.getSharedPreferences("B18", MODE_PRIVATE);
                schoolShoesBrownCount = b18.getInt("b18", 0);
                SharedPreferences b19 = context.getSharedPreferences("B19", MODE_PRIVATE);
                skinnyJeansKhakiCount = b19.getInt("b19", 0);
                SharedPreferences b20 = context.getSharedPreferences("B20", MODE_PRIVATE);
                skinnyJeansPinkCount = b20.getInt("b20", 0);
                SharedPreferences b21 = context.getSharedPreferences("B21", MODE_PRIVATE);
                sleevelessJacketBlackCount = b21.getInt("b21", 0);
                SharedPreferences b22 = context.getSharedPreferences("B22", MODE_PRIVATE);
                sleevelessJacketBrownCount = b22.getInt("b22", 0);
                SharedPreferences b23 = context.getSharedPreferences("B23", MODE_PRIVATE);
                sleevelessTurtleneckCount = b23.getInt("b23", 0);
                SharedPreferences b24 = context.getSharedPreferences("B24", MODE_PRIVATE);
                sleevelessTurtleneckRedCount = b24.getInt("b24", 0);
                SharedPreferences b25 = context.getSharedPreferences("B25", MODE_PRIVATE);
                sneakersBlackCount = b25.getInt("b25", 0);
                SharedPreferences b26 = context.getSharedPreferences("B26", MODE_PRIVATE);
                pinkStripedTshirtCount = b26.getInt("b26", 0);


                // The two first-open flags load here as well, with the same 0 default.
                SharedPreferences flagPrefs = context.getSharedPreferences("iC", MODE_PRIVATE);
                inventoryCounter = flagPrefs.getInt("ic", 0);
                SharedPreferences bC = context.getSharedPreferences("BikerCounter", MODE_PRIVATE);
                bikerCounter = bC.getInt("bikerCounter", 0);
            }
        }));
    }

    private void saveInventory() {
        // Writes every count to the same file and key that loadInventory reads, then both flags:
        // 28 commits, each written to disk before it returns. It is called from onPause on the UI
        // thread, so the writes finish before onPause goes on to save wallet and BP.
        this.runOnUiThread(new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void run() {
                SharedPreferences b1 = getSharedPreferences("B1", MODE_PRIVATE);
                SharedPreferences.Editor saveB1 = b1.edit();
                saveB1.putInt("b1", aviatorGogglesCount);
                saveB1.commit();
                SharedPreferences b2 = getSharedPreferences("B2", MODE_PRIVATE);
                SharedPreferences.Editor saveB2 = b2.edit();
                saveB2.putInt("b2", beanieGrayCount);
                saveB2.commit();
                SharedPreferences b3 = getSharedPreferences("B3", MODE_PRIVATE);
                SharedPreferences.Editor saveB3 = b3.edit();
                saveB3.putInt("b3", bikerPantsBlackCount);
                saveB3.commit();
                SharedPreferences b4 = getSharedPreferences("B4", MODE_PRIVATE);
                SharedPreferences.Editor saveB4 = b4.edit();
                saveB4.putInt("b4", bikerPantsGrayCount);
                saveB4.commit();
                SharedPreferences b5 = getSharedPreferences("B5", MODE_PRIVATE);
                SharedPreferences.Editor saveB5 = b5.edit();
                saveB5.putInt("b5", clothMaskCheckeredCount);
                saveB5.commit();
                SharedPreferences b6 = getSharedPreferences("B6", MODE_PRIVATE);
                SharedPreferences.Editor saveB6 = b6.edit();
                saveB6.putInt("b6", dirtyLongSleeveTshirtCount);
                saveB6.commit();
                SharedPreferences b7 = getSharedPreferences("B7", MODE_PRIVATE);
                SharedPreferences.Editor saveB7 = b7.edit();
                saveB7.putInt("b7", floralShirtBlackCount);
                saveB7.commit();
                SharedPreferences b8 = getSharedPreferences("B8", MODE_PRIVATE);
                SharedPreferences.Editor saveB8 = b8.edit();
                saveB8.putInt("b8", floralShirtWhiteCount);
                saveB8.commit();
                SharedPreferences b9 = getSharedPreferences("B9", MODE_PRIVATE);
                SharedPreferences.Editor saveB9 = b9.edit();
                saveB9.putInt("b9", gasMaskHalfCount);
                saveB9.commit();
                SharedPreferences b10 = getSharedPreferences("B10", MODE_PRIVATE);
                SharedPreferences.Editor saveB10 = b10.edit();
                saveB10.putInt("b10", longSleeveTshirtRedCount);
                saveB10.commit();
                SharedPreferences b11 = getSharedPreferences("B11", MODE_PRIVATE);
                SharedPreferences.Editor saveB11 = b11.edit();
                saveB11.putInt("b11", paddedJacketPurpleCount);
                saveB11.commit();
                SharedPreferences b12 = getSharedPreferences("B12", MODE_PRIVATE);
                SharedPreferences.Editor saveB12 = b12.edit();
                saveB12.putInt("b12", patrolCapBrownCount);
                saveB12.commit();
                SharedPreferences b13 = getSharedPreferences("B13", MODE_PRIVATE);
                SharedPreferences.Editor saveB13 = b13.edit();
                saveB13.putInt("b13", patrolCapGrayCount);
                saveB13.commit();
                SharedPreferences b14 = getSharedPreferences("B14", MODE_PRIVATE);
                SharedPreferences.Editor saveB14 = b14.edit();
                saveB14.putInt("b14", polkaDotTshirtCount);
                saveB14.commit();
                SharedPreferences b15 = getSharedPreferences("B15", MODE_PRIVATE);
                SharedPreferences.Editor saveB15 = b15.edit();
                saveB15.putInt("b15", princessTankTopCount);
                saveB15.commit();
                SharedPreferences b16 = getSharedPreferences("B16", MODE_PRIVATE);
                SharedPreferences.Editor saveB16 = b16.edit();
                saveB16.putInt("b16", raglanShirtCount);
                saveB16.commit();
                SharedPreferences b17 = getSharedPreferences("B17", MODE_PRIVATE);
                SharedPreferences.Editor saveB17 = b17.edit();
                saveB17.putInt("b17", schoolShoesBlackCount);
                saveB17.commit();
                SharedPreferences b18 = getSharedPreferences("B18", MODE_PRIVATE);
                SharedPreferences.Editor saveB18 = b18.edit();
                saveB18.putInt("b18", schoolShoesBrownCount);
                saveB18.commit();
                SharedPreferences b19 = getSharedPreferences("B19", MODE_PRIVATE);
                SharedPreferences.Editor saveB19 = b19.edit();
                saveB19.putInt("b19", skinnyJeansKhakiCount);
                saveB19.commit();
                SharedPreferences b20 = getSharedPreferences("B20", MODE_PRIVATE);
                SharedPreferences.Editor saveB20 = b20.edit();
                saveB20.putInt("b20", skinnyJeansPinkCount);
                saveB20.commit();
                SharedPreferences b21 = getSharedPreferences("B21", MODE_PRIVATE);
                SharedPreferences.Editor saveB21 = b21.edit();
                saveB21.putInt("b21", sleevelessJacketBlackCount);
                saveB21.commit();
                SharedPreferences b22 = getSharedPreferences("B22", MODE_PRIVATE);
                SharedPreferences.Editor saveB22 = b22.edit();
                saveB22.putInt("b22", sleevelessJacketBrownCount);
                saveB22.commit();
                SharedPreferences b23 = getSharedPreferences("B23", MODE_PRIVATE);
                SharedPreferences.Editor saveB23 = b23.edit();
                saveB23.putInt("b23", sleevelessTurtleneckCount);
                saveB23.commit();
                SharedPreferences b24 = getSharedPreferences("B24", MODE_PRIVATE);
                SharedPreferences.Editor saveB24 = b24.edit();
                saveB24.putInt("b24", sleevelessTurtleneckRedCount);
                saveB24.commit();
                SharedPreferences b25 = getSharedPreferences("B25", MODE_PRIVATE);
                SharedPreferences.Editor saveB25 = b25.edit();
                saveB25.putInt("b25", sneakersBlackCount);
                saveB25.commit();
                SharedPreferences b26 = getSharedPreferences("B26", MODE_PRIVATE);
                SharedPreferences.Editor saveB26 = b26.edit();
                saveB26.putInt("b26", pinkStripedTshirtCount);
                saveB26.commit();


                SharedPreferences flagPrefs = getSharedPreferences("iC", MODE_PRIVATE);
                SharedPreferences.Editor saveIC = flagPrefs.edit();
                saveIC.putInt("ic", inventoryCounter);
                saveIC.commit();

                SharedPreferences bikerCount = getSharedPreferences("BikerCounter", MODE_PRIVATE);
                SharedPreferences.Editor saveBC = bikerCount.edit();
                saveBC.putInt("bikerCounter", bikerCounter);
                saveBC.commit();
            }
        }));
    }


    // HARD MODE GAMEPLAY
    private void hardModeOpen() {
        // Weighted pick for mode 0. It runs at once on the UI thread, shows the prize, adds its
        // price to the wallet, updates the wallet label at once or after 950 ms, and raises one
        // item count; the caller adds BP afterwards.
        this.runOnUiThread(new Thread(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {
                // Set on the first hit. If it is still false after the loop, the fallback below
                // picks an item, so every call that ends without an error awards one.
                boolean dropped = false;
                // DROP RATES // % CHANCES DROP
                double[] dropRates = {0.10, 0.14, 0.16, 0.25, 0.27, 0.33, 0.40, 0.50, 0.55, 0.60, 0.70, 0.80, 1.20, 1.30, 2.5, 4.5, 4.6, 4.7, 5.0, 5.5, 9.5, 10.0, 10.4, 11.0, 12.0, 13.0}; // Added up -> 100.00%
                // The rates run from rarest to most common and add up to 100, so the slices are
                // contiguous: the rarest covers draws below 0.10 and the last covers 87.00 up to
                // 100. Weighting each price by its rate gives an average payout of about 0.41 per
                // open. Each branch below sets a fixed drop-text string; the text is not derived
                // from the rate.
                Random random = new Random();
                // One draw in [0, 100) is walked through the rates in array order, each rate taking
                // the next slice of its width, so a rate r is an r percent chance and the first
                // hit ends the loop.
                double draw = random.nextDouble() * 100;
                // Example: a draw of 0.30 fails 0.10 and becomes 0.20, fails 0.14 and becomes
                // 0.06, then 0.16 > 0.06 hits, so the 0.16 branch awards its item.
                for (double dropRate : dropRates) {
                    // A hit means the remaining draw fell inside this rate's slice. The branches
                    // below compare dropRate with the same literal values, and all 26 are
                    // distinct, so exactly one branch matches each hit.
                    if (dropRate > draw) {
                        dropped = true;
                        try {
                            // 0.10% CHANCE
                            if (dropRate == 0.10) {
                                // Slice for draws from 0 up to 0.10, about 1 open in 1,000. At
                                // 106.84 this item adds about 0.107 to the average payout, the
                                // most of any item.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker5).into(prizeImage);
                                wallet += 106.84;
                                textName.setText("Cloth Mask (Checkered)");
                                textPrice.setText("Price: 106.84$");
                                textDrop.setText("0.01%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    // Every branch repeats this label update. The delayed task
                                    // reads the wallet field when it runs, so it shows whatever
                                    // the total is at that moment.
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                clothMaskCheckeredCount++;
                            }
                            // 0.14% CHANCE
                            if (dropRate == 0.14) {
                                // Slice for draws from about 0.10 up to 0.24, about 14 opens in
                                // 10,000. It adds about 0.038 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker21).into(prizeImage);
                                wallet += 27.38;
                                textName.setText("Sleeveless Biker Jacket");
                                textPrice.setText("Price: 27.38$");
                                textDrop.setText("0.01%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                sleevelessJacketBlackCount++;
                            }
                            // 0.16% CHANCE
                            if (dropRate == 0.16) {
                                // Slice for draws from about 0.24 up to 0.40, about 16 opens in
                                // 10,000. It adds about 0.028 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker22).into(prizeImage);
                                wallet += 17.20;
                                textName.setText("Sleeveless Biker Jacket");
                                textPrice.setText("Price: 17.20$");
                                textDrop.setText("0.01%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                sleevelessJacketBrownCount++;
                            }
                            // 0.25%
                            if (dropRate == 0.25) {
                                // Slice for draws from about 0.40 up to 0.65, about 1 open in 400.
                                // It adds about 0.043 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker1).into(prizeImage);
                                wallet += 17.27;
                                textName.setText("Aviator Goggles");
                                textPrice.setText("Price: 17.27$");
                                textDrop.setText("0.03%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                aviatorGogglesCount++;
                            }
                            // 0.27%
                            if (dropRate == 0.27) {
                                // Slice for draws from about 0.65 up to 0.92, about 27 opens in
                                // 10,000. It adds about 0.007 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker4).into(prizeImage);
                                wallet += 2.57;
                                textName.setText("Biker Pants (Gray)");
                                textPrice.setText("Price: 2.57$");
                                textDrop.setText("0.05%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                bikerPantsGrayCount++;
                            }
                            // 0.33%
                            if (dropRate == 0.33) {
                                // Slice for draws from about 0.92 up to 1.25, about 33 opens in
                                // 10,000. At 18.48 it adds about 0.061 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker7).into(prizeImage);
                                wallet += 18.48;
                                textName.setText("Floral Shirt (Black)");
                                textPrice.setText("Price: 18.48$");
                                textDrop.setText("0.05%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                floralShirtBlackCount++;
                            }
                            // 0.40%
                            if (dropRate == 0.40) {
                                // Slice for draws from about 1.25 up to 1.65, about 1 open in 250.
                                // At 0.39 it adds only about 0.002 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker11).into(prizeImage);
                                wallet += 0.39;
                                textName.setText("Padded Jacket (Purple)");
                                textPrice.setText("Price: 0.39$");
                                textDrop.setText("0.06%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                paddedJacketPurpleCount++;
                            }
                            // 0.50%
                            if (dropRate == 0.50) {
                                // Slice for draws from about 1.65 up to 2.15, about 1 open in 200.
                                // It adds about 0.040 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker15).into(prizeImage);
                                wallet += 7.93;
                                textName.setText("Princess Power Tank-top");
                                textPrice.setText("Price: 7.93$");
                                textDrop.setText("0.06%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                princessTankTopCount++;
                            }
                            // 0.55%
                            if (dropRate == 0.55) {
                                // Slice for draws from about 2.15 up to 2.70, about 55 opens in
                                // 10,000. It adds about 0.015 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker8).into(prizeImage);
                                wallet += 2.65;
                                textName.setText("Floral Shirt (White)");
                                textPrice.setText("Price: 2.65$");
                                textDrop.setText("0.26%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                floralShirtWhiteCount++;
                            }
                            // 0.60%
                            if (dropRate == 0.60) {
                                // Slice for draws from about 2.70 up to 3.30, about 6 opens in
                                // 1,000. It adds about 0.012 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker25).into(prizeImage);
                                wallet += 2.02;
                                textName.setText("Sneakers (Black)");
                                textPrice.setText("Price: 2.02$");
                                textDrop.setText("0.26%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }


                                sneakersBlackCount++;
                            }
                            // 0.70%
                            if (dropRate == 0.70) {
                                // Slice for draws from about 3.30 up to 4.00, about 7 opens in
                                // 1,000. It adds about 0.008 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker3).into(prizeImage);
                                wallet += 1.20;
                                textName.setText("Biker Pants (Black)");
                                textPrice.setText("Price: 1.20$");
                                textDrop.setText("0.40%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                bikerPantsBlackCount++;
                            }
                            // 0.80%
                            if (dropRate == 0.80) {
                                // Slice for draws from about 4.00 up to 4.80, about 1 open in 125.
                                // It adds about 0.006 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker13).into(prizeImage);
                                wallet += 0.81;
                                textName.setText("Patrol Cap (Gray)");
                                textPrice.setText("Price: 0.81$");
                                textDrop.setText("0.40%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                patrolCapGrayCount++;
                            }
                            // 1.20%
                            if (dropRate == 1.20) {
                                // Slice for draws from about 4.80 up to 6.00, about 12 opens in
                                // 1,000. It adds about 0.004 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker12).into(prizeImage);
                                wallet += 0.31;
                                textName.setText("Patrol Cap (Brown)");
                                textPrice.setText("Price: 0.31$");
                                textDrop.setText("1.20%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                patrolCapBrownCount++;
                            }
                            // 1.30%
                            if (dropRate == 1.30) {
                                // Slice for draws from about 6.00 up to 7.30, about 13 opens in
                                // 1,000. It adds about 0.002 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker23).into(prizeImage);
                                wallet += 0.14;
                                textName.setText("Sleeveless Turtleneck");
                                textPrice.setText("Price: 0.14$");
                                textDrop.setText("1.20%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                sleevelessTurtleneckCount++;
                            }
                            // 2.50%
                            if (dropRate == 2.50) {
                                // Slice for draws from about 7.30 up to 9.80, about 1 open in 40.
                                // It adds about 0.002 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker20).into(prizeImage);
                                wallet += 0.08;
                                textName.setText("Skinny Jeans (Pink)");
                                textPrice.setText("Price: 0.08$");
                                textDrop.setText("2.50%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                skinnyJeansPinkCount++;
                            }
                            // 4.50%
                            if (dropRate == 4.50) {
                                // Slice for draws from about 9.80 up to 14.30, about 9 opens in
                                // 200. It adds about 0.002 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker2).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("Beanie (Gray)");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("4.50%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                beanieGrayCount++;
                            }
                            // 4.60%
                            if (dropRate == 4.6) {
                                // Slice for draws from about 14.30 up to 18.90, about 46 opens in
                                // 1,000. It adds about 0.004 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker9).into(prizeImage);
                                wallet += 0.08;
                                textName.setText("Gas Mask (Half)");
                                textPrice.setText("Price: 0.08$");
                                textDrop.setText("4.50%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                gasMaskHalfCount++;
                            }
                            // 4.70%
                            if (dropRate == 4.7) {
                                // Slice for draws from about 18.90 up to 23.60, about 47 opens in
                                // 1,000. It adds about 0.003 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker24).into(prizeImage);
                                wallet += 0.06;
                                textName.setText("Sleeveless Turtleneck");
                                textPrice.setText("Price: 0.06$");
                                textDrop.setText("4.50%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                sleevelessTurtleneckRedCount++;
                            }
                            // 5.00%
                            if (dropRate == 5.0) {
                                // Slice for draws from about 23.60 up to 28.60, about 1 open in
                                // 20. It adds about 0.003 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker17).into(prizeImage);
                                wallet += 0.06;
                                textName.setText("School Shoes (Black)");
                                textPrice.setText("Price: 0.06$");
                                textDrop.setText("5.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                schoolShoesBlackCount++;
                            }
                            // 5.50%
                            if (dropRate == 5.5) {
                                // Slice for draws from about 28.60 up to 34.10, about 55 opens in
                                // 1,000. It adds about 0.002 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker19).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("Skinny Jeans (Khaki)");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("5.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                skinnyJeansKhakiCount++;
                            }
                            // 9.50%
                            if (dropRate == 9.5) {
                                // Slice for draws from about 34.10 up to 43.60, about 95 opens in
                                // 1,000. It adds about 0.004 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker6).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("Dirty Long-sleeved T-shirt");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("10.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                dirtyLongSleeveTshirtCount++;
                            }
                            // 10.00%
                            if (dropRate == 10.0) {
                                // Slice for draws from about 43.60 up to 53.60, about 1 open in
                                // 10. It adds about 0.004 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker14).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("Polka Dot T-shirt");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("10.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                polkaDotTshirtCount++;
                            }
                            // 10.40%
                            if (dropRate == 10.4) {
                                // Slice for draws from about 53.60 up to 64.00, about 104 opens in
                                // 1,000. It adds about 0.004 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker16).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("Raglan Shirt");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("10.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                raglanShirtCount++;
                            }
                            // 11.00%
                            if (dropRate == 11.0) {
                                // Slice for draws from about 64.00 up to 75.00, about 11 opens in
                                // 100. It adds about 0.004 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker26).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("T-shirt (Pink striped)");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("10.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                pinkStripedTshirtCount++;
                            }
                            // 12.00%
                            if (dropRate == 12.0) {
                                // Slice for draws from about 75.00 up to 87.00, about 12 opens in
                                // 100. It adds about 0.005 to the average payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker10).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("Long-sleeved T-shirt");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("15.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }

                                longSleeveTshirtRedCount++;
                            }
                            // 13.00%
                            if (dropRate == 13.0) {
                                // Slice for draws from about 87.00 up to 100, the most common item
                                // at about 13 opens in 100. It adds about 0.005 to the average
                                // payout.
                                Glide.with(Biker.this).load("").placeholder(R.drawable.biker18).into(prizeImage);
                                wallet += 0.04;
                                textName.setText("School Shoes (Brown)");
                                textPrice.setText("Price: 0.04$");
                                textDrop.setText("15.00%");
                                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                    final Handler handler = new Handler();
                                    new Timer().schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(new Runnable() {
                                                @SuppressLint("DefaultLocale")
                                                public void run() {
                                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                                }
                                            });
                                        }
                                    }, 950);
                                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                                schoolShoesBrownCount++;
                            }
                            // Leaves the loop right after the hit and skips the subtraction, so
                            // later rates are never compared.
                            break;
                        } catch (OutOfMemoryError e) {
                            // The image load is the first step in each branch, so an
                            // OutOfMemoryError there leaves the wallet and counts unchanged for
                            // that branch and brings up the same restart dialog.
                            AlertDialog.Builder builder;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                builder = new AlertDialog.Builder(Biker.this, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                builder = new AlertDialog.Builder(Biker.this);
                            }
                            builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                                    .setMessage("Press OK to restart!")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent restart = getIntent();
                                            finish();
                                            startActivity(restart);
                                        }
                                    })

                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent restart = getIntent();
                                            finish();
                                            startActivity(restart);
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_info)
                                    .show();
                        }
                    }
                    // Moves past this rate's slice, so the next rate is compared against what is
                    // left of the draw, as if the table began there.
                    draw -= dropRate;
                }


                // Reached only when the draw passes the whole table, which the rounding of the
                // rates' sum can leave. The player then gets one of the six items
                // with the highest table rates (9.5 to 13.0), each with equal chance.
                if (!dropped) {
                    Random randomNumber = new Random();
                    // nextInt(6) gives 0 to 5 with equal chance: 0 long-sleeved T-shirt, 1 brown
                    // school shoes, 2 dirty long-sleeved T-shirt, 3 polka dot T-shirt, 4 raglan
                    // shirt, 5 pink striped T-shirt. Each pays 0.04, so the fallback always adds
                    // 0.04 to the wallet.
                    int backupDrop = randomNumber.nextInt(6);
                    try {
                        if (backupDrop == 0) {
                            Glide.with(Biker.this).load("").placeholder(R.drawable.biker10).into(prizeImage);
                            wallet += 0.04;
                            textName.setText("Long-sleeved T-shirt");
                            textPrice.setText("Price: 0.04$");
                            textDrop.setText("15.00%");
                            if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                final Handler handler = new Handler();
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(new Runnable() {
                                            public void run() {
                                                walletLabel.setText(String.format(" : %.2f $", wallet));
                                            }
                                        });
                                    }
                                }, 950);
                            } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                walletLabel.setText(String.format(" : %.2f $", wallet));
                            }

                            longSleeveTshirtRedCount++;
                        } else if (backupDrop == 1) {
                            Glide.with(Biker.this).load("").placeholder(R.drawable.biker18).into(prizeImage);
                            wallet += 0.04;
                            textName.setText("School Shoes (Brown)");
                            textPrice.setText("Price: 0.04$");
                            textDrop.setText("15.00%");
                            if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                final Handler handler = new Handler();
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(new Runnable() {
                                            public void run() {
                                                walletLabel.setText(String.format(" : %.2f $", wallet));
                                            }
                                        });
                                    }
                                }, 950);
                            } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                walletLabel.setText(String.format(" : %.2f $", wallet));
                            }

                            schoolShoesBrownCount++;
                        } else if (backupDrop == 2) {
                            Glide.with(Biker.this).load("").placeholder(R.drawable.biker6).into(prizeImage);
                            wallet += 0.04;
                            textName.setText("Dirty Long-sleeved T-shirt");
                            textPrice.setText("Price: 0.04$");
                            textDrop.setText("10.00%");
                            if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                final Handler handler = new Handler();
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(new Runnable() {
                                            public void run() {
                                                walletLabel.setText(String.format(" : %.2f $", wallet));
                                            }
                                        });
                                    }
                                }, 950);
                            } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                walletLabel.setText(String.format(" : %.2f $", wallet));
                            }
                            dirtyLongSleeveTshirtCount++;
                        } else if (backupDrop == 3) {
                            Glide.with(Biker.this).load("").placeholder(R.drawable.biker14).into(prizeImage);
                            wallet += 0.04;
                            textName.setText("Polka Dot T-shirt");
                            textPrice.setText("Price: 0.04$");
                            textDrop.setText("10.00%");
                            if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                final Handler handler = new Handler();
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(new Runnable() {
                                            public void run() {
                                                walletLabel.setText(String.format(" : %.2f $", wallet));
                                            }
                                        });
                                    }
                                }, 950);
                            } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                walletLabel.setText(String.format(" : %.2f $", wallet));
                            }

                            polkaDotTshirtCount++;
                        } else if (backupDrop == 4) {
                            Glide.with(Biker.this).load("").placeholder(R.drawable.biker16).into(prizeImage);
                            wallet += 0.04;
                            textName.setText("Raglan Shirt");
                            textPrice.setText("Price: 0.04$");
                            textDrop.setText("10.00%");
                            if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                final Handler handler = new Handler();
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(new Runnable() {
                                            public void run() {
                                                walletLabel.setText(String.format(" : %.2f $", wallet));
                                            }
                                        });
                                    }
                                }, 950);
                            } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                walletLabel.setText(String.format(" : %.2f $", wallet));
                            }

                            raglanShirtCount++;
                        } else if (backupDrop == 5) {
                            Glide.with(Biker.this).load("").placeholder(R.drawable.biker26).into(prizeImage);
                            wallet += 0.04;
                            textName.setText("T-shirt (Pink striped)");
                            textPrice.setText("Price: 0.04$");
                            textDrop.setText("10.00%");
                            if (fastOpenCounter == 0) { // If "fast opening" is disabled
                                final Handler handler = new Handler();
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(new Runnable() {
                                            public void run() {
                                                walletLabel.setText(String.format(" : %.2f $", wallet));
                                            }
                                        });
                                    }
                                }, 950);
                            } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                                walletLabel.setText(String.format(" : %.2f $", wallet));
                            }
                            pinkStripedTshirtCount++;
                        }
                    } catch (OutOfMemoryError e) {
                        // Same restart dialog, shown if the fallback's image load throws
                        // OutOfMemoryError.
                        AlertDialog.Builder builder;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(Biker.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(Biker.this);
                        }
                        builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                                .setMessage("Press OK to restart!")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent restart = getIntent();
                                        finish();
                                        startActivity(restart);
                                    }
                                })

                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent restart = getIntent();
                                        finish();
                                        startActivity(restart);
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .show();
                    }
                }
            }
        }));
    }


    // EASY MODE GAMEPLAY - PICKS A RANDOM ITEM FROM THE CASE & GIVES IT TO player!
    private void easyModeOpen() {
        // Uniform pick for mode 1. Unlike hardModeOpen it also adds BP and refreshes the BP label
        // itself, and it loads the prize image last, after the counters and totals have changed.
        this.runOnUiThread(new Thread(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {
                // CREATING DROP POOL OF IMAGES & INTEGERS
                final int[] prizeDrawables = {R.drawable.biker1, R.drawable.biker2, R.drawable.biker3, R.drawable.biker4, R.drawable.biker5, R.drawable.biker6, R.drawable.biker7, R.drawable.biker8, R.drawable.biker9, R.drawable.biker10, R.drawable.biker11, R.drawable.biker12, R.drawable.biker13, R.drawable.biker14, R.drawable.biker15, R.drawable.biker16, R.drawable.biker17, R.drawable.biker18, R.drawable.biker19, R.drawable.biker20, R.drawable.biker21, R.drawable.biker22, R.drawable.biker23, R.drawable.biker24, R.drawable.biker25, R.drawable.biker26};

                // GENERATING RANDOM DROP BETWEEN 0-25
                Random random = new Random();
                // nextInt(26) returns 0 to 25 with equal chance, so every item has a 1/26 ≈ 3.85%
                // chance whatever drop text it shows. Index n selects prizeDrawables[n], which is
                // biker(n+1), and case n in both switches. The 26 prices add up to 205.79, so an
                // open pays about 7.91 on average.
                int itemIndex = random.nextInt(26);
                // The first switch sets the item texts and raises the count; the second adds the
                // price. Example: index 4 shows Cloth Mask (Checkered) at 106.84, raises
                // clothMaskCheckeredCount and adds 106.84 to the wallet.
                switch (itemIndex) {
                    // RESULTS IN...
                    case 0:
                        textName.setText("Aviator Goggles");
                        textPrice.setText("Price: 17.27$");
                        textDrop.setText("0.03%");
                        aviatorGogglesCount++;
                        break;
                    case 1:
                        textName.setText("Beanie (Gray)");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("4.50%");
                        beanieGrayCount++;
                        break;
                    case 2:
                        textName.setText("Biker Pants (Black)");
                        textPrice.setText("Price: 1.20$");
                        textDrop.setText("0.40%");
                        bikerPantsBlackCount++;
                        break;
                    case 3:
                        textName.setText("Biker Pants (Gray)");
                        textPrice.setText("Price: 2.57$");
                        textDrop.setText("0.05%");
                        bikerPantsGrayCount++;
                        break;
                    case 4:
                        textName.setText("Cloth Mask (Checkered)");
                        textPrice.setText("Price: 106.84$");
                        textDrop.setText("0.01%");
                        clothMaskCheckeredCount++;
                        break;
                    case 5:
                        textName.setText("Dirty Long-sleeved T-shirt");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("10.00%");
                        dirtyLongSleeveTshirtCount++;
                        break;
                    case 6:
                        textName.setText("Floral Shirt (Black)");
                        textPrice.setText("Price: 18.48$");
                        textDrop.setText("0.05%");
                        floralShirtBlackCount++;
                        break;
                    case 7:
                        textName.setText("Floral Shirt (White)");
                        textPrice.setText("Price: 2.65$");
                        textDrop.setText("0.26%");
                        floralShirtWhiteCount++;
                        break;
                    case 8:
                        textName.setText("Gas Mask (Half)");
                        textPrice.setText("Price: 0.08$");
                        textDrop.setText("4.50%");
                        gasMaskHalfCount++;
                        break;
                    case 9:
                        textName.setText("Long-sleeved T-shirt");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("15.00%");
                        longSleeveTshirtRedCount++;
                        break;
                    case 10:
                        textName.setText("Padded Jacket (Purple)");
                        textPrice.setText("Price: 0.39$");
                        textDrop.setText("0.06%");
                        paddedJacketPurpleCount++;
                        break;
                    case 11:
                        textName.setText("Patrol Cap (Brown)");
                        textPrice.setText("Price: 0.31$");
                        textDrop.setText("1.20%");
                        patrolCapBrownCount++;
                        break;
                    case 12:
                        textName.setText("Patrol Cap (Gray)");
                        textPrice.setText("Price: 0.81$");
                        textDrop.setText("0.40%");
                        patrolCapGrayCount++;
                        break;
                    case 13:
                        textName.setText("Polka Dot T-shirt");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("10.00%");
                        polkaDotTshirtCount++;
                        break;
                    case 14:
                        textName.setText("Princess Power Tank-top");
                        textPrice.setText("Price: 7.93$");
                        textDrop.setText("0.06%");
                        princessTankTopCount++;
                        break;
                    case 15:
                        textName.setText("Raglan Shirt");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("10.00%");
                        raglanShirtCount++;
                        break;
                    case 16:
                        textName.setText("School Shoes (Black)");
                        textPrice.setText("Price: 0.06$");
                        textDrop.setText("5.00%");
                        schoolShoesBlackCount++;
                        break;
                    case 17:
                        textName.setText("School Shoes (Brown)");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("15.00%");
                        schoolShoesBrownCount++;
                        break;
                    case 18:
                        textName.setText("Skinny Jeans (Khaki)");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("5.00%");
                        skinnyJeansKhakiCount++;
                        break;
                    case 19:
                        textName.setText("Skinny Jeans (Pink)");
                        textPrice.setText("Price: 0.08$");
                        textDrop.setText("2.50%");
                        skinnyJeansPinkCount++;
                        break;
                    case 20:
                        textName.setText("Sleeveless Jacket (Black)");
                        textPrice.setText("Price: 27.38$");
                        textDrop.setText("0.01%");
                        sleevelessJacketBlackCount++;
                        break;
                    case 21:
                        textName.setText("Sleeveless Jacket");
                        textPrice.setText("Price: 17.20$");
                        textDrop.setText("0.01%");
                        sleevelessJacketBrownCount++;
                        break;
                    case 22:
                        textName.setText("Sleeveless Turtleneck");
                        textPrice.setText("Price: 0.14$");
                        textDrop.setText("1.20%");
                        sleevelessTurtleneckCount++;
                        break;
                    case 23:
                        textName.setText("Sleeveless Turtleneck");
                        textPrice.setText("Price: 0.06$");
                        textDrop.setText("4.50%");
                        sleevelessTurtleneckRedCount++;
                        break;
                    case 24:
                        textName.setText("Sneakers (Black)");
                        textPrice.setText("Price: 2.02$");
                        textDrop.setText("0.26%");
                        sneakersBlackCount++;
                        break;
                    case 25:
                        textName.setText("T-shirt (Pink striped)");
                        textPrice.setText("Price: 0.04$");
                        textDrop.setText("10.00%");
                        pinkStripedTshirtCount++;
                        break;
                }

                // Each price here must equal the textPrice string of the same case in the first
                // switch; changing an item means editing both switches and prizeDrawables.
                switch (itemIndex) {
                    case 0:
                        wallet += 17.27;
                        break;
                    case 1:
                        wallet += 0.04;
                        break;
                    case 2:
                        wallet += 1.20;
                        break;
                    case 3:
                        wallet += 2.57;
                        break;
                    case 4:
                        wallet += 106.84;
                        break;
                    case 5:
                        wallet += 0.04;
                        break;
                    case 6:
                        wallet += 18.48;
                        break;
                    case 7:
                        wallet += 2.65;
                        break;
                    case 8:
                        wallet += 0.08;
                        break;
                    case 9:
                        wallet += 0.04;
                        break;
                    case 10:
                        wallet += 0.39;
                        break;
                    case 11:
                        wallet += 0.31;
                        break;
                    case 12:
                        wallet += 0.81;
                        break;
                    case 13:
                        wallet += 0.04;
                        break;
                    case 14:
                        wallet += 7.93;
                        break;
                    case 15:
                        wallet += 0.04;
                        break;
                    case 16:
                        wallet += 0.06;
                        break;
                    case 17:
                        wallet += 0.04;
                        break;
                    case 18:
                        wallet += 0.04;
                        break;
                    case 19:
                        wallet += 0.08;
                        break;
                    case 20:
                        wallet += 27.38;
                        break;
                    case 21:
                        wallet += 17.20;
                        break;
                    case 22:
                        wallet += 0.14;
                        break;
                    case 23:
                        wallet += 0.06;
                        break;
                    case 24:
                        wallet += 2.02;
                        break;
                    case 25:
                        wallet += 0.04;
                        break;
                }

                // RUNNING WALLET ANIMATION
                if (fastOpenCounter == 0) { // If "fast opening" is disabled
                    // The label updates after 950 ms or at once, by the fast-opening setting; the
                    // delayed task reads wallet when it runs.
                    final Handler handler = new Handler();
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                public void run() {
                                    walletLabel.setText(String.format(" : %.2f $", wallet));
                                }
                            });
                        }
                    }, 950);
                } else if (fastOpenCounter == 1) { // If "fast opening" is NOT disabled
                    walletLabel.setText(String.format(" : %.2f $", wallet));
                }

                // ADDING BP'S
                bPLabelCounter++;

                // Same tier rule as the mode-0 path in the open handler, applied here because that
                // handler adds BP only for mode 0.
                if (bPLabelCounter == 1) {
                    bP += 700;
                }
                if (bPLabelCounter == 2) {
                    bP += 1400;
                }
                if (bPLabelCounter == 3) {
                    bP += 2800;
                }
                if (bPLabelCounter == 4) {
                    bP += 4200;
                }
                if (bPLabelCounter == 5) {
                    bP += 5600;
                }
                if (bPLabelCounter >= 6) {
                    bP += 7000;
                }
                bPLabel.setText("BP : " + getFormattedAmount(bP));
                try {
                    // Uses the same index as both switches, so the image matches the name.
                    // prizeDrawables must keep 26 entries in case order.
                    Glide.with(Biker.this).load("").placeholder(prizeDrawables[itemIndex]).into(prizeImage);
                } catch (OutOfMemoryError ex) {
                    // Same restart dialog. Here it comes after the wallet, BP and count have
                    // already changed; only the prize image is missing.
                    AlertDialog.Builder builder;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(Biker.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(Biker.this);
                    }
                    builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                            .setMessage("Press OK to restart!")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent restart = getIntent();
                                    finish();
                                    startActivity(restart);
                                }
                            })

                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent restart = getIntent();
                                    finish();
                                    startActivity(restart);
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();
                }
            }
        }));
    }


    // RECEIVE CASES
    private void receiveCrate() {
        // Resets the crate face for the next open. It restores the crate image and writes the
        // title and BP value from crateTrackCounter, which the open has already advanced. Example:
        // after the first open the counter is 2, so the title reads BIKER CRATE #2 and the value
        // 1,400 BP, which is what the second open will add because bPLabelCounter is then 1.
        this.runOnUiThread(new Thread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                try {
                    // Swaps the crate image back in place of whatever the prize face left, before
                    // the crate views return.
                    Glide.with(Biker.this).load("").placeholder(R.drawable.biker_crate).into(crateImage);
                } catch (OutOfMemoryError ex) {
                    AlertDialog.Builder builder;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(Biker.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(Biker.this);
                    }
                    builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                            .setMessage("Press OK to restart!")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent restart = getIntent();
                                    finish();
                                    startActivity(restart);
                                }
                            })

                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent restart = getIntent();
                                    finish();
                                    startActivity(restart);
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .show();
                }

                crateTrack.setText("BIKER CRATE #" + crateTrackCounter);

                // Fixed strings that match the tiers in the open paths; counter values of 6 and
                // above all show 7,000 BP.
                if (crateTrackCounter == 1) {
                    bPCrate.setText("700 BP");
                }
                if (crateTrackCounter == 2) {
                    bPCrate.setText("1,400 BP");
                }
                if (crateTrackCounter == 3) {
                    bPCrate.setText("2,800 BP");
                }
                if (crateTrackCounter == 4) {
                    bPCrate.setText("4,200 BP");
                }
                if (crateTrackCounter == 5) {
                    bPCrate.setText("5,600 BP");
                }
                if (crateTrackCounter >= 6) {
                    bPCrate.setText("7,000 BP");
                }
            }
        }));
    }


    // Loads data
    private void loadData() {
        // Reads the settings and totals into fields. Every getter defaults to 0, so a first run
        // starts with music on, unmuted, animated, in mode 0, with no background video and an
        // empty wallet and BP.
        this.runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = Biker.getInstance();

                // Each setting has its own preference file and key; the values written elsewhere
                // must use the same names to be seen here.
                SharedPreferences toggle = context.getSharedPreferences("MyToggle", MODE_PRIVATE);
                toggleCounter = toggle.getInt("toggle", 0);

                SharedPreferences muteCrate = context.getSharedPreferences("MyMuteCrate", MODE_PRIVATE);
                muteButtonCounter = muteCrate.getInt("MuteCrate", 0);

                SharedPreferences fastOpen = context.getSharedPreferences("MyFastOpen", MODE_PRIVATE);
                fastOpenCounter = fastOpen.getInt("FastOpen", 0);

                SharedPreferences walletPrefs = context.getSharedPreferences("MyWallet", MODE_PRIVATE);
                // Read with getFloat to match the putFloat in onPause.
                wallet = walletPrefs.getFloat("wallet", 0);

                SharedPreferences bPPrefs = context.getSharedPreferences("MybP", MODE_PRIVATE);
                bP = bPPrefs.getInt("bP", 0);

                SharedPreferences animationPrefs = context.getSharedPreferences("MyAnimation", MODE_PRIVATE);
                bgAnimationCounter = animationPrefs.getInt("animation", 0);

                SharedPreferences hardModePrefs = context.getSharedPreferences("MyHardMode", MODE_PRIVATE);
                gameplayMode = hardModePrefs.getInt("HardMode", 0);
            }
        }));
    }


    /**
     * Three presses reset the wallet; the first two only show a countdown toast. Example: three
     * taps move the counter from 0 to 1 to 2, then the wallet is cleared and the counter returns
     * to 0. The cleared wallet is stored at the next onPause, not here.
     */
    @SuppressLint("DefaultLocale")
    public void resetWallet(View view) {
        if (resetWalletCounter == 0) {
            Toast.makeText(getApplicationContext(), "Press 2 more times to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter == 1) {
            Toast.makeText(getApplicationContext(), "Press 1 more time to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter >= 2) {
            Toast.makeText(getApplicationContext(), "Your wallet has been reset!", Toast.LENGTH_SHORT).show();
            // The label is refreshed at once; unlike an open, no delay applies here.
            wallet = 0.00f;
            walletLabel.setText(String.format(" : %.2f $", wallet));
            resetWalletCounter = 0;
        }
    }

    /**
     * Same three-press rule for BP. bPLabelCounter is not reset, so the next open still adds the
     * current tier.
     */
    @SuppressLint("SetTextI18n")
    public void resetbP(View view) {
        if (resetbPCounter == 0) {
            Toast.makeText(getApplicationContext(), "Press 2 more times to reset your BP.", Toast.LENGTH_SHORT).show();
            resetbPCounter++;
        } else if (resetbPCounter == 1) {
            Toast.makeText(getApplicationContext(), "Press 1 more time to reset your BP.", Toast.LENGTH_SHORT).show();
            resetbPCounter++;
        } else if (resetbPCounter >= 2) {
            Toast.makeText(getApplicationContext(), "Your BP has been reset!", Toast.LENGTH_SHORT).show();
            bP = 0;
            bPLabel.setText("BP : " + getFormattedAmount(bP));
            resetbPCounter = 0;
        }
    }


    // ONPAUSE CODE
    @SuppressLint("ApplySharedPref")
    @Override
    protected void onPause() {
        // Saves on every pause: item counts through saveInventory, then wallet and BP, each
        // committed before returning. The video and both click sounds pause first.
        super.onPause();

        // VIDEO BACKGROUND CODE
        if (bgAnimationCounter >= 1) {
            // Guarded by the same setting that decided whether player was assigned.
            player.pause();
        }
        openSong.pause();
        receiveSong.pause();
        // Runs at once because onPause is on the UI thread, so all 28 commits finish before the
        // wallet and BP writes below.
        saveInventory();
        // isScreenOn is false when the display is off, and only then is the music paused here;
        // leaving by the home key is handled by mHomeWatcher instead.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isScreenOn = powerManager != null && powerManager.isScreenOn();
        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
        // Stored in the same file and key that loadData reads, so the next creation shows this
        // total.
        SharedPreferences walletPrefs = getSharedPreferences("MyWallet", MODE_PRIVATE);
        SharedPreferences.Editor saveWallet = walletPrefs.edit();
        saveWallet.putFloat("wallet", wallet);
        saveWallet.commit();

        // BP is stored with putInt in MybP, read back by loadData with the same key.
        SharedPreferences bPPrefs = getSharedPreferences("MybP", MODE_PRIVATE);
        SharedPreferences.Editor saveBP = bPPrefs.edit();
        saveBP.putInt("bP", bP);

        saveBP.commit();

    }

    // ONRESUME CODE
    @Override
    protected void onResume() {
        // Restarts the video when enabled and resumes the music if the service is bound. Before
        // the binder arrives mServ is null, and resuming is skipped.
        super.onResume();
        // Resumes background video and music
        if (bgAnimationCounter >= 1) {
            player.start();
        }
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }


    @Override
    protected void onDestroy() {
        // Tears down in reverse of setup: stops the home watcher, releases the two sounds, then
        // unbinds and stops the music service.
        super.onDestroy();
        // Only a request; the runtime may ignore it.
        Runtime.getRuntime().gc();
        mHomeWatcher.stopWatch();
        openSong.release();
        receiveSong.release();
        // Unbinding before stopService lets the stop take effect, since a service with bound
        // clients stays running.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }


    @SuppressLint("ApplySharedPref")
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour without calling super: back does nothing unless the
        // gate is exactly 1, that is, outside every animation window.
        if (backAnimationCounter == 1) {
            // VIDEO BACKGROUND CODE
            if (bgAnimationCounter >= 1) {
                // The video is released at once, before the 950 ms exit animation.
                player.release();
            }

            // Chooses which face to animate out: the crate side when nothing is open, the prize
            // side after an open that has not been received.
            if (exitAnimationCounter == 0) {
                YoYo.with(Techniques.FadeOutUp).duration(900).repeat(0).playOn(findViewById(R.id.bPLabel));
                YoYo.with(Techniques.FadeOutUp).duration(900).repeat(0).playOn(findViewById(R.id.wallet_and_text));
                YoYo.with(Techniques.FadeOutUp).duration(800).repeat(0).playOn(findViewById(R.id.crateTrack));
                YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.crateImage));
                YoYo.with(Techniques.FadeOutDown).duration(900).repeat(0).playOn(findViewById(R.id.bPCrate));
                YoYo.with(Techniques.FadeOutDown).duration(900).repeat(0).playOn(findViewById(R.id.openButton));
                YoYo.with(Techniques.FadeOut).duration(900).repeat(0).playOn(findViewById(R.id.transpCrateRectangle));
            } else if (exitAnimationCounter == 1) {
                YoYo.with(Techniques.FadeOutUp).duration(900).repeat(0).playOn(findViewById(R.id.bPLabel));
                YoYo.with(Techniques.FadeOutUp).duration(900).repeat(0).playOn(findViewById(R.id.wallet_and_text));
                YoYo.with(Techniques.TakingOff).duration(950).repeat(0).playOn(findViewById(R.id.prizeImage));
                YoYo.with(Techniques.FadeOutDown).duration(900).repeat(0).playOn(findViewById(R.id.receiveButton));
                YoYo.with(Techniques.FadeOutUp).duration(900).repeat(0).playOn(findViewById(R.id.textName));
                YoYo.with(Techniques.FadeOutDown).duration(900).repeat(0).playOn(findViewById(R.id.textPrice));
                YoYo.with(Techniques.FadeOutDown).duration(900).repeat(0).playOn(findViewById(R.id.layout_dropText));
                YoYo.with(Techniques.FadeOut).duration(900).repeat(0).playOn(findViewById(R.id.transpCrateRectangle));
            }
            // After the 950 ms exit animation, the three image views are rebound through Glide,
            // the crate selection screen starts and this one finishes with a custom transition.
            final Handler handler = new Handler();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(Biker.this).load("").placeholder(0).into(crateImage);
                            Glide.with(Biker.this).load("").placeholder(0).into(prizeImage);
                            Glide.with(Biker.this).load("").placeholder(0).into(crateRectangle);
                            // The next screen is started before finish(), so the transition set on
                            // the following line applies to this change.
                            Intent exitActivity = new Intent(Biker.this, SelectCrateActivity.class);
                            Biker.this.startActivity(exitActivity);
                            Biker.this.finish();
                            Biker.this.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            }, 950);

            // Closes the gate right away, so further back presses during the 950 ms wait do not
            // schedule a second exit.
            backAnimationCounter = 0;
        }
    }

    /**
     * Empty callbacks required by EasyVideoCallback; only the prepared, error and retry callbacks
     * react.
     */
    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        // Autoplay is turned on once the source is ready, so the looping video begins without
        // controls.
        player.setAutoPlay(true);
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        // On an error the player is started again, using the instance passed to the callback.
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        // A retry is handled the same way as an error: the passed player is started again.
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }
}
