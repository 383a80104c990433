/*
 * Runs a screen where the user picks between a clothes and a weapons inventory in one pager and
 * browses ten crates in another, restoring each pager's last page from SharedPreferences and
 * saving it again on every page change. onCreate also reads the wallet and BP balances, a music
 * toggle and a background-video flag from their own preference files. It then shows the balances,
 * binds and starts MusicService, and sets up a looping video player when the flags ask for it.
 * Entry animations run on creation, three-tap reset buttons zero and rewrite the balances, and a
 * back press plays exit animations before opening StartActivity. The lifecycle methods pause and
 * resume the video and music, and onDestroy unbinds and stops the music service.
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
 * Implements EasyVideoCallback so that onCreate can pass the activity itself to
 * player.setCallback; the player's events then arrive in the callback methods at the end of the
 * class.
 */
public class SelectInventoryActivity extends AppCompatActivity implements EasyVideoCallback{

    //viewpager selection
    int viewPagerCounterDown = 0;
    /**
     * Stored 1-based: 0 means no page was ever chosen, 1 is clothes and 2 is weapons. The lower
     * pager's viewPagerCounterDown follows the same rule over 1..10.
     */
    int viewPagerCounterUp = 0;
    /**
     * Tap counters for the two reset buttons. Each runs 0, 1, 2 and returns to 0 when the reset
     * happens. They live only in memory, so recreating the activity starts the count again while
     * the balances themselves stay saved.
     */
    int resetWalletCounter = 0;
    int resetbPCounter = 0;
    /**
     * Assigned only in onCreate when the stored animation flag is at least 1, and null otherwise.
     * onPause, onResume and onBackPressed test the same flag before touching it, and the flag is
     * not changed after onCreate.
     */
    private EasyVideoPlayer player;

    //variables for animation only ad
    int ad_loadCounter = 0;
    int ad_loadFailed = 0;

    //background video variable
    int bgAnimationCounter = 0;
    /**
     * Set to 1 by the first back press and never reset, since that press ends with finish().
     */
    int backCounter = 0;

    //music
    int toggleCounter = 0;
    /**
     * Filled in by Scon once binding completes, which happens asynchronously, and cleared on
     * disconnect. It stays null when the stored toggle is not 0, because no bind is made then, so
     * every use checks it for null.
     */
    private MusicService mServ;

    TextView walletLabel, bPLabel;
    /**
     * Starts at 0 and is raised to 1 by the timer in onCreate about 950 ms after creation.
     */
    int pressedCheck = 0;

    /**
     * Balances read in onCreate from the MybP and MyWallet preference files. Only the reset
     * methods change them and write them back.
     */
    int bP = 0;
    private float wallet = 0;

    //viewpagers
    List<Integer> lstCrates = new ArrayList<>();
    /**
     * Drawables for the clothes/weapons pager, while lstCrates holds the ten crate drawables. List
     * order is page order, so position n of a pager shows entry n.
     */
    List<Integer> lstCratesStart = new ArrayList<>();

    /**
     * viewPagerDown is the view with id viewPagerUp, and viewPagerUp is the view with id
     * viewPagerStart. The animation methods address the pagers by these ids, not by the field
     * names.
     */
    ViewPager viewPagerDown, viewPagerUp;
    PageIndicatorView pageIndicatorView;
    PageIndicatorView pageIndicatorViewUp;
    TextView randomCrateText, crateName, battlegroundsText, getCrateText;

    /**
     * Uses US grouping whatever the device locale, so 1234567 becomes "1,234,567" and 0 stays "0".
     */
    private String getFormattedAmount(int amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before startAnimations, which looks up every animated view by id.
        setContentView(R.layout.activity_select_inventory);

        //call animation
        startAnimations();

        //music toggle counter
        SharedPreferences sharedPreferencesCounter = getSharedPreferences("MyToggle", MODE_PRIVATE);
        // A stored toggle of 0 means music is on, and 0 is also the default when nothing was ever
        // saved.
        toggleCounter = sharedPreferencesCounter.getInt("toggle", 0);

        //wallet counter
        SharedPreferences sharedWallet = getSharedPreferences("MyWallet", MODE_PRIVATE);
        // Missing keys default to 0, so a first launch shows a wallet of 0.00 $ and a BP of 0.
        wallet = sharedWallet.getFloat("wallet", 0);

        //bP counter
        SharedPreferences sharedbP = getSharedPreferences("MybP", MODE_PRIVATE);
        bP = sharedbP.getInt("bP", 0);

        //Background animation counter
        SharedPreferences sharedPreferencesCounterAni = getSharedPreferences("MyAnimation", MODE_PRIVATE);
        // Any value of 1 or more turns the background video on; 0 or a missing key hides the
        // player view.
        bgAnimationCounter = sharedPreferencesCounterAni.getInt("animation", 0);


        //music
        if (toggleCounter == 0) {
            // Binding gives the activity mServ for pause and resume calls. startService also marks
            // the service as started, which onDestroy ends with stopService.
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        if (bgAnimationCounter >= 1) {
            //show background animation
            findViewById(R.id.player).setVisibility(View.VISIBLE);

            //player for background animation
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gasm2);
            player = findViewById(R.id.player);
            player.setCallback(this);
            player.setSource(uri);
            player.disableControls();
            player.setAutoFullscreen(true);
            player.setLoop(true);
        } else if (bgAnimationCounter == 0) {
            //hide background animation
            findViewById(R.id.player).setVisibility(View.GONE);
        }

        //get images for ImageViews
        ImageView ivRandomCrate = findViewById(R.id.transpRandomRectangle);
        ImageView ivCrate = findViewById(R.id.transpCrateRectangle);
        ImageView ivWallet = findViewById(R.id.walletImage);

        //load Images with glide
        try {
            //load images
            Glide.with(this).load("").placeholder(R.drawable.random_crate_rectangle).into(ivRandomCrate);
            Glide.with(this).load("").placeholder(R.drawable.crate_rectangle).into(ivCrate);
            Glide.with(this).load("").placeholder(R.drawable.white_wallet).into(ivWallet);

        } catch (OutOfMemoryError oome) {
            //OutOfMemory
            AlertDialog.Builder builder;
            // If loading the images runs out of memory, a dialog offers a restart. On API 21 and
            // later it uses the Material alert theme, and older devices get the default dialog
            // theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                    .setMessage("Press OK to restart!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Both buttons do the same thing: finish this activity and launch it
                            // again with its own intent. The new copy reloads the balances and
                            // pages from preferences.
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

        //find xml elements
        walletLabel = findViewById(R.id.walletLabel);
        bPLabel = findViewById(R.id.bPLabel);
        randomCrateText = findViewById(R.id.randomCrateText);
        crateName = findViewById(R.id.crateName);
        battlegroundsText = findViewById(R.id.battlegroundsText);
        getCrateText = findViewById(R.id.getCrateText);


        //set XML-Values
        //get wallet
        walletLabel.setText(" : " + String.format("%.2f $", wallet));
        //get bP
        bPLabel.setText("BP : " + getFormattedAmount(bP));
        //get text
        randomCrateText.setText("CLOTHES INVENTORY");


        //font for label
        Typeface typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/bombardier.ttf");
        // typeFace1 styles the labels and headings, and typeFace2 is used only for
        // battlegroundsText.
        Typeface typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/moonshiner_lines.otf");

        //set font in xml
        bPLabel.setTypeface(typeFace1);
        walletLabel.setTypeface(typeFace1);
        randomCrateText.setTypeface(typeFace1);
        crateName.setTypeface(typeFace1);
        battlegroundsText.setTypeface(typeFace2);
        getCrateText.setTypeface(typeFace1);

        //increment the press check once after the entry animation
        final Handler handler = new Handler();
        // The Timer fires on its own background thread, and the Handler, created here on the main
        // thread, moves the increment back to it. Cancelling the timer inside the task ends the
        // timer thread after its single run.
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
        timer.schedule(doAsynchronousTask, 950); // execute once after 950 ms


        // Page 0 is clothes and page 1 is weapons. This order must match the headings and the
        // stored values 1 and 2 used below.
        lstCratesStart.add(R.drawable.clothes_crate);
        lstCratesStart.add(R.drawable.weapons_crate);

        //viewPager Weapons/Clothes
        pageIndicatorViewUp = findViewById(R.id.pageIndicatorViewStart);
        ViewPagerAdapterInventoryUp viewPagerAdapter = new ViewPagerAdapterInventoryUp(lstCratesStart, this);
        viewPagerUp = findViewById(R.id.viewPagerStart);
        viewPagerUp.setAdapter(viewPagerAdapter);
        // A count of 2 matches the two entries of lstCratesStart; the indicator count has to
        // change with the list.
        pageIndicatorViewUp.setCount(2);
        pageIndicatorViewUp.setAnimationType(AnimationType.SCALE);
        // The field still holds its initial 0 here, so the first dot is selected until the saved
        // page is read.
        if (viewPagerCounterUp == 0) {
            pageIndicatorViewUp.setSelection(0);
        }

        //update pager with shared preference -> if user changes the page
        SharedPreferences sharedViewPagerCounterUp = getSharedPreferences("MyViewPagerCounterU", MODE_PRIVATE);
        // Maps the stored value to a page: 1 gives item 0 with the clothes heading, and 2 gives
        // item 1 with the weapons heading. With 0 or any other value, the pager stays on its first
        // page with the heading set above.
        viewPagerCounterUp = sharedViewPagerCounterUp.getInt("ViewPagerCounterU", 0);
        if (viewPagerCounterUp == 1) {
            viewPagerUp.setCurrentItem(0);
            pageIndicatorViewUp.setSelection(0);
            randomCrateText.setText("CLOTHES INVENTORY");
        } else if (viewPagerCounterUp == 2) {
            viewPagerUp.setCurrentItem(1);
            pageIndicatorViewUp.setSelection(1);
            randomCrateText.setText("WEAPONS INVENTORY");
        }
        // The listener is attached only after the restore above, so restoring the page does not
        // replay the heading animation or rewrite the stored value.
        viewPagerUp.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onPageSelected(int position) {


                        // Converts the position to the 1-based stored value. For example, swiping
                        // to weapons at position 1 stores 2, which the next onCreate turns back
                        // into setCurrentItem(1).
                        if (position == 0) {
                            viewPagerCounterUp = 1;
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.randomCrateText));
                            randomCrateText.setText("CLOTHES INVENTORY");

                        } else if (position == 1) {
                            viewPagerCounterUp = 2;
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.randomCrateText));
                            randomCrateText.setText("WEAPONS INVENTORY");
                        }
                        // commit writes synchronously, so the value is saved before the method
                        // returns even if the process ends right after.
                        SharedPreferences.Editor editor = getSharedPreferences("MyViewPagerCounterU", MODE_PRIVATE).edit();
                        editor.putInt("ViewPagerCounterU", viewPagerCounterUp);
                        editor.commit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }
        );


        // Ten crate pages, whose order fixes the names used below: position 0 is DESPERADO and
        // position 9 is EQUINOX. Adding or reordering a drawable means changing both name chains
        // and the indicator count of 10.
        lstCrates.add(R.drawable.menu_desperado_crate);
        lstCrates.add(R.drawable.menu_biker_crate);
        lstCrates.add(R.drawable.menu_survivor_crate);
        lstCrates.add(R.drawable.menu_wanderer_crate);
        lstCrates.add(R.drawable.menu_gamescom_crate);
        lstCrates.add(R.drawable.menu_fever_crate);
        lstCrates.add(R.drawable.menu_militia_crate);
        lstCrates.add(R.drawable.menu_triumph_crate);
        lstCrates.add(R.drawable.menu_raider_crate);
        lstCrates.add(R.drawable.menu_equinox_crate);

        //viewPager Crates
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        ViewPagerAdapterInventoryDown viewPagerAdapterDown = new ViewPagerAdapterInventoryDown(lstCrates, this);
        viewPagerDown = findViewById(R.id.viewPagerUp);
        viewPagerDown.setAdapter(viewPagerAdapterDown);
        pageIndicatorView.setCount(10);
        pageIndicatorView.setAnimationType(AnimationType.SCALE);
        if (viewPagerCounterDown == 0) {
            pageIndicatorView.setSelection(0);
        }

        //update pager with shared preference -> if user closes the page
        SharedPreferences sharedViewPagerCounter = getSharedPreferences("MyViewPagerCounterN", MODE_PRIVATE);
        // The stored value is the position plus 1, from 1 for DESPERADO to 10 for EQUINOX; for
        // example, 7 selects item 6 and shows MILITIA. A 0 or any value outside 1..10 restores
        // nothing, leaving the crate name and rectangle as the layout sets them.
        viewPagerCounterDown = sharedViewPagerCounter.getInt("ViewPagerCounterN", 0);
        if (viewPagerCounterDown == 1) {
            viewPagerDown.setCurrentItem(0);
            pageIndicatorView.setSelection(0);
            // Each restored branch plays the rectangle's entry animation, makes sure the rectangle
            // is shown, and writes the crate name on two lines.
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("DESPERADO" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 2) {
            viewPagerDown.setCurrentItem(1);
            pageIndicatorView.setSelection(1);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("BIKER" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 3) {
            viewPagerDown.setCurrentItem(2);
            pageIndicatorView.setSelection(2);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("SURVIVOR" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 4) {
            viewPagerDown.setCurrentItem(3);
            pageIndicatorView.setSelection(3);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("WANDERER" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 5) {
            viewPagerDown.setCurrentItem(4);
            pageIndicatorView.setSelection(4);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("GAMESCOM" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 6) {
            viewPagerDown.setCurrentItem(5);
            pageIndicatorView.setSelection(5);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("FEVER" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 7) {
            viewPagerDown.setCurrentItem(6);
            pageIndicatorView.setSelection(6);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("MILITIA" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 8) {
            viewPagerDown.setCurrentItem(7);
            pageIndicatorView.setSelection(7);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("TRIUMPH" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 9) {
            viewPagerDown.setCurrentItem(8);
            pageIndicatorView.setSelection(8);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("RAIDER" + "\n" + "CRATE");
        } else if (viewPagerCounterDown == 10) {
            viewPagerDown.setCurrentItem(9);
            pageIndicatorView.setSelection(9);
            getCrateRectangleAnimation();
            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
            crateName.setText("EQUINOX" + "\n" + "CRATE");
        }

        // Attached after the restore for the same reason as the upper listener, so only
        // user-driven page changes save a value.
        viewPagerDown.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @SuppressLint("ApplySharedPref")
                    @Override
                    public void onPageSelected(int position) {
                        // Each branch stores the position plus 1, reveals and animates the
                        // get-crate rectangle, and fades in the new crate name. A position outside
                        // 0..9 changes nothing here but still rewrites the stored value unchanged.
                        if (position == 0) {
                            viewPagerCounterDown = 1;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("DESPERADO" + "\n" + "CRATE");
                        } else if (position == 1) {
                            viewPagerCounterDown = 2;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("BIKER" + "\n" + "CRATE");
                        } else if (position == 2) {
                            viewPagerCounterDown = 3;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("SURVIVOR" + "\n" + "CRATE");
                        } else if (position == 3) {
                            viewPagerCounterDown = 4;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("WANDERER" + "\n" + "CRATE");
                        } else if (position == 4) {
                            viewPagerCounterDown = 5;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("GAMESCOM" + "\n" + "CRATE");
                        } else if (position == 5) {
                            viewPagerCounterDown = 6;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("FEVER" + "\n" + "CRATE");
                        } else if (position == 6) {
                            viewPagerCounterDown = 7;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("MILITIA" + "\n" + "CRATE");
                        } else if (position == 7) {
                            viewPagerCounterDown = 8;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("TRIUMPH" + "\n" + "CRATE");
                        } else if (position == 8) {
                            viewPagerCounterDown = 9;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("RAIDER" + "\n" + "CRATE");
                        } else if (position == 9) {
                            viewPagerCounterDown = 10;
                            findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
                            getCrateRectangleAnimation();
                            YoYo.with(Techniques.FadeInDown)
                                    .duration(900)
                                    .repeat(0)
                                    .playOn(findViewById(R.id.crateName));
                            crateName.setText("EQUINOX" + "\n" + "CRATE");
                        }
                        // Uses the same synchronous commit as the upper pager, keyed by
                        // ViewPagerCounterN in MyViewPagerCounterN, which onCreate reads back.
                        SharedPreferences.Editor editor = getSharedPreferences("MyViewPagerCounterN", MODE_PRIVATE).edit();
                        editor.putInt("ViewPagerCounterN", viewPagerCounterDown);
                        editor.commit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }
        );
    }

    //bind the music service
    void doBindService() {
        // mIsBound is set before the connection arrives, so it records that a bind was requested,
        // not that mServ is ready.
        bindService(new Intent(this, MusicService.class), Scon, BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        // Unbinds only after a bind request, so onDestroy can call this when the toggle had music
        // off; unbinding a connection that was never bound makes Android throw
        // IllegalArgumentException.
        if (mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    private boolean mIsBound = false;
    private ServiceConnection Scon = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // Casts the binder to MusicService.ServiceBinder to reach the running service object
            // directly.
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };

    /**
     * Plays entry animations.
     */
    private void startAnimations() {
        // runOnUiThread receives the Thread only as a Runnable, and because onCreate already runs
        // on the UI thread, it executes it at once; the Thread itself is never started.
        runOnUiThread(new Thread(new Runnable() {
            public void run() {
                // First pass: every animated view fades in over 900 ms at the same moment.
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
                        .playOn(findViewById(R.id.battlegroundsText));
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
                        .playOn(findViewById(R.id.viewPagerUp));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.viewPagerStart));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorView));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorViewStart));
                YoYo.with(Techniques.FadeIn)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.getCrateRectangle));
                // 150 ms later a second pass, posted back to the main thread, plays directional
                // entries: labels drop in, headings and indicators rise, and both pagers land.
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
                                // battlegroundsText waits a further 150 ms, so its StandUp starts
                                // about 300 ms after entry and runs for 1500 ms.
                                final Handler handler = new Handler();
                                Timer timer = new Timer();
                                TimerTask doAsynchronousTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        handler.post(new Runnable() {
                                            public void run() {
                                                YoYo.with(Techniques.StandUp)
                                                        .duration(1500)
                                                        .repeat(0)
                                                        .playOn(findViewById(R.id.battlegroundsText));
                                            }
                                        });
                                    }
                                };
                                timer.schedule(doAsynchronousTask, 150);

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
                                        .playOn(findViewById(R.id.viewPagerUp));
                                YoYo.with(Techniques.Landing)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.viewPagerStart));
                                YoYo.with(Techniques.FadeInUp)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.pageIndicatorView));
                                YoYo.with(Techniques.FadeInUp)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.pageIndicatorViewStart));
                                YoYo.with(Techniques.FadeInUp)
                                        .duration(900)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.getCrateRectangle));
                            }
                        });
                    }
                };
                timer.schedule(doAsynchronousTask, 150); // execute once after 150 ms
            }
        }));
    }

    /**
     * Plays exit animations.
     */
    private void exitAnimations() {
        // Uses the same Thread-as-Runnable pattern. Each view leaves over 900 ms, and
        // onBackPressed waits slightly longer before switching screens so the exits can finish.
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
                        .playOn(findViewById(R.id.battlegroundsText));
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
                        .playOn(findViewById(R.id.viewPagerUp));
                YoYo.with(Techniques.TakingOff)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.viewPagerStart));
                YoYo.with(Techniques.FadeOutDown)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorView));
                YoYo.with(Techniques.FadeOut)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.pageIndicatorViewStart));
                YoYo.with(Techniques.FadeOutDown)
                        .duration(900)
                        .repeat(0)
                        .playOn(findViewById(R.id.getCrateRectangle));
            }
        }));
    }

    public void awesomeClick(View view) {
        // Called from the layout's onClick. Shows a custom toast at the bottom for 2000 ms with
        // its own background drawable and icon.
        KToast.customBackgroudToast(this, "You are AWESOME!", Gravity.BOTTOM, 2000, R.drawable.background_toast, null, R.drawable.ic_infinite_white);
    }

    /**
     * Reset wallet -> xml-api
     */
    @SuppressLint({"ApplySharedPref", "DefaultLocale"})
    public void resetWallet(View view) {
        // Only the third tap resets. Taps 1 and 2 show how many presses remain and raise the
        // counter, and tap 3 sets the wallet to 0, refreshes the label and puts the counter back
        // to 0.
        if (resetWalletCounter == 0) {
            Toast.makeText(getApplicationContext(), "Press 2 more times to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter == 1) {
            Toast.makeText(getApplicationContext(), "Press 1 more time to reset your wallet.", Toast.LENGTH_SHORT).show();
            resetWalletCounter++;
        } else if (resetWalletCounter >= 2) {
            Toast.makeText(getApplicationContext(), "Your wallet has been reset!", Toast.LENGTH_SHORT).show();
            wallet = 0;
            walletLabel.setText(" : " + String.format("%.2f $", wallet));
            resetWalletCounter = 0;
        }
        // The write runs on every tap; on the first two taps it stores the unchanged balance
        // again.
        SharedPreferences.Editor editor = getSharedPreferences("MyWallet", MODE_PRIVATE).edit();
        editor.putFloat("wallet", wallet);
        editor.commit();
    }

    /**
     * Reset bP -> xml-api
     */
    @SuppressLint({"SetTextI18n", "ApplySharedPref"})
    public void resetbP(View view) {
        // Same three-tap rule as resetWallet, applied to BP and the MybP file. The label is
        // rebuilt with getFormattedAmount, so it reads "BP : 0" after a reset.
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
        SharedPreferences.Editor editor = getSharedPreferences("MybP", MODE_PRIVATE).edit();
        editor.putInt("bP", bP);
        editor.commit();
    }

    public void getCrateRectangleAnimation() {
        // Shows the rectangle before animating it, so the fade-in also works when the layout
        // starts it hidden. It is called from both the restore chain and the page listener.
        findViewById(R.id.getCrateRectangle).setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInUp)
                .duration(700)
                .repeat(0)
                .playOn(findViewById(R.id.getCrateRectangle));
    }

    @SuppressLint({"ApplySharedPref", "SetTextI18n"})
    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused only when it was set up, matching the guard in onCreate.
        if (bgAnimationCounter >= 1) {
            player.pause();
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Music pauses only when the screen is off, so leaving for another screen with the screen
        // on keeps it playing. If PowerManager is unavailable, isScreenOn is false and the music
        // pauses.
        boolean isScreenOn = pm != null && pm.isScreenOn();
        if (!isScreenOn && mServ != null) {
            mServ.pauseMusic();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video when it exists. resumeMusic is called whenever the service is
        // connected, whether or not onPause paused it.
        if (bgAnimationCounter >= 1) {
            player.start();
        }
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection, then unbinds before stopService; a started and bound
        // service is destroyed only once it is stopped and has no bindings left.
        Runtime.getRuntime().gc();
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed() {
        // Later presses during the exit delay are ignored, so the start screen opens once.
        if (backCounter == 1) {
            return;
        }
        // Marks the press before anything else so a second press during the delay returns early.
        backCounter = 1;
        exitAnimations();

        if (bgAnimationCounter >= 1) {
            // The video player is released right away, while the exit animations are still
            // running.
            player.release();
        }

        final Handler handler = new Handler();
        Timer timer = new Timer();
        // After 950 ms, just past the 900 ms exit animations, the main-thread handler opens
        // StartActivity, finishes this one, and applies the custom transition.
        // overridePendingTransition has to follow startActivity or finish to take effect.
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(SelectInventoryActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.animation1, R.anim.animation2);
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 950); // execute once after 950 ms
    }

    /**
     * Callbacks with empty bodies are required by EasyVideoCallback; only prepare, error and retry
     * act on the player.
     */
    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        // A prepared player gets auto-play, so the looping background video starts without any
        // control.
        player.setAutoPlay(true);
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        // On an error the player is told to start again; the null check guards the player argument
        // passed in.
        if (player != null) player.start();
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        // A retry event also restarts playback of the same looping source.
        if (player != null) player.start();
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }
}
