/*
 * Runs the crate selection screen. onCreate restores the wallet, BP, key count, crate number and
 * both pager positions from SharedPreferences, then attaches listeners to two ViewPagers that
 * update the crate titles, the get-crate button colour and the saved page on each swipe. Keys come
 * from rewarded video ads: onRewarded raises the count and onPause writes it back. A bound
 * MusicService plays music when the stored toggle is 0, and a looping EasyVideoPlayer background
 * plays when the animation setting is at least 1; the lifecycle methods pause, resume and tear
 * both down. Timers post back to main-thread Handlers to delay the entry animations and the exit
 * to StartActivity.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.onurkaganaldemir.ktoastlib.KToast;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity receives both the rewarded ad callbacks (registered in onCreate) and the video
 * player callbacks, so the empty and non-empty listener methods further down are called by those
 * libraries.
 */
public class SelectCrateActivity extends AppCompatActivity implements RewardedVideoAdListener, EasyVideoCallback {
    /**
     * viewPagerStart shows the five drawables in lstCratesStart, and viewPagerUp shows the six in
     * lstCratesUp, which the code labels as the bottom pager; the names do not match the
     * positions.
     */
    ViewPager viewPagerStart, viewPagerUp;
    PageIndicatorView pageIndicatorViewStart, pageIndicatorView;
    TextView randomCrateText, crateName, getCrateText, getCrateTextRed, keyNumber, walletLabel, bPLabel;
    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;
    /**
     * viewPagerCounterUp and viewPagerCounterDown hold the selected page index plus one, with 0
     * meaning nothing saved yet. The reset counters count presses toward a three-press reset.
     * ad_loadCounter is 1 after a key tap found no ad and 2 after a failed load.
     * userLeftApplication counts home presses and ad click-throughs, and any nonzero value stops
     * the interstitial from showing.
     */
    int viewPagerCounterUp = 0, viewPagerCounterDown = 0, resetWalletCounter = 0, resetbPCounter = 0, ad_loadCounter = 0,
            ad_loadFailed = 0, randomCrateNumber = 1, userLeftApplication = 0, key = 0, toggleCounter = 0, pressedCheck = 0, bP = 0;
    HomeWatcher mHomeWatcher;
    /**
     * True between onResume and onPause; onAdLoaded checks it so the interstitial is shown only
     * while this screen is in the foreground.
     */
    private boolean isRunning;
    /**
     * Stored as a float in the MyWallet preferences and shown with two decimals; this screen only
     * reads it or resets it to 0.
     */
    private float wallet = 0;
    private EasyVideoPlayer player;
    /**
     * Drawable resource ids passed to the adapters; the order of each list fixes the page order,
     * so index i is page i and pairs with the title set for position i in the matching listener.
     */
    List<Integer> lstCratesUp = new ArrayList<>();
    List<Integer> lstCratesStart = new ArrayList<>();
    int bgAnimationCounter = 0;
    /**
     * Set to 1 by the first back press, so later presses return at once while the exit delay runs.
     */
    int backCounter = 0;
    /**
     * Set by Scon once the bind completes and cleared on disconnect; it stays null when the music
     * toggle is off, which is why every use checks for null.
     */
    private MusicService mServ;

    /**
     * True only after doBindService, so doUnbindService skips unbindService when music was never
     * bound.
     */
    private boolean mIsBound = false;
    private ServiceConnection Scon = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to MusicService.ServiceBinder; a binder of any other type would
            // throw ClassCastException here.
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };

    /**
     * Groups digits with US separators whatever the device locale is; for example 1234567 becomes
     * 1,234,567.
     */
    private String getFormattedAmount(int amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    /**
     * The order of steps matters. Animations start before state loads, preferences are read before
     * the labels that show them, and each pager's listener is attached only after its saved page
     * is restored, so the restore itself does not fire onPageSelected and rewrite the stored
     * value.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_crate);

        startAnimations();

        // The interstitial is created and its load started before anything else is read; the
        // listener set in loadInterstitialAd shows it when it loads if the screen is running and
        // the user has not left.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        loadInterstitialAd();

        // Each value lives in its own preferences file under its own key. The defaults are what a
        // first launch sees: toggle 0 (music started), crate number 1, empty wallet, 0 BP, 0 keys
        // and no video background.
        SharedPreferences togglePrefs = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = togglePrefs.getInt("toggle", 0);

        SharedPreferences crateNumberPrefs = getSharedPreferences("MyCrateNumber", MODE_PRIVATE);
        randomCrateNumber = crateNumberPrefs.getInt("crateNumber", 1);

        SharedPreferences walletPrefs = getSharedPreferences("MyWallet", MODE_PRIVATE);
        wallet = walletPrefs.getFloat("wallet", 0);

        SharedPreferences bPPrefs = getSharedPreferences("MybP", MODE_PRIVATE);
        bP = bPPrefs.getInt("bP",0);

        SharedPreferences keyPrefs = getSharedPreferences("MyKeys", MODE_PRIVATE);
        key = keyPrefs.getInt("keys", 0);

        SharedPreferences animationPrefs = getSharedPreferences("MyAnimation", MODE_PRIVATE);
        bgAnimationCounter = animationPrefs.getInt("animation", 0);

        // Sets the first button colour from the key count: red with no keys, normal with one or
        // more. The bottom pager restore further down can override this for the saved page.
        if (key == 0) {
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.VISIBLE);
            findViewById(R.id.getCrateRectangle).setVisibility(View.GONE);
        } else if (key >= 1) {
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
        }

        // Binding provides mServ for pausing and resuming, while startService keeps the service
        // running as a started service; onDestroy undoes both.
        if (toggleCounter == 0) {
            doBindService();
            Intent musicCreator = new Intent();
            musicCreator.setClass(SelectCrateActivity.this, MusicService.class);
            startService(musicCreator);
        }

        // The looping video background is set up only when the animation setting is 1 or more.
        // Otherwise player stays null, so every later player call repeats this same check.
        if (bgAnimationCounter >= 1) {
            findViewById(R.id.player).setVisibility(View.VISIBLE);
            // The raw video is addressed by an android.resource URI built from the package name
            // and the resource id.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gasm2);
            player = findViewById(R.id.player);
            player.setCallback(this);
            player.setSource(uri);
            player.disableControls();
            player.setAutoFullscreen(true);
            player.setLoop(true);
        }else if (bgAnimationCounter == 0){
            findViewById(R.id.player).setVisibility(View.GONE);
        }

        // The first rewarded load starts right away, so an ad can be ready on the first key tap if
        // the load finishes in time.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        ImageView randomRectangleImage = findViewById(R.id.transpRandomRectangle);
        ImageView crateRectangleImage = findViewById(R.id.transpCrateRectangle);
        ImageView walletImage = findViewById(R.id.walletImage);
        ImageView keyImage = findViewById(R.id.whiteKey);
        ImageView plusImage = findViewById(R.id.plusImage);
        // The frame images are set through Glide placeholders; an OutOfMemoryError here is caught
        // and answered with a restart dialog instead of a crash.
        try {
            Glide.with(this).load("").placeholder(R.drawable.random_crate_rectangle).into(randomRectangleImage);
            Glide.with(this).load("").placeholder(R.drawable.crate_rectangle).into(crateRectangleImage);
            Glide.with(this).load("").placeholder(R.drawable.white_key).into(keyImage);
            Glide.with(this).load("").placeholder(R.drawable.plus).into(plusImage);
            Glide.with(this).load("").placeholder(R.drawable.white_wallet).into(walletImage);

        } catch (OutOfMemoryError e) {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            // Both buttons do the same thing: finish this activity and start it again with the
            // same intent.
            builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                    .setMessage("Press OK to restart!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
        }
        walletLabel = findViewById(R.id.walletLabel);
        bPLabel = findViewById(R.id.bPLabel);
        randomCrateText = findViewById(R.id.randomCrateText);
        crateName = findViewById(R.id.crateName);
        getCrateText = findViewById(R.id.getCrateText);
        getCrateTextRed = findViewById(R.id.getCrateTextRed);
        keyNumber = findViewById(R.id.keyNumber);

        // Uses the default locale for the decimal mark; for example a wallet of 12.5 shows as " :
        // 12.50 $" under a US locale.
        walletLabel.setText(String.format(" : %.2f $", wallet));
        bPLabel.setText("BP : "+getFormattedAmount(bP));
        keyNumber.setText("" + key);
        randomCrateText.setText("RANDOM CRATE #" + randomCrateNumber);
        // The bombardier font is applied to all seven labels below.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/bombardier.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/moonshiner_regular.otf");
        bPLabel.setTypeface(customFont);
        walletLabel.setTypeface(customFont);
        randomCrateText.setTypeface(customFont);
        crateName.setTypeface(customFont);
        getCrateText.setTypeface(customFont);
        getCrateTextRed.setTypeface(customFont);
        keyNumber.setTypeface(customFont);

        // A home press or long press pauses the music and increments userLeftApplication. From
        // then on, onAdLoaded will not show the interstitial for this instance.
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
                userLeftApplication++;
            }

            @Override
            public void onHomeLongPressed() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
                userLeftApplication++;
            }
        });
        mHomeWatcher.startWatch();

        // The Handler is created here on the main thread. After 950 ms the timer thread cancels
        // its Timer and posts the pressedCheck increment back to the UI thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        pressedCheck++;
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 950);

        //Start ViewPager
        lstCratesStart.add(R.drawable.random_crate);
        lstCratesStart.add(R.drawable.fever_menu_crate);
        lstCratesStart.add(R.drawable.triumph_menu_crate);
        lstCratesStart.add(R.drawable.raider_menu_crate);
        lstCratesStart.add(R.drawable.equinox_menu_crate);

        pageIndicatorViewStart = findViewById(R.id.pageIndicatorViewStart);
        // The start pager uses ViewPagerAdapterUp and the bottom pager uses ViewPagerAdapterDown;
        // each adapter gets its drawable list and this activity.
        ViewPagerAdapterUp adapterUp = new ViewPagerAdapterUp(lstCratesStart, SelectCrateActivity.this);
        viewPagerStart = findViewById(R.id.viewPagerStart);
        viewPagerStart.setAdapter(adapterUp);
        // Hard-coded to match the five drawables added above; adding a crate means changing this
        // count and the branches in both the restore block and the listener.
        pageIndicatorViewStart.setCount(5);
        pageIndicatorViewStart.setAnimationType(AnimationType.SCALE);

        // viewPagerCounterUp still holds its initial 0 at this point, so the first dot is selected
        // before the saved value is read.
        if (viewPagerCounterUp == 0) {
            pageIndicatorViewStart.setSelection(0);
        }

        // Restores the saved page. The stored value is the index plus one, so a saved 4 selects
        // index 3 with the title RAIDER CRATE. A value of 0 or outside 1 to 5 leaves the pager on
        // its first page with the title already set above.
        SharedPreferences topPagerPrefs = getSharedPreferences("MyViewPagerCounterS", MODE_PRIVATE);
        viewPagerCounterUp = topPagerPrefs.getInt("ViewPagerCounterS", 0);

        if (viewPagerCounterUp == 1) {
            viewPagerStart.setCurrentItem(0);
            pageIndicatorViewStart.setSelection(0);

            randomCrateText.setText("RANDOM CRATE #" + randomCrateNumber);

        } else if (viewPagerCounterUp == 2) {
            viewPagerStart.setCurrentItem(1);
            pageIndicatorViewStart.setSelection(1);

            randomCrateText.setText("FEVER CRATE");

        } else if (viewPagerCounterUp == 3) {
            viewPagerStart.setCurrentItem(2);
            pageIndicatorViewStart.setSelection(2);

            randomCrateText.setText("TRIUMPH CRATE");

        } else if (viewPagerCounterUp == 4) {
            viewPagerStart.setCurrentItem(3);
            pageIndicatorViewStart.setSelection(3);

            randomCrateText.setText("RAIDER CRATE");

        } else if (viewPagerCounterUp == 5) {
            viewPagerStart.setCurrentItem(4);
            pageIndicatorViewStart.setSelection(4);

            randomCrateText.setText("EQUINOX CRATE");

        }
        viewPagerStart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @SuppressLint("ApplySharedPref")
            public void onPageSelected(int position) {
                // Each branch maps position p to counter p + 1 with the matching title, and
                // replays a 900 ms fade-in on the title.
                if (position == 0) {
                    viewPagerCounterUp = 1;

                    YoYo.with(Techniques.FadeInUp)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.randomCrateText));
                    randomCrateText.setText("RANDOM CRATE #" + randomCrateNumber);

                } else if (position == 1) {
                    viewPagerCounterUp = 2;

                    YoYo.with(Techniques.FadeInUp)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.randomCrateText));
                    randomCrateText.setText("FEVER CRATE");

                } else if (position == 2) {
                    viewPagerCounterUp = 3;

                    YoYo.with(Techniques.FadeInUp)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.randomCrateText));
                    randomCrateText.setText("TRIUMPH CRATE");

                } else if (position == 3) {
                    viewPagerCounterUp = 4;

                    YoYo.with(Techniques.FadeInUp)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.randomCrateText));
                    randomCrateText.setText("RAIDER CRATE");

                } else if (position == 4) {
                    viewPagerCounterUp = 5;

                    YoYo.with(Techniques.FadeInUp)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.randomCrateText));
                    randomCrateText.setText("EQUINOX CRATE");

                }
                // commit writes synchronously on the main thread, so the page is stored before the
                // listener returns; the restore block reads it on the next onCreate.
                SharedPreferences topPagerPrefs = getSharedPreferences("MyViewPagerCounterS", MODE_PRIVATE);
                SharedPreferences.Editor editor = topPagerPrefs.edit();
                editor.putInt("ViewPagerCounterS", viewPagerCounterUp);
                editor.commit();
            }


        });

        //Start Bottom ViewPager
        lstCratesUp.add(R.drawable.menu_desperado_crate);
        lstCratesUp.add(R.drawable.menu_militia_crate);
        lstCratesUp.add(R.drawable.menu_biker_crate);
        lstCratesUp.add(R.drawable.menu_survivor_crate);
        lstCratesUp.add(R.drawable.menu_wanderer_crate);
        lstCratesUp.add(R.drawable.menu_gamescom_crate);

        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        ViewPagerAdapterDown adapterDown = new ViewPagerAdapterDown(lstCratesUp, SelectCrateActivity.this);
        viewPagerUp = findViewById(R.id.viewPagerUp);
        viewPagerUp.setAdapter(adapterDown);
        // Must equal the six drawables added above, in the same order as the listener branches.
        pageIndicatorView.setCount(6);
        pageIndicatorView.setAnimationType(AnimationType.SCALE);

        if (viewPagerCounterDown == 0) {
            pageIndicatorView.setSelection(0);
        }

        // Restores the bottom pager the same way, with the index equal to the saved value minus
        // one. Pages 1 and 6 pick the button from the key count, while pages 2 to 5 show the
        // normal button. For example, a saved 6 with 0 keys shows the red button and GAMESCOM
        // CRATE.
        SharedPreferences bottomPagerPrefs = getSharedPreferences("MyViewPagerCounterUpN", MODE_PRIVATE);
        viewPagerCounterDown = bottomPagerPrefs.getInt("ViewPagerCounterUpN", 0);

        if (viewPagerCounterDown == 1) {
            viewPagerUp.setCurrentItem(0);
            pageIndicatorView.setSelection(0);

            // With no keys the normal button is made INVISIBLE rather than GONE, so it keeps its
            // layout space under the red one.
            if (key > 0) {
                getCrateRectangleAnimation();
                findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);

            } else if (key == 0) {
                getCrateRectangleRedAnimation();
                findViewById(R.id.getCrateRectangleRed).setVisibility(View.VISIBLE);
                findViewById(R.id.getCrateRectangle).setVisibility(View.INVISIBLE);
            }
            crateName.setText("DESPERADO\nCRATE");

        } else if (viewPagerCounterDown == 2) {
            viewPagerUp.setCurrentItem(1);
            pageIndicatorView.setSelection(1);

            // Pages 2 to 5 show the normal button whatever the key count is.
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
            crateName.setText("MILITIA\nCRATE");

        } else if (viewPagerCounterDown == 3) {
            viewPagerUp.setCurrentItem(2);
            pageIndicatorView.setSelection(2);

            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
            crateName.setText("BIKER\nCRATE");

        } else if (viewPagerCounterDown == 4) {
            viewPagerUp.setCurrentItem(3);
            pageIndicatorView.setSelection(3);

            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
            crateName.setText("SURVIVOR\nCRATE");
        } else if (viewPagerCounterDown == 5) {
            viewPagerUp.setCurrentItem(4);
            pageIndicatorView.setSelection(4);

            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
            crateName.setText("WANDERER\nCRATE");
        } else if (viewPagerCounterDown == 6) {
            viewPagerUp.setCurrentItem(5);
            pageIndicatorView.setSelection(5);

            if (key > 0) {
                getCrateRectangleAnimation();
                findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);

            } else if (key == 0) {
                getCrateRectangleRedAnimation();
                findViewById(R.id.getCrateRectangleRed).setVisibility(View.VISIBLE);
                findViewById(R.id.getCrateRectangle).setVisibility(View.INVISIBLE);
            }
            crateName.setText("GAMESCOM\nCRATE");
        }

        // Mirrors the restore logic for live swipes and saves the new page index plus one on every
        // selection.
        viewPagerUp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @SuppressLint("ApplySharedPref")
            public void onPageSelected(int position) {
                if (position == 0) {
                    viewPagerCounterDown = 1;

                    // Only the first and last pages depend on keys; with 0 keys they switch to the
                    // red button.
                    if (key >= 1) {
                        findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                        findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
                        getCrateRectangleAnimation();

                    } else if (key == 0) {
                        findViewById(R.id.getCrateRectangleRed).setVisibility(View.VISIBLE);
                        findViewById(R.id.getCrateRectangle).setVisibility(View.INVISIBLE);
                        getCrateRectangleRedAnimation();
                    }
                    YoYo.with(Techniques.FadeInDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.crateName));
                    crateName.setText("DESPERADO\nCRATE");

                } else if (position == 1) {
                    viewPagerCounterDown = 2;
                    findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                    findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
                    getCrateRectangleAnimation();

                    YoYo.with(Techniques.FadeInDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.crateName));
                    crateName.setText("MILITIA\nCRATE");

                } else if (position == 2) {
                    viewPagerCounterDown = 3;
                    findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                    findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
                    getCrateRectangleAnimation();

                    YoYo.with(Techniques.FadeInDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.crateName));
                    crateName.setText("BIKER\nCRATE");

                } else if (position == 3) {
                    viewPagerCounterDown = 4;
                    findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                    findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
                    getCrateRectangleAnimation();

                    YoYo.with(Techniques.FadeInDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.crateName));
                    crateName.setText("SURVIVOR\nCRATE");

                } else if (position == 4) {
                    viewPagerCounterDown = 5;
                    findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                    findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
                    getCrateRectangleAnimation();

                    YoYo.with(Techniques.FadeInDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.crateName));
                    crateName.setText("WANDERER\nCRATE");

                } else if (position == 5) {
                    viewPagerCounterDown = 6;
                    if (key >= 1) {
                        findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                        findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
                        getCrateRectangleAnimation();

                    } else if (key == 0) {
                        findViewById(R.id.getCrateRectangleRed).setVisibility(View.VISIBLE);
                        findViewById(R.id.getCrateRectangle).setVisibility(View.INVISIBLE);
                        getCrateRectangleRedAnimation();
                    }
                    YoYo.with(Techniques.FadeInDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.crateName));
                    crateName.setText("GAMESCOM\nCRATE");
                }
                SharedPreferences bottomPagerPrefs = getSharedPreferences("MyViewPagerCounterUpN", MODE_PRIVATE);
                SharedPreferences.Editor editor = bottomPagerPrefs.edit();
                editor.putInt("ViewPagerCounterUpN", viewPagerCounterDown);
                editor.commit();
            }
        });
    }

    /**
     * Binds with BIND_AUTO_CREATE and sets mIsBound at once, but mServ is set only later, when
     * onServiceConnected runs. Code must not assume mServ is ready right after this call.
     */
    void doBindService() {
        bindService(new Intent(this, MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    /**
     * Each call starts a new load; the result arrives through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    /**
     * The listener is attached after loadAd is called. onAdLoaded shows the ad only when isRunning
     * is true, userLeftApplication is 0 and the ad reports loaded.
     */
    private void loadInterstitialAd() {
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
            }

            public void onAdLoaded() {
                if (SelectCrateActivity.this.isRunning) {
                    if (userLeftApplication == 0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                }
            }

            // Clearing the listener stops further callbacks from this ad, and the counter
            // increment blocks later interstitial shows.
            public void onAdLeftApplication() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.setAdListener(null);
                }
                userLeftApplication++;
            }
        });
    }

    /**
     * Key button handler. With an ad ready it plays the ad. Otherwise, unless a load has failed,
     * it warns the user, sets ad_loadCounter to 1 so onRewardedVideoAdLoaded announces the ad, and
     * reloads. After a failure (ad_loadCounter 2 and ad_loadFailed 1) it shows a connection error
     * and retries.
     */
    public void getKey(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();

        } else {
            if (ad_loadCounter != 2) {
                KToast.warningToast(SelectCrateActivity.this, "Please wait until Ad loads!", Gravity.BOTTOM, 2000);
                ad_loadCounter = 1;
                loadRewardedVideoAd();

            } else if (ad_loadFailed == 1) {
                KToast.errorToast(SelectCrateActivity.this, "Ad can't load! Please connect to the internet!", Gravity.BOTTOM, 2000);
                loadRewardedVideoAd();
            }
        }
    }

    @SuppressLint({"ApplySharedPref", "SetTextI18n"})
    @Override
    public void onRewarded(RewardItem reward) {
        // Each reward adds one key; the count is written to preferences only in onPause.
        key = key + 1;
        keyNumber.setText("" + key);

        // Swaps the red button for the normal one whichever bottom page is showing.
        if (key >= 1) {
            findViewById(R.id.getCrateRectangleRed).setVisibility(View.GONE);
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        KToast.errorToast(SelectCrateActivity.this, "Video Left Application", Gravity.BOTTOM, 2000);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next ad right after this one closes, and resets ad_loadCounter so the next tap
        // without a ready ad shows the wait message again.
        loadRewardedVideoAd();

        ad_loadCounter = 0;
        // When the count is exactly 9 the activity restarts itself with the same intent and a
        // custom transition; any other count keeps the current instance.
        if (key == 9) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.animation3, R.anim.animation2);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Sets both flags, so the next key tap shows the connection error instead of the wait
        // message.
        ad_loadFailed = 1;
        ad_loadCounter = 2;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Announces that keys are available only if an earlier tap found no ad; ad_loadCounter
        // itself is not changed here.
        if (ad_loadCounter == 1) {
            KToast.successToast(SelectCrateActivity.this, "Keys are available now!", Gravity.BOTTOM, 2000);
        }
        ad_loadFailed = 0;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (mServ != null) {
            mServ.pauseMusic();
        }
    }

    @Override
    public void onRewardedVideoStarted() {
        // Shown when playback starts; the key itself is granted only through onRewarded.
        KToast.infoToast(SelectCrateActivity.this, "Watch till the end for reward!", Gravity.BOTTOM, 2000);
    }

    /**
     * runOnUiThread calls the Thread's run method directly on the UI thread, and the Thread is
     * never started. Every part fades in over 900 ms, then 150 ms later directional entrance
     * animations play on top.
     */
    private void startAnimations() {
        runOnUiThread(new Thread(new Runnable() {
            public void run() {
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.bPLabel));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.wallet_and_text));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.layout_key));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.randomCrateText));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.crateName));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.viewPagerStart));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.viewPagerUp));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorViewStart));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorView));

                // This method is called from onCreate before key and viewPagerCounterDown are
                // loaded, so both are 0 here and the else branch fades the normal button. The same
                // check inside the timer runs after onCreate returns, with the loaded values.
                if (key == 0 && (viewPagerCounterDown == 1 || viewPagerCounterDown == 6)) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.getCrateRectangleRed));
                } else if (key >= 0) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.getCrateRectangle));
                }

                // This Handler is created on the UI thread, so the timer thread's post runs the
                // delayed animations there.
                final Handler handler = new Handler();
                Timer timer = new Timer();
                TimerTask doAsynchronousTask = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        handler.post(new Runnable() {
                            public void run() {
                                YoYo.with(Techniques.FadeInDown)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.bPLabel));
                                YoYo.with(Techniques.FadeInDown)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.wallet_and_text));
                                YoYo.with(Techniques.FadeInDown)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.layout_key));
                                YoYo.with(Techniques.FadeInUp)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.randomCrateText));
                                YoYo.with(Techniques.FadeInDown)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.crateName));
                                YoYo.with(Techniques.Landing)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.viewPagerStart));
                                YoYo.with(Techniques.Landing)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.viewPagerUp));
                                YoYo.with(Techniques.FadeInUp)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.pageIndicatorViewStart));
                                YoYo.with(Techniques.FadeInUp)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.pageIndicatorView));
                                // The two checks are independent. With 0 keys on page 1 or 6, key
                                // >= 0 also holds, so both buttons are animated.
                                if (key == 0 && (viewPagerCounterDown == 1 || viewPagerCounterDown == 6)) {
                                    YoYo.with(Techniques.FadeInUp)
                                            .duration(900)
                                            .repeat(0)
                                            .playOn(findViewById(R.id.getCrateRectangleRed));
                                }
                                if (key >= 0) {
                                    YoYo.with(Techniques.FadeInUp)
                                            .duration(900)
                                            .repeat(0)
                                            .playOn(findViewById(R.id.getCrateRectangle));
                                }
                            }
                        });
                    }
                };
                timer.schedule(doAsynchronousTask, 150);
            }
        }));
    }

    /**
     * Plays 900 ms exit animations on every part of the screen; onBackPressed waits 950 ms so they
     * finish before the screen changes.
     */
    private void exitAnimations() {
        runOnUiThread(new Thread(new Runnable() {
            public void run() {
                YoYo.with(Techniques.FadeOutUp)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.bPLabel));
                YoYo.with(Techniques.FadeOutUp)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.wallet_and_text));
                YoYo.with(Techniques.FadeOutUp)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.layout_key));
                YoYo.with(Techniques.FadeOutDown)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.randomCrateText));
                YoYo.with(Techniques.FadeOutUp)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.crateName));
                YoYo.with(Techniques.TakingOff)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.viewPagerStart));
                YoYo.with(Techniques.TakingOff)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.viewPagerUp));
                YoYo.with(Techniques.FadeOut)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorViewStart));
                YoYo.with(Techniques.FadeOutDown)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorView));

                if (key == 0 && viewPagerCounterDown == 1 || viewPagerCounterDown == 6) {
                    YoYo.with(Techniques.FadeOutDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.getCrateRectangleRed));
                }
                if (key >= 0) {
                    YoYo.with(Techniques.FadeOutDown)
                            .duration(900)
                            .repeat(0)
                            .playOn(findViewById(R.id.getCrateRectangle));
                }
            }
        }));
    }

    /**
     * Three-press reset. With the counter at 0 or 1, a press only warns and advances it; the third
     * press sets the wallet to 0 and restarts the count. The wallet is written on every press, so
     * the first two presses rewrite the unchanged value.
     */
    @SuppressLint({"DefaultLocale", "ApplySharedPref"})
    public void resetWallet(View view) {
        if (resetWalletCounter == 0) {
            Toast.makeText(getApplicationContext(), "Press 2 more times to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter == 1) {
            Toast.makeText(getApplicationContext(), "Press 1 more time to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter >= 2) {
            Toast.makeText(getApplicationContext(), "Your wallet has been reset!", Toast.LENGTH_SHORT).show();
            wallet = 0;
            walletLabel.setText(String.format(" : %.2f $", wallet));
            resetWalletCounter = 0;
        }
        SharedPreferences walletPrefs = getSharedPreferences("MyWallet", MODE_PRIVATE);
        SharedPreferences.Editor editor = walletPrefs.edit();
        editor.putFloat("wallet", wallet);
        editor.commit();
    }
    /**
     * Same three-press scheme as resetWallet: the counter goes from 0 to 1 to 2, then the third
     * press sets bP to 0, shows "BP : 0" and sets the counter back to 0.
     */
    @SuppressLint({"SetTextI18n", "ApplySharedPref"})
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
            bPLabel.setText("BP : "+getFormattedAmount(bP));
            resetbPCounter = 0;
        }
        SharedPreferences bPPrefs = getSharedPreferences("MybP", MODE_PRIVATE);
        SharedPreferences.Editor editor = bPPrefs.edit();
        editor.putInt("bP", bP);
        editor.commit();
    }

    /**
     * Makes the normal button visible before animating it, because callers may have left it
     * INVISIBLE or GONE.
     */
    public void getCrateRectangleAnimation() {
        findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInUp)
                .duration(700)
                .repeat(0)
                .playOn(findViewById(R.id.getCrateRectangle));
    }

    /**
     * Makes the red button visible before its fade-in, for the same reason as the normal button.
     */
    public void getCrateRectangleRedAnimation() {
        findViewById(R.id.getCrateRectangleRed).setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInUp)
                .duration(700)
                .repeat(0)
                .playOn(findViewById(R.id.getCrateRectangleRed));
    }

    @SuppressLint({"ApplySharedPref", "SetTextI18n"})
    @Override
    protected void onPause() {
        // Pauses the ad and clears isRunning, so an interstitial that finishes loading while the
        // screen is paused is not shown.
        mRewardedVideoAd.pause(this);
        super.onPause();

        isRunning = false;

        if (bgAnimationCounter >= 1) {
            player.pause();
        }

        // Keys are saved with apply, which writes asynchronously, every time the screen pauses;
        // this is the only place the key count is written.
        SharedPreferences keyPrefs = getSharedPreferences("MyKeys", MODE_PRIVATE);
        SharedPreferences.Editor editor = keyPrefs.edit();
        editor.putInt("keys", key);
        editor.apply();
        keyNumber.setText("" + key);

        // Music is paused here only when the display is off, such as on screen lock; leaving by
        // the home button is handled by the HomeWatcher.
        boolean isScreenOn = false;
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null)
            isScreenOn = pm.isScreenOn();

        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isRunning = true;

        mRewardedVideoAd.resume(this);

        if (bgAnimationCounter >= 1) {
            player.start();
        }

        // Resumes music on every return to the foreground when bound, undoing pauses from home,
        // ads or screen off.
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down what onCreate set up: the rewarded ad, the home watcher, the music binding
        // and the started service.
        super.onDestroy();

        mRewardedVideoAd.destroy(this);

        Runtime.getRuntime().gc();
        mHomeWatcher.stopWatch();

        // doUnbindService does nothing when music was never bound, while stopService runs either
        // way.
        doUnbindService();
        Intent musicCreator = new Intent();
        musicCreator.setClass(SelectCrateActivity.this, MusicService.class);
        stopService(musicCreator);
    }

    @Override
    public void onBackPressed() {
        // Later presses during the exit delay are ignored, so the start screen opens once.
        if (backCounter == 1) {
            return;
        }
        backCounter = 1;
        exitAnimations();
        // Releases the video player right away while the exit animations play.
        if (bgAnimationCounter >= 1) {
            player.release();
        }
        // After 950 ms, just past the 900 ms exit animations, StartActivity opens and this
        // activity finishes, both on the main thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(SelectCrateActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.animation1, R.anim.animation2);
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 950);
    }

    /**
     * Autoplay is turned on once the source is prepared; looping was already set in onCreate.
     */
    @Override
    public void onPrepared(EasyVideoPlayer player) {
        player.setAutoPlay(true);
    }

    @Override
    public void onBuffering(int percent) {
    }

    /**
     * On an error the player is started again, and no message is shown to the user.
     */
    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        if(player!=null){
            player.start();
        }
    }

    /**
     * A retry also restarts playback directly.
     */
    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        if(player!=null){
            player.start();
        }
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
    }

    /**
     * No action on completion; the key is granted in onRewarded.
     */
    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
    }

}
