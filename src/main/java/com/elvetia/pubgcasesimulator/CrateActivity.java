/*
 * Runs the screen that opens one crate. A subclass fills the item table in setUpCrate, and
 * onCreate then restores settings, wallet, BP and per-item counts from SharedPreferences and wires
 * the Open and Receive buttons. Open draws an item, either weighted or uniform, adds its price to
 * the wallet and a growing BP step, and swaps the crate views for the prize views. Receive brings
 * back the crate with the next crate number. Many of the timed steps use a Timer whose task posts
 * to a main-thread Handler. Shared int counters link these handlers to onBackPressed, deciding
 * when Back may act and which exit animation plays. onPause writes the counts, wallet and BP back,
 * and a bound music service is paused and resumed around Home presses, ads, screen-off and resume.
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
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for opening one crate, with the rules of the Biker screen written once. Each crate is a
 * short subclass that gives its title, crate image and item table in setUpCrate. Each open draws
 * one item: from the table in hard mode, uniformly in easy mode. The item's price goes into the
 * wallet and BP grows per open. Per-item counts are kept in the preference files that the
 * inventories read.
 */
public abstract class CrateActivity extends AppCompatActivity implements EasyVideoCallback {

    /**
     * One row of a crate's table. The count is stored in preference file "file" under key "key",
     * the names the clothes or weapons inventory reads it from.
     */
    static class CrateItem {
        /**
         * name is shown as the prize title, and dropText is shown as the rate label. dropText is
         * also the source of dropRate, so it must be a number with an optional percent sign, such
         * as "1.40%".
         */
        String name, dropText, file, key;
        /**
         * Listed rate in percent, parsed from dropText. hardModeDraw uses it as the width of this
         * row's slice of [0, 100), so a row's chance in hard mode equals this number in percent.
         */
        double dropRate;
        /**
         * Wallet credit for one draw of this row, set once in addItem by priceOf.
         */
        float price;
        /**
         * Drawable resource id loaded into prizeImage when this row is drawn.
         */
        int image;
        /**
         * Replaced by the stored value in loadInventory. awardItem adds one per draw, and
         * saveInventory writes it back under file and key.
         */
        int count = 0;
    }

    // SET BY EACH CRATE IN setUpCrate
    /**
     * Title before the crate number, e.g. "WANDERER CRATE #".
     */
    String crateTitle;
    /**
     * Drawable resource id of the crate picture, loaded on entry and again by receiveCrate after
     * each receive.
     */
    int crateDrawable;
    /**
     * Preference file of the crate's counter, e.g. "WandererCounter"; its key is "wandererCounter".
     */
    String crateCounterFile, crateCounterKey;
    /**
     * Weapon crates set iWepC/iwepc on an open, which the weapons inventory reads. Clothes crates
     * set iC/ic, as Biker does.
     */
    boolean weaponCrate = false;
    /**
     * The table in ascending order of listed rate, as the crate's item list shows it.
     */
    final ArrayList<CrateItem> crateItems = new ArrayList<>();

    /**
     * Loaded in onCreate and requested again in onAdClosed, so a fresh ad can be ready for the
     * next open that is due one.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned only when bgAnimationCounter >= 1. onPause, onResume and onBackPressed each check
     * that same condition before using it.
     */
    private EasyVideoPlayer player;
    ImageView crateImage, crateRectangle, prizeImage;
    MediaPlayer openSong, receiveSong;
    TextView walletLabel, bPLabel, bPCrate, textName, textPrice, textDrop, textDropRate, crateTrack;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, which is why every
     * call on it is null-checked.
     */
    private MusicService mServ;

    // The counters below mean what they mean in Biker.
    int exitAnimationCounter = 0;
    /**
     * Back acts only when this is exactly 1. The 925 ms timer in onCreate raises it from 0 to 1,
     * each animated open or receive lowers it and a later timer raises it again, and onBackPressed
     * sets it back to 0.
     */
    int backAnimationCounter = 0;
    /**
     * 0 runs the open and receive swaps as timed animations with locked buttons. 1 switches the
     * views at once.
     */
    int fastOpenCounter = 0;
    /**
     * 0 makes onCreate bind and start the music service. Any other value leaves mServ null, so the
     * pause and resume calls do nothing.
     */
    int toggleCounter = 0;
    /**
     * 0 selects hardModeDraw and 1 selects easyModeDraw in the open handler.
     */
    int gameplayMode = 0;
    /**
     * Persisted flag read back in loadInventory. The first open sets it to 1, and it is stored
     * under iC/ic or under iWepC/iwepc, depending on weaponCrate.
     */
    int inventoryCounter = 0;
    /**
     * Persisted per-crate flag stored under crateCounterFile and crateCounterKey. The first open
     * sets it to 1.
     */
    int crateCounter = 0;
    /**
     * 1 or more turns on the looping background video, and 0 hides the player view.
     */
    int bgAnimationCounter = 0;
    /**
     * Battle points shown in bPLabel. The value is loaded from MybP, raised by addBP, zeroed by
     * resetbP and saved in onPause.
     */
    int bP = 0;
    /**
     * Sum of the prices of every prize drawn. It is loaded from MyWallet and saved in onPause.
     */
    float wallet = 0.00f;
    /**
     * Crate number shown after crateTitle. It starts at 1, rises on each open and is displayed by
     * the next receive, so it stays one ahead of the opens made in this activity.
     */
    int crateTrackCounter = 1;
    /**
     * Counts opens in this activity and is never persisted, so the BP schedule in addBP starts
     * again at 700 each time the screen is created.
     */
    int bPLabelCounter = 0;
    /**
     * Taps toward a BP reset; see resetbP.
     */
    int resetbPCounter = 0;
    /**
     * Taps toward a wallet reset; see resetWallet.
     */
    int resetWalletCounter = 0;
    /**
     * Opens since the last ad was shown. It is checked before it is incremented, so it reads 2 at
     * the third open.
     */
    int adCounter = 0;
    /**
     * 1 or more keeps both click sounds at volume 0.
     */
    int muteButtonCounter = 0;
    /**
     * Only feeds log1 below.
     */
    int maxVolume = 50;
    /**
     * log1 = ln(45) / ln(50) ≈ 3.807 / 3.912 ≈ 0.973. The open sound plays at that volume and the
     * receive sound at 1 - log1 ≈ 0.027.
     */
    float log1 = (float) (Math.log(maxVolume - 5) / Math.log(maxVolume));

    /**
     * Shared by hardModeDraw and easyModeDraw.
     */
    Random random = new Random();
    /**
     * Set by doBindService and checked by doUnbindService, so unbindService is called at most once
     * per bind.
     */
    private boolean mIsBound = false;
    /**
     * Created and started in onCreate, stopped in onDestroy.
     */
    HomeWatcher mHomeWatcher;

    /**
     * Fills crateTitle, crateDrawable, crateCounterFile, crateCounterKey, weaponCrate and the table.
     */
    protected abstract void setUpCrate();

    /**
     * Adds a row to the table. The price comes from the listed rate (see priceOf) and the
     * preference key is the file name in lower case ("C18" is read under "c18").
     */
    void addItem(String name, String dropText, int image, String file) {
        CrateItem item = new CrateItem();
        item.name = name;
        item.dropText = dropText;
        // The percent sign is stripped before parsing, so "1.40%" becomes 1.40. A label that is
        // still not numeric after that throws NumberFormatException while the crate is being set
        // up.
        item.dropRate = Double.parseDouble(dropText.replace("%", ""));
        // Example: 1.40 lies in the (0.60, 1.40] band, so the price is 0.23.
        item.price = priceOf(item.dropRate);
        item.image = image;
        item.file = file;
        // Locale.US keeps the lower-casing from changing with the device language, so "C18" always
        // becomes "c18".
        item.key = file.toLowerCase(Locale.US);
        // Insertion order matters. hardModeDraw walks the rows in this order and takes its
        // fallback from the last six.
        crateItems.add(item);
    }

    /**
     * Price of an item with the given listed rate in percent: the mean of Biker's prices at each
     * rate Biker lists, and for a rate Biker doesn't list, the nearest listed one.
     */
    static float priceOf(double dropRate) {
        // Bands are tested from the top, so a rate gets the first band whose upper bound it does
        // not exceed. For example, 0.0128 gives 50.47, 0.51 gives 1.01 (above 0.32, not above
        // 0.60) and 25 gives 0.04. Zero and negative rates also land in the first band.
        if (dropRate <= 0.0128) {
            return 50.47f;
        } else if (dropRate <= 0.03) {
            return 17.27f;
        } else if (dropRate <= 0.05) {
            return 10.53f;
        } else if (dropRate <= 0.08) {
            return 4.16f;
        } else if (dropRate <= 0.32) {
            return 2.34f;
        } else if (dropRate <= 0.60) {
            return 1.01f;
        } else if (dropRate <= 1.40) {
            return 0.23f;
        } else if (dropRate <= 3.00) {
            return 0.08f;
        } else if (dropRate <= 4.50) {
            return 0.06f;
        } else if (dropRate <= 7.00) {
            return 0.05f;
        }
        // Any rate above 7.00, including 100 or more.
        return 0.04f;
    }

    // METHOD USED FOR FORMATTING INTEGERS TO BE LOOKING CLEANER, FOR EXAMPLE: '8000'(int) => '8,000'(string)
    private String getFormattedAmount(int amount) {
        // Locale.US fixes comma grouping, so the label looks the same on every device.
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpCrate must run after setContentView and before loadInventory, which iterates the
        // table and reads the counter file and key that setUpCrate fills.
        setContentView(R.layout.activity_crates);
        setUpCrate();

        // Runs before the view fields are assigned. This works only because it looks each view up
        // by id itself.
        startAnimations();
        // loadData must come before the checks below on toggleCounter and bgAnimationCounter and
        // before the labels that show wallet and bP.
        loadData();
        loadInventory();

        // Binding is what lets mServ be set. startService also starts the service on its own,
        // which is why onDestroy both unbinds and calls stopService.
        if (toggleCounter == 0) {
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        // VIDEO BACKGROUND CODE
        if (bgAnimationCounter >= 1) {
            // The player view is shown and set to loop the raw video without controls. onPrepared
            // then turns on auto-play.
            findViewById(R.id.player).setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gasm2);
            player = findViewById(R.id.player);
            player.setCallback(this);
            player.setSource(uri);
            player.disableControls();
            player.setAutoFullscreen(true);
            player.setLoop(true);
        } else if (bgAnimationCounter == 0) {
            // With the video off, the view is hidden and player stays null.
            findViewById(R.id.player).setVisibility(View.GONE);
        }

        // The ad is requested at once, so it has time to load before the third open.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build());

        // INITIALIZING TEXT-LABELS & TEXT
        walletLabel = findViewById(R.id.walletLabel);
        bPLabel = findViewById(R.id.bPLabel);
        bPCrate = findViewById(R.id.bPCrate);
        textName = findViewById(R.id.textName);
        textPrice = findViewById(R.id.textPrice);
        crateTrack = findViewById(R.id.crateTrack);
        textDrop = findViewById(R.id.textDrop);
        textDropRate = findViewById(R.id.textDropRate);

        // Shows crate number 1 on entry.
        crateTrack.setText(crateTitle + crateTrackCounter);
        // Uses the default locale, so the decimal separator here can differ from textPrice, which
        // awardItem formats with Locale.US.
        walletLabel.setText(String.format(" : %.2f $", wallet));
        bPLabel.setText("BP : " + getFormattedAmount(bP));

        // CUSTOM FONT CODE
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bombardier.ttf");
        crateTrack.setTypeface(custom_font);
        bPCrate.setTypeface(custom_font);
        bPLabel.setTypeface(custom_font);
        walletLabel.setTypeface(custom_font);
        textName.setTypeface(custom_font);
        textPrice.setTypeface(custom_font);
        textDrop.setTypeface(custom_font);
        textDropRate.setTypeface(custom_font);

        prizeImage = findViewById(R.id.prizeImage);
        crateImage = findViewById(R.id.crateImage);
        crateRectangle = findViewById(R.id.transpCrateRectangle);
        ImageView walletImage = findViewById(R.id.walletImage);
        final Button openButton = findViewById(R.id.openButton);
        final Button receiveButton = findViewById(R.id.receiveButton);
        // An OutOfMemoryError while loading the three images offers a restart instead of ending
        // the app.
        try {
            Glide.with(this).load("").placeholder(crateDrawable).into(crateImage);
            Glide.with(this).load("").placeholder(R.drawable.white_wallet).into(walletImage);
            Glide.with(this).load("").placeholder(R.drawable.open_crate_rectangle).into(crateRectangle);
        } catch (OutOfMemoryError ex) {
            showRestartDialog();
        }

        // HIDING VIEWS UNTIL THE START ANIMATION
        prizeImage.setVisibility(View.INVISIBLE);
        // Everything starts hidden so the entry animations reveal it. The prize views stay hidden
        // until the first open.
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

        // The views appear at 200 ms, just after the second wave of startAnimations.
        final Handler handler = new Handler();
        // A Timer runs its task on a background thread, so the view changes are posted to a
        // Handler created here on the main thread. Every other Timer in this class uses the same
        // pattern.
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

        // Both a Home press and a long press pause the music. onResume starts it again.
        mHomeWatcher = new HomeWatcher(this);
        // The listener acts only once mServ is bound. Before that a Home press leaves the music as
        // it is.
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

        // Both sounds start silent. The click handlers set their volume right before each start.
        openSong = MediaPlayer.create(this, R.raw.open);
        openSong.setVolume(0, 0);
        receiveSong = MediaPlayer.create(this, R.raw.receive);
        receiveSong.setVolume(0, 0);

        // Open stays disabled for 750 ms after creation, while the entry animations run.
        openButton.setEnabled(false);
        // While Open is disabled, a tap neither draws nor moves any counter.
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
            @Override
            public void onClick(View v) {
                // The first ad can show on the third open, and after that on every second open.
                if (adCounter >= 2) {
                    // Opens 1 and 2 see 0 and 1. Open 3 sees 2, shows the ad and resets the
                    // counter, and the ++ below makes it 1, so open 5 sees 2 again. An ad that has
                    // not loaded leaves the counter rising, so the ad shows at the first open
                    // after it loads.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        adCounter = 0;
                    }
                }

                // Both flags only ever go from 0 to 1. saveInventory persists them in onPause.
                if (inventoryCounter == 0) {
                    inventoryCounter++;
                }
                if (crateCounter == 0) {
                    crateCounter++;
                }

                // awardItem fills the prize views and the wallet before the animations below
                // reveal them.
                try {
                    // gameplayMode 0 is hard mode (table draw) and 1 is easy mode (uniform pick).
                    if (gameplayMode == 0) {
                        // A weighted draw, then this open's BP step.
                        awardItem(hardModeDraw());
                        addBP();
                    } else if (gameplayMode == 1) {
                        // A uniform draw, then the same BP step as hard mode.
                        awardItem(easyModeDraw());
                        addBP();
                    }
                } catch (OutOfMemoryError ex) {
                    // The same restart dialog as the image loads in onCreate.
                    showRestartDialog();
                }

                // IF "OPENING ANIMATION" IS ENABLED
                if (fastOpenCounter == 0) {
                    // Back is ignored from here until the 1,390 ms timer below restores the
                    // counter.
                    backAnimationCounter--;
                    YoYo.with(Techniques.FadeOutUp).duration(650).repeat(0).playOn(findViewById(R.id.crateTrack));
                    YoYo.with(Techniques.TakingOff).duration(850).repeat(0).playOn(findViewById(R.id.crateImage));
                    YoYo.with(Techniques.FadeOutDown).duration(650).repeat(0).playOn(findViewById(R.id.bPCrate));
                    YoYo.with(Techniques.FadeOutDown).duration(650).repeat(0).playOn(findViewById(R.id.openButton));
                    // Both buttons are locked during the swap. Receive unlocks at 1,250 ms, but
                    // Open stays locked until after the next receive.
                    openButton.setEnabled(false);
                    receiveButton.setEnabled(false);

                    // At 800 ms the prize views are made visible and animated in.
                    final Handler handler = new Handler();
                    // The 800 ms delay lets the crate fade-outs, which last 650 to 850 ms, finish
                    // before the prize lands.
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

                                    receiveButton.setVisibility(View.VISIBLE);
                                    prizeImage.setVisibility(View.VISIBLE);
                                    textName.setVisibility(View.VISIBLE);
                                    textPrice.setVisibility(View.VISIBLE);
                                    findViewById(R.id.layout_dropText).setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, 800);

                    // Receive becomes clickable at 1,250 ms and Back acts again at 1,390 ms.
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
                    }, 1390);
                }
                // DISABLING THE STYLING OF CRATE OPENING
                else if (fastOpenCounter == 1) {
                    // Fast mode swaps the crate views for the prize views at once, with no timers
                    // and no button locks, and leaves backAnimationCounter unchanged.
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

                // exitAnimationCounter becomes 1, so Back now plays the prize exit.
                // crateTrackCounter moves to the number that receiveCrate will show.
                adCounter++;
                exitAnimationCounter++;
                crateTrackCounter++;

                // muteButtonCounter >= 1 keeps the sound silent.
                if (muteButtonCounter >= 1) {
                    openSong.setVolume(0, 0);
                } else {
                    // log1 is about 0.973 of full volume.
                    openSong.setVolume(log1, log1);
                }
                openSong.start();
            }
        });

        // IF 'RECEIVE' BUTTON CLICKED
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the crate image and texts while they are still hidden, before they
                // animate back in.
                receiveCrate();

                // IF OPENING ANIMATION IS SET "ON"
                if (fastOpenCounter == 0) {
                    // Lowered until the 1,350 ms timer below restores it.
                    backAnimationCounter--;
                    YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.prizeImage));
                    YoYo.with(Techniques.FadeOutDown).duration(700).repeat(0).playOn(findViewById(R.id.receiveButton));
                    YoYo.with(Techniques.FadeOutUp).duration(600).repeat(0).playOn(findViewById(R.id.textName));
                    YoYo.with(Techniques.FadeOutDown).duration(600).repeat(0).playOn(findViewById(R.id.textPrice));
                    YoYo.with(Techniques.FadeOutDown).duration(600).repeat(0).playOn(findViewById(R.id.layout_dropText));
                    // Locked so a second tap cannot run receiveCrate and the exit counter twice
                    // for one open.
                    receiveButton.setEnabled(false);

                    // At 800 ms the crate views return.
                    final Handler handler = new Handler();
                    // Waits 800 ms so the 600 to 900 ms prize fade-outs are mostly done before the
                    // crate returns.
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
                                    YoYo.with(Techniques.FadeInUp).duration(700).repeat(0).playOn(findViewById(R.id.bPCrate));
                                    YoYo.with(Techniques.Landing).duration(700).repeat(0).playOn(findViewById(R.id.openButton));
                                    YoYo.with(Techniques.FadeInUp).duration(700).repeat(0).playOn(findViewById(R.id.openButton));
                                    crateImage.setVisibility(View.VISIBLE);
                                    openButton.setVisibility(View.VISIBLE);

                                    prizeImage.setVisibility(View.GONE);
                                    receiveButton.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 800);

                    // Open comes back at 1,290 ms and Back at 1,350 ms.
                    final Handler enableOpenButton = new Handler();
                    // Open unlocks only after the crate views have landed, so a new open cannot
                    // start mid-animation.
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
                    // Fast mode restores the crate views at once. The text views become INVISIBLE
                    // rather than GONE, so they keep their layout space.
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

                // Back to 0, so Back now plays the crate exit.
                exitAnimationCounter--;

                if (muteButtonCounter >= 1) {
                    receiveSong.setVolume(0, 0);
                } else {
                    // 1 - log1 is about 0.027, far quieter than the open sound.
                    receiveSong.setVolume(1 - log1, 1 - log1);
                }
                receiveSong.start();
            }
        });

        // Back does nothing for the first 925 ms while the entry animations play.
        final Handler handler1 = new Handler();
        // Open unlocks at 750 ms, so an open can land before this fires. The counter then dips to
        // -1 and still ends at 1 once both timers have fired.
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

        // An interstitial covering the screen pauses the music; onResume resumes it.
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
                // A new request after each close keeps an ad loading for the next open that is due
                // one.
                mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build());
            }
        });
    }

    /**
     * Hard mode: one draw in [0, 100) walked through the rows in the table's order, each row
     * taking the next slice of its listed rate's width. When the draw passes the whole table,
     * one of the six rows with the highest listed rates, each equally likely (the backup drop).
     */
    CrateItem hardModeDraw() {
        // nextDouble lies in [0, 1), so draw lies in [0, 100). Trace with rows 0.0128 and 0.03
        // first: a draw of 0.02 is not below 0.0128, so it drops to 0.0072, and row two's 0.03
        // exceeds that, so row two is returned.
        double draw = random.nextDouble() * 100;
        for (CrateItem item : crateItems) {
            if (item.dropRate > draw) {
                return item;
            }
            // Subtracting makes each row's test local to its own slice, so the order of rows
            // changes which draws map to a row but not the row's chance.
            draw -= item.dropRate;
        }
        // Reached with probability 100 minus the sum of all rates, for example 40% when the rates
        // total 60. It picks uniformly among the last six rows of the list, so the table needs at
        // least six rows.
        return crateItems.get(crateItems.size() - 6 + random.nextInt(6));
    }

    /**
     * Easy mode: every row equally likely.
     */
    CrateItem easyModeDraw() {
        // Needs a non-empty table. The listed rates play no part in this pick.
        return crateItems.get(random.nextInt(crateItems.size()));
    }

    // SHOWS THE PRIZE, PAYS ITS PRICE INTO THE WALLET AND COUNTS IT
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void awardItem(CrateItem item) {
        // Only prepares the prize views. The open handler decides when they become visible.
        Glide.with(this).load("").placeholder(item.image).into(prizeImage);
        // The price is credited on the draw, not on receive.
        wallet += item.price;
        textName.setText(item.name);
        // Locale.US prints a dot, so a price of 0.23 shows as "Price: 0.23$".
        textPrice.setText(String.format(Locale.US, "Price: %.2f$", item.price));
        textDrop.setText(item.dropText);
        // Counted in memory only. saveInventory writes it to preferences in onPause.
        item.count++;

        // With animations on, the label waits 950 ms, until after the prize appears at 800 ms.
        if (fastOpenCounter == 0) {
            final Handler handler = new Handler();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            // Reads wallet when the timer fires, so it shows the total at that
                            // moment.
                            walletLabel.setText(String.format(" : %.2f $", wallet));
                        }
                    });
                }
            }, 950);
        } else if (fastOpenCounter == 1) {
            walletLabel.setText(String.format(" : %.2f $", wallet));
        }
    }

    // ADDING BP'S: 700, 1,400, 2,800, 4,200, 5,600, then 7,000 from the sixth open in this activity
    @SuppressLint("SetTextI18n")
    private void addBP() {
        // Trace: the first three opens add 700, 1,400 and 2,800, for 4,900 BP in all, and each
        // open from the sixth adds 7,000.
        bPLabelCounter++;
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
        // Refreshed at once, unlike the wallet label, which waits in animated mode.
        bPLabel.setText("BP : " + getFormattedAmount(bP));
    }

    // RECEIVE: RESETS THE CRATE IMAGE, THE CRATE NUMBER AND THE BP THE NEXT OPEN ADDS
    @SuppressLint("SetTextI18n")
    private void receiveCrate() {
        try {
            Glide.with(this).load("").placeholder(crateDrawable).into(crateImage);
        } catch (OutOfMemoryError ex) {
            showRestartDialog();
        }
        // The open already raised crateTrackCounter, so after the first open this shows #2.
        crateTrack.setText(crateTitle + crateTrackCounter);
        // In modes 0 and 1 crateTrackCounter equals bPLabelCounter + 1, so each text is the amount
        // addBP adds on the next open. For example, 2 shows "1,400 BP", and the second open adds
        // 1,400.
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

    // Both buttons finish this activity and relaunch it with the intent that started it.
    private void showRestartDialog() {
        AlertDialog.Builder builder;
        // Lollipop and later get the Material alert dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // Both buttons share this listener, so either choice restarts the screen with the intent
        // that started it.
        DialogInterface.OnClickListener restartListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent restart = getIntent();
                // The new instance loads counts, wallet and BP again from preferences.
                finish();
                startActivity(restart);
            }
        };
        builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                .setMessage("Press OK to restart!")
                .setPositiveButton(android.R.string.yes, restartListener)
                .setNegativeButton(android.R.string.no, restartListener)
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
    }

    void doBindService() {
        // BIND_AUTO_CREATE creates the service if needed. mServ is filled later, in
        // onServiceConnected.
        bindService(new Intent(this, MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            // Guarded by mIsBound, so repeated calls do not unbind twice.
            unbindService(Scon);
            mIsBound = false;
        }
    }

    private ServiceConnection Scon = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Casts the binder to MusicService.ServiceBinder to reach the service instance used
            // for pause and resume.
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };

    // CODE FOR ENABLING PRETTY ANIMATIONS AT START :)
    private void startAnimations() {
        // The first wave fades in the top bar, crate and button together. The second wave, at 150
        // ms, adds the slide and landing motions.
        YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.bPLabel));
        YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.wallet_and_text));
        YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.crateTrack));
        YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.crateImage));
        YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.bPCrate));
        YoYo.with(Techniques.FadeIn).duration(900).repeat(0).playOn(findViewById(R.id.openButton));
        final Handler handler = new Handler();
        // Fires 50 ms before onCreate makes the hidden views visible at 200 ms.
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

    // LOADING INVENTORY DATA: each count from its file and key, and the two open flags
    private void loadInventory() {
        // A missing key reads as 0, so an item never drawn starts at 0.
        for (CrateItem item : crateItems) {
            SharedPreferences itemPrefs = getSharedPreferences(item.file, MODE_PRIVATE);
            item.count = itemPrefs.getInt(item.key, 0);
        }
        // saveInventory repeats this same choice of file and key; both must change together.
        SharedPreferences flagPrefs = weaponCrate ? getSharedPreferences("iWepC", MODE_PRIVATE) : getSharedPreferences("iC", MODE_PRIVATE);
        inventoryCounter = weaponCrate ? flagPrefs.getInt("iwepc", 0) : flagPrefs.getInt("ic", 0);
        SharedPreferences crateCounterPrefs = getSharedPreferences(crateCounterFile, MODE_PRIVATE);
        crateCounter = crateCounterPrefs.getInt(crateCounterKey, 0);
    }

    // Writes every count and the two flags with commit(), under the names loadInventory reads.
    @SuppressLint("ApplySharedPref")
    private void saveInventory() {
        // commit writes synchronously, one write per item, so every count is on disk before
        // onPause returns.
        for (CrateItem item : crateItems) {
            SharedPreferences itemPrefs = getSharedPreferences(item.file, MODE_PRIVATE);
            SharedPreferences.Editor saveCount = itemPrefs.edit();
            saveCount.putInt(item.key, item.count);
            saveCount.commit();
        }
        SharedPreferences flagPrefs = weaponCrate ? getSharedPreferences("iWepC", MODE_PRIVATE) : getSharedPreferences("iC", MODE_PRIVATE);
        SharedPreferences.Editor saveIC = flagPrefs.edit();
        // Writes the flag under the same key that loadInventory reads for this crate kind.
        saveIC.putInt(weaponCrate ? "iwepc" : "ic", inventoryCounter);
        saveIC.commit();

        SharedPreferences crateCounterPrefs = getSharedPreferences(crateCounterFile, MODE_PRIVATE);
        SharedPreferences.Editor saveCC = crateCounterPrefs.edit();
        saveCC.putInt(crateCounterKey, crateCounter);
        saveCC.commit();
    }

    // Loads the shared values. A missing key reads as 0: music on, sound on, open animations on,
    // background video off, hard mode, an empty wallet and 0 BP.
    private void loadData() {
        // Every value here is only read. This class writes back only wallet and bP, in onPause.
        SharedPreferences toggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = toggle.getInt("toggle", 0);

        SharedPreferences muteCrate = getSharedPreferences("MyMuteCrate", MODE_PRIVATE);
        muteButtonCounter = muteCrate.getInt("MuteCrate", 0);

        SharedPreferences fastOpen = getSharedPreferences("MyFastOpen", MODE_PRIVATE);
        fastOpenCounter = fastOpen.getInt("FastOpen", 0);

        SharedPreferences walletPrefs = getSharedPreferences("MyWallet", MODE_PRIVATE);
        // Stored and restored as a float, so the wallet keeps float precision.
        wallet = walletPrefs.getFloat("wallet", 0);

        SharedPreferences bPPrefs = getSharedPreferences("MybP", MODE_PRIVATE);
        bP = bPPrefs.getInt("bP", 0);

        SharedPreferences animationPrefs = getSharedPreferences("MyAnimation", MODE_PRIVATE);
        bgAnimationCounter = animationPrefs.getInt("animation", 0);

        SharedPreferences hardModePrefs = getSharedPreferences("MyHardMode", MODE_PRIVATE);
        gameplayMode = hardModePrefs.getInt("HardMode", 0);
    }

    /**
     * The public method with a single View argument matches the android:onClick handler form.
     */
    @SuppressLint("DefaultLocale")
    public void resetWallet(View view) {
        // Three taps reset the wallet: the first two only count, and the third zeroes it.
        if (resetWalletCounter == 0) {
            Toast.makeText(getApplicationContext(), "Press 2 more times to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter == 1) {
            Toast.makeText(getApplicationContext(), "Press 1 more time to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter >= 2) {
            Toast.makeText(getApplicationContext(), "Your wallet has been reset!", Toast.LENGTH_SHORT).show();
            // The zero is saved only when onPause next runs.
            wallet = 0.00f;
            walletLabel.setText(String.format(" : %.2f $", wallet));
            resetWalletCounter = 0;
        }
    }

    @SuppressLint("SetTextI18n")
    public void resetbP(View view) {
        // Same three-tap pattern as resetWallet, applied to bP.
        if (resetbPCounter == 0) {
            Toast.makeText(getApplicationContext(), "Press 2 more times to reset your BP.", Toast.LENGTH_SHORT).show();
            resetbPCounter++;
        } else if (resetbPCounter == 1) {
            Toast.makeText(getApplicationContext(), "Press 1 more time to reset your BP.", Toast.LENGTH_SHORT).show();
            resetbPCounter++;
        } else if (resetbPCounter >= 2) {
            Toast.makeText(getApplicationContext(), "Your BP has been reset!", Toast.LENGTH_SHORT).show();
            // The zero is saved only when onPause next runs.
            bP = 0;
            bPLabel.setText("BP : " + getFormattedAmount(bP));
            resetbPCounter = 0;
        }
    }

    // ONPAUSE CODE: inventory, wallet and bP are written with commit()
    @SuppressLint("ApplySharedPref")
    @Override
    protected void onPause() {
        // onPause runs on every way out of the screen, including finish, so this is where all
        // state is saved.
        super.onPause();
        if (bgAnimationCounter >= 1) {
            player.pause();
        }
        openSong.pause();
        receiveSong.pause();
        // Counts and flags are committed before the wallet and BP writes below.
        saveInventory();
        // With the screen off the music is paused. With the screen on it keeps playing.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A null PowerManager counts as screen off and pauses the music.
        boolean isScreenOn = powerManager != null && powerManager.isScreenOn();
        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
        // Uses the same file and key that loadData reads.
        SharedPreferences walletPrefs = getSharedPreferences("MyWallet", MODE_PRIVATE);
        SharedPreferences.Editor saveWallet = walletPrefs.edit();
        saveWallet.putFloat("wallet", wallet);
        saveWallet.commit();

        SharedPreferences bPPrefs = getSharedPreferences("MybP", MODE_PRIVATE);
        SharedPreferences.Editor saveBP = bPPrefs.edit();
        saveBP.putInt("bP", bP);
        saveBP.commit();
    }

    @Override
    protected void onResume() {
        // Resumes the video and the music paused by Home, an ad or screen-off.
        super.onResume();
        if (bgAnimationCounter >= 1) {
            player.start();
        }
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a request to the VM; collection is not guaranteed.
        Runtime.getRuntime().gc();
        mHomeWatcher.stopWatch();
        // The two sound players are released only here.
        openSong.release();
        receiveSong.release();
        doUnbindService();
        // Pairs with the startService in onCreate.
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed() {
        // Acts only after the 925 ms entry delay and while no open or receive animation runs.
        if (backAnimationCounter == 1) {
            // The video is released at once, before the 950 ms exit delay.
            if (bgAnimationCounter >= 1) {
                player.release();
            }

            // 0 means the crate is showing and 1 means a prize is showing.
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
            // After the 950 ms exit animations the selection screen starts.
            final Handler handler = new Handler();
            // The 950 ms wait covers the longest exit animation.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(CrateActivity.this).load("").placeholder(0).into(crateImage);
                            Glide.with(CrateActivity.this).load("").placeholder(0).into(prizeImage);
                            Glide.with(CrateActivity.this).load("").placeholder(0).into(crateRectangle);
                            // Starts the selection screen and finishes this one, so Back does not
                            // return here through the back stack. The custom transition replaces
                            // the default one.
                            Intent exitActivity = new Intent(CrateActivity.this, SelectCrateActivity.class);
                            CrateActivity.this.startActivity(exitActivity);
                            CrateActivity.this.finish();
                            CrateActivity.this.overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            }, 950);

            // Set at once, so further Back presses during the 950 ms wait are ignored.
            backAnimationCounter = 0;
        }
    }

    /**
     * The player callbacks left empty need no action on this screen.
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
        // Auto-play is enabled once the source is prepared, so the loop starts without controls.
        player.setAutoPlay(true);
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        // On an error or a retry the player is simply started again.
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
    }
}
