/*
 * Lets the user change stored settings. onCreate reads flags for music, crate sound, fast opening,
 * realistic mode and background video, each from its own SharedPreferences file, and sets six
 * SwitchButtons to match. Each switch listener flips its int counter and commits it back. The
 * reset switch opens a five-item dialog that zeroes BP or the wallet, sets the random crate number
 * back to 1, or writes 0 into every clothes or weapons inventory file through the save methods.
 * Music plays in MusicService, reached through the bound mServ. Timer tasks posted to main-thread
 * Handlers reveal the controls, arm the back button and release the reset guard.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.onurkaganaldemir.ktoastlib.KToast;
import com.suke.widget.SwitchButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity for the settings screen, and also the callback target of the background
 * EasyVideoPlayer; of those callbacks only onPrepared, onError and onRetry contain code. Most
 * state lives in int fields used as 0/1 flags that mirror SharedPreferences entries. Each listener
 * must both change the field and commit it, or the screen and the stored value will disagree until
 * the next onCreate reloads them.
 */
public class SettingsActivity extends AppCompatActivity implements EasyVideoCallback {


    /**
     * The names do not match the view ids one to one: textMusic is the muteMusic view, textMute is
     * the muteCrate view and textOpen is the fastOpen view. textSound, textGamePlay and textReset
     * are section headings that only receive a typeface. The other labels have their text
     * rewritten by the switch listeners.
     */
    TextView textMute, textMusic, textSound, textOpen, textReset, resetText, hardMode, disableAnimations, textGamePlay;
    /**
     * Flag fields loaded in onCreate. toggleCounter and muteCrate use 0 for enabled, fastOpen and
     * toggleAnimation use 0 for off, and hardSwitchCounter uses 0 for realistic mode on; the
     * listeners treat any value of 1 or more as the other state. randomCrateNumber starts at 1
     * here and also defaults to 1 on load. showDialogCounter guards the reset dialog, and
     * backCounter is the only value onBackPressed checks before it acts.
     */
    int bgAnimationCounter = 0, randomCrateNumber = 1, bP, toggleCounter, muteCrate, randomSwitchCounter, bPCounter = 0,
            walletCounter = 0, randomCrateCounter = 0, fastOpen, showDialogCounter = 0, hardSwitchCounter, toggleAnimation,
            backCounter = 0;
    /**
     * Per-crate totals and the two inventory totals. Like the slot counts below, nothing in this
     * class assigns them, so each stays 0. saveClothesCrateData, saveWeaponsCrateData,
     * saveWandererData, saveSurvivorData and saveEquinoxData therefore write 0 into these files
     * during a reset.
     */
    int bikerCounter, desperadoCounter, feverCounter, gamescomCounter, militiaCounter, survivorCounter,
            wandererCounter, triumphCounter, raiderCounter, equinoxCounter, inventoryCounter, inventoryWepCounter;
    /**
     * Nothing in this class assigns these item count fields, so each holds Java's default 0. The
     * save methods therefore write 0 into every slot, and that is how the inventory reset empties it.
     * Loading stored values into these fields here would make the reset write the old items back.
     */
    int wandererCount1, wandererCount2, wandererCount3, wandererCount4, wandererCount5, wandererCount6,
            wandererCount7, wandererCount8, wandererCount9, wandererCount10, wandererCount11, wandererCount12,
            wandererCount13, wandererCount14, wandererCount15, wandererCount16, wandererCount17, wandererCount18,
            wandererCount19, wandererCount20, wandererCount21, wandererCount22, wandererCount23, wandererCount24,
            wandererCount25, wandererCount26;
    /**
     * Survivor slots, written by saveSurvivorData to files "S1".."S26" under keys "s1".."s26";
     * slot 7, for example, goes to file "S7" under key "s7".
     */
    int survivorCount1, survivorCount2, survivorCount3, survivorCount4, survivorCount5, survivorCount6,
            survivorCount7, survivorCount8, survivorCount9, survivorCount10, survivorCount11, survivorCount12,
            survivorCount13, survivorCount14, survivorCount15, survivorCount16, survivorCount17, survivorCount18,
            survivorCount19, survivorCount20, survivorCount21, survivorCount22, survivorCount23, survivorCount24,
            survivorCount25, survivorCount26;
    /**
     * The gamescom slots are cleared only through the clothes reset, together with the six other
     * clothes groups: wanderer, survivor, biker, desperado, fever and militia.
     */
    int gamescomCount1, gamescomCount2, gamescomCount3, gamescomCount4, gamescomCount5, gamescomCount6,
            gamescomCount7, gamescomCount8, gamescomCount9, gamescomCount10, gamescomCount11, gamescomCount12,
            gamescomCount13, gamescomCount14, gamescomCount15, gamescomCount16, gamescomCount17, gamescomCount18;
    /**
     * Biker slots, 26 in all. saveBikerData writes slot n to file "Bn" under key "bn", so
     * bikerCount26 goes to "B26"/"b26".
     */
    int bikerCount1, bikerCount2, bikerCount3, bikerCount4, bikerCount5, bikerCount6,
            bikerCount7, bikerCount8, bikerCount9, bikerCount10, bikerCount11, bikerCount12,
            bikerCount13, bikerCount14, bikerCount15, bikerCount16, bikerCount17, bikerCount18,
            bikerCount19, bikerCount20, bikerCount21, bikerCount22, bikerCount23, bikerCount24,
            bikerCount25, bikerCount26;
    /**
     * Desperado slots, 22 in all, written by saveDesperadoData as file "Dn", key "dn";
     * desperadoCount22 goes to "D22"/"d22".
     */
    int desperadoCount1, desperadoCount2, desperadoCount3, desperadoCount4, desperadoCount5, desperadoCount6,
            desperadoCount7, desperadoCount8, desperadoCount9, desperadoCount10, desperadoCount11, desperadoCount12,
            desperadoCount13, desperadoCount14, desperadoCount15, desperadoCount16, desperadoCount17, desperadoCount18,
            desperadoCount19, desperadoCount20, desperadoCount21, desperadoCount22;
    /**
     * Fever slots, 18 in all, cleared as part of the clothes reset.
     */
    int feverCount1, feverCount2, feverCount3, feverCount4, feverCount5, feverCount6,
            feverCount7, feverCount8, feverCount9, feverCount10, feverCount11, feverCount12,
            feverCount13, feverCount14, feverCount15, feverCount16, feverCount17, feverCount18;
    /**
     * Militia slots, 19 in all, written by saveMilitiaData as file "Mn", key "mn"; militiaCount19
     * goes to "M19"/"m19".
     */
    int militiaCount1, militiaCount2, militiaCount3, militiaCount4, militiaCount5, militiaCount6,
            militiaCount7, militiaCount8, militiaCount9, militiaCount10, militiaCount11, militiaCount12,
            militiaCount13, militiaCount14, militiaCount15, militiaCount16, militiaCount17, militiaCount18,
            militiaCount19;
    /**
     * Equinox slots, 14 in all, written by saveEquinoxData to "E1".."E14" under keys "e1".."e14".
     * Together with the triumph and raider groups they make up the weapons reset, dialog item 4.
     */
    int equinoxCount1, equinoxCount2, equinoxCount3, equinoxCount4, equinoxCount5, equinoxCount6,
            equinoxCount7, equinoxCount8, equinoxCount9, equinoxCount10, equinoxCount11, equinoxCount12,
            equinoxCount13, equinoxCount14;
    /**
     * Triumph slots, 18 in all, written as file "Tn", key "tn" during the weapons reset.
     */
    int triumphCount1, triumphCount2, triumphCount3, triumphCount4, triumphCount5, triumphCount6,
            triumphCount7, triumphCount8, triumphCount9, triumphCount10, triumphCount11, triumphCount12,
            triumphCount13, triumphCount14, triumphCount15, triumphCount16, triumphCount17, triumphCount18;
    /**
     * Raider slots, 19 in all, written as file "Rn", key "rn" during the weapons reset.
     */
    int raiderCount1, raiderCount2, raiderCount3, raiderCount4, raiderCount5, raiderCount6,
            raiderCount7, raiderCount8, raiderCount9, raiderCount10, raiderCount11, raiderCount12,
            raiderCount13, raiderCount14, raiderCount15, raiderCount16, raiderCount17, raiderCount18,
            raiderCount19;
    /**
     * Stored as a float in file "MyWallet" under key "wallet", unlike the int flags. The reset
     * writes it back with putFloat; reading the same key with getInt would throw
     * ClassCastException.
     */
    float wallet;
    /**
     * The bound MusicService instance, set in onServiceConnected and cleared on disconnect.
     * Binding completes asynchronously, so mServ can still be null right after doBindService.
     * Every use in this class checks for null and skips the music call in that case.
     */
    private MusicService mServ;
    /**
     * Set to true in doBindService whatever bindService returns, and read by doUnbindService to
     * decide whether to call unbindService.
     */
    private boolean mIsBound = false;
    /**
     * Pauses the music when the user leaves with the home key. It is started in onCreate and
     * stopped in onDestroy.
     */
    HomeWatcher mHomeWatcher;


    /**
     * Background video view. It is assigned only when bgAnimationCounter is 1 or more and stays
     * null otherwise, so onPause, onResume and onBackPressed repeat that same check before they
     * touch it.
     */
    private EasyVideoPlayer player;
    /**
     * Receives the MusicService binder. Android calls both methods on the main thread, so mServ is
     * only ever written on the thread that reads it.
     */
    private ServiceConnection Scon = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // The cast requires the binder to be a MusicService.ServiceBinder and throws
            // ClassCastException otherwise. getService returns the instance that the switches and
            // lifecycle methods control.
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process goes away. Every later music call then becomes a
            // no-op through its null check, until onServiceConnected sets mServ again.
            mServ = null;
        }


    };

    /**
     * The order of steps matters. startAnimations runs first. The preferences are read before any
     * view is set up, because the player and the switch states depend on them. The twelve controls
     * are hidden and revealed 200 ms later. The switch listeners are attached only after the
     * initial setChecked calls, so loading the saved state does not run their flip-and-commit
     * logic.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        startAnimations();
        Handler handler = new Handler();
        // Each setting has its own preferences file holding one key. The second argument of each
        // get call is the value used when nothing is stored, so a fresh install starts with music
        // and sound on, fast open off, realistic mode on, crate number 1, BP and wallet at zero
        // and no background video.
        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = myToggle.getInt("toggle", 0);
        SharedPreferences myMuteCrate = getSharedPreferences("MyMuteCrate", MODE_PRIVATE);
        muteCrate = myMuteCrate.getInt("MuteCrate", 0);
        SharedPreferences myFastOpen = getSharedPreferences("MyFastOpen", MODE_PRIVATE);
        fastOpen = myFastOpen.getInt("FastOpen", 0);
        SharedPreferences myHardMode = getSharedPreferences("MyHardMode", MODE_PRIVATE);
        hardSwitchCounter = myHardMode.getInt("HardMode", 0);
        SharedPreferences myCrateNumber = getSharedPreferences("MyCrateNumber", MODE_PRIVATE);
        randomCrateNumber = myCrateNumber.getInt("crateNumber", 1);
        SharedPreferences myBP = getSharedPreferences("MybP", MODE_PRIVATE);
        bP = myBP.getInt("bP", 0);
        SharedPreferences myWallet = getSharedPreferences("MyWallet", MODE_PRIVATE);
        wallet = myWallet.getFloat("wallet", 0);
        SharedPreferences myAnimation = getSharedPreferences("MyAnimation", MODE_PRIVATE);
        toggleAnimation = myAnimation.getInt("animation", 0);
        // Reads the same file and key as toggleAnimation, so both fields start equal.
        // toggleAnimation is the value the switch flips. bgAnimationCounter is never changed after
        // this, and for the life of this instance it decides whether the video player exists.
        SharedPreferences myAnimationBg = getSharedPreferences("MyAnimation", MODE_PRIVATE);
        bgAnimationCounter = myAnimationBg.getInt("animation", 0);

        // Music is on at 0, so the service is bound and started only then. With music off neither
        // happens here, and mServ stays null until a change on the music switch binds it.
        if (toggleCounter == 0) {
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }
        // Sets up the looping background clip only when the stored animation flag is 1 or more.
        // onResume calls start on the player, and onPrepared turns on autoplay once the source is
        // ready.
        if (bgAnimationCounter >= 1) {
            findViewById(R.id.player).setVisibility(View.VISIBLE);
            // Builds an android.resource URI from the package name and the raw resource id, so the
            // clip is read from the app's res/raw resources rather than from a file path.
            Uri source = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gasm2);
            player = findViewById(R.id.player);
            player.setCallback(this);
            player.setSource(source);
            player.disableControls(); //stops showing icons etc.
            // Looping keeps the clip running for as long as the screen is open, which is why
            // onCompletion can stay empty.
            player.setAutoFullscreen(true);
            player.setLoop(true);
        } else if (bgAnimationCounter == 0) {
            // With the flag at 0 the player view takes no layout space and player stays null. This
            // is why every later player call is guarded by the same flag.
            findViewById(R.id.player).setVisibility(View.GONE);
        }


        // Hides the twelve controls that revealTask shows again 200 ms later. The three section
        // headings are not hidden and stay visible for their entry animations.
        findViewById(R.id.muteMusic).setVisibility(View.INVISIBLE);
        findViewById(R.id.musicSwitch).setVisibility(View.INVISIBLE);
        findViewById(R.id.muteCrate).setVisibility(View.INVISIBLE);
        findViewById(R.id.soundSwitch).setVisibility(View.INVISIBLE);
        findViewById(R.id.fastOpen).setVisibility(View.INVISIBLE);
        findViewById(R.id.fastSwitch).setVisibility(View.INVISIBLE);
        findViewById(R.id.hardMode).setVisibility(View.INVISIBLE);
        findViewById(R.id.hardSwitch).setVisibility(View.INVISIBLE);
        findViewById(R.id.disableAnimations).setVisibility(View.INVISIBLE);
        findViewById(R.id.animationSwitch).setVisibility(View.INVISIBLE);
        findViewById(R.id.resetText).setVisibility(View.INVISIBLE);
        findViewById(R.id.resetSwitch).setVisibility(View.INVISIBLE);


        // A one-shot timer. Its task runs once after 200 ms on the Timer's own background thread.
        // The task cancels the timer, which ends that thread, and hands the view changes to
        // handler. handler was created on the main thread in onCreate, so it runs them there;
        // views may not be changed from the Timer thread.
        Timer revealTimer = new Timer();

        TimerTask revealTask = new TimerTask() {
            @Override
            public void run() {
                revealTimer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        findViewById(R.id.muteMusic).setVisibility(View.VISIBLE);
                        findViewById(R.id.musicSwitch).setVisibility(View.VISIBLE);
                        findViewById(R.id.muteCrate).setVisibility(View.VISIBLE);
                        findViewById(R.id.soundSwitch).setVisibility(View.VISIBLE);
                        findViewById(R.id.fastOpen).setVisibility(View.VISIBLE);
                        findViewById(R.id.fastSwitch).setVisibility(View.VISIBLE);
                        findViewById(R.id.hardMode).setVisibility(View.VISIBLE);
                        findViewById(R.id.hardSwitch).setVisibility(View.VISIBLE);
                        findViewById(R.id.disableAnimations).setVisibility(View.VISIBLE);
                        findViewById(R.id.animationSwitch).setVisibility(View.VISIBLE);
                        findViewById(R.id.resetText).setVisibility(View.VISIBLE);
                        findViewById(R.id.resetSwitch).setVisibility(View.VISIBLE);

                    }
                });
            }
        };
        // The 200 ms delay is 50 ms longer than the delay startAnimations uses before its second
        // set of animations.
        revealTimer.schedule(revealTask, 200);

        // Arms the back button. Until this task runs, backCounter is 0 and onBackPressed does
        // nothing, so back is ignored for the first 1550 ms. The increment is posted to
        // backHandler so that it runs on the main thread, the same thread on which onBackPressed
        // reads it.
        Handler backHandler = new Handler();
        Timer backTimer = new Timer();


        TimerTask backTask = new TimerTask() {
            @Override
            public void run() {
                backTimer.cancel();
                backHandler.post(new Runnable() {
                    public void run() {
                        // Goes from 0 to 1 here. onBackPressed decrements it back to 0 as soon as
                        // it starts the exit, so back takes effect exactly once per instance.
                        backCounter++;
                    }
                });

            }
        };
        backTimer.schedule(backTask, 1550);

        // Both fonts are loaded from assets/fonts each time the screen is created, and
        // createFromAsset throws if a file is missing. customFont goes on the six setting labels
        // and customFont2 on the three section headings.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/bombardier.ttf");
        Typeface customFont2 = Typeface.createFromAsset(getAssets(), "fonts/moonshiner_lines.otf");
        textMusic = findViewById(R.id.muteMusic);
        textMute = findViewById(R.id.muteCrate);
        textSound = findViewById(R.id.textSound);
        textReset = findViewById(R.id.textReset);
        resetText = findViewById(R.id.resetText);
        textGamePlay = findViewById(R.id.textGamePlay);
        hardMode = findViewById(R.id.hardMode);
        textOpen = findViewById(R.id.fastOpen);
        disableAnimations = findViewById(R.id.disableAnimations);
        textMusic.setTypeface(customFont);
        textMute.setTypeface(customFont);
        textOpen.setTypeface(customFont);
        hardMode.setTypeface(customFont);
        resetText.setTypeface(customFont);
        disableAnimations.setTypeface(customFont);
        textSound.setTypeface(customFont2);
        textGamePlay.setTypeface(customFont2);
        textReset.setTypeface(customFont2);

        // Covers leaving by the home key, which onPause alone does not handle, because onPause
        // pauses music only when the screen is off. Both a press and a long press pause the music.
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

        // Declared final so that the anonymous listeners below can call setChecked and toggle on
        // their own switch.
        final SwitchButton musicSwitch = findViewById(R.id.musicSwitch);
        final SwitchButton soundSwitch = findViewById(R.id.soundSwitch);
        final SwitchButton fastSwitch = findViewById(R.id.fastSwitch);
        final SwitchButton hardSwitch = findViewById(R.id.hardSwitch);
        final SwitchButton animationSwitch = findViewById(R.id.animationSwitch);
        final SwitchButton resetSwitch = findViewById(R.id.resetSwitch);

        // Sets the initial state only. The listeners are attached afterwards, so these setChecked
        // calls set the look without flipping or saving any counter. A stored value outside the
        // ones tested leaves the switch and its label as the layout defines them.
        if (toggleCounter == 0) {
            musicSwitch.setChecked(true);
            textMusic.setText("Disable Music");
        } else if (toggleCounter == 1) {
            musicSwitch.setChecked(false);
            textMusic.setText("Enable Music");
        }

        if (muteCrate == 0) {
            soundSwitch.setChecked(true);
            textMute.setText("Disable Sound");
        } else if (muteCrate == 1) {
            soundSwitch.setChecked(false);
            textMute.setText("Enable Sound");
        }
        // Fast open has the opposite polarity to music and sound: 0 means off and shows the switch
        // unchecked.
        if (fastOpen == 0) {
            fastSwitch.setChecked(false);
            textOpen.setText("Fast Open Mode: OFF");
        }
        else if (fastOpen == 1) {
            fastSwitch.setChecked(true);
            textOpen.setText("Fast Open Mode: ON");
        }

        if (toggleAnimation == 0) {
            animationSwitch.setChecked(false);
            disableAnimations.setText("Background Animation: OFF");
        } else if (toggleAnimation == 1) {
            animationSwitch.setChecked(true);
            disableAnimations.setText("Background Animation: ON");
        }

        // Realistic mode is on at 0 and off at any value of 1 or more. This is the only initial
        // check that tests a range; the others match exactly 1.
        if (hardSwitchCounter == 0) {
            hardSwitch.setChecked(true);
            hardMode.setText("REALISTIC MODE: ON");
        } else if (hardSwitchCounter >= 1) {
            hardSwitch.setChecked(false);
            hardMode.setText("REALISTIC MODE: OFF");
        }
        // The handler ignores isChecked and decides from toggleCounter, then uses setChecked to
        // force the switch back into line. The counter, not the widget, is what counts. Example:
        // with toggleCounter at 0 a tap stops the music, shows "Enable Music" and stores 1; the
        // next tap starts it, shows "Disable Music" and stores 0.
        musicSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Binds and starts MusicService on every change, so the service exists even if
                // music was off when the screen opened. The bind finishes later, so on that first
                // tap mServ can still be null. The stop or start call below is then skipped, and
                // only the stored flag and the label change.
                doBindService();
                Intent music = new Intent();
                music.setClass(SettingsActivity.this, MusicService.class);
                startService(music);

                if (toggleCounter == 0) {
                    musicSwitch.setChecked(false);
                    textMusic.setText("Enable Music");
                    if (mServ != null) {
                        mServ.stopMusic();
                    }
                    toggleCounter++;

                } else if (toggleCounter >= 1) {
                    musicSwitch.setChecked(true);
                    textMusic.setText("Disable Music");
                    if (mServ != null) {
                        mServ.startMusic();
                    }
                    toggleCounter = 0;
                }
                // commit writes synchronously on the main thread and returns only after the value
                // is saved, so it is stored before the user can leave the screen. The
                // ApplySharedPref annotation silences the lint warning that asks for apply
                // instead.
                SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
                SharedPreferences.Editor editor = myToggle.edit();
                editor.putInt("toggle", toggleCounter);
                editor.commit();
            }
        });

        // Same pattern as the music switch, for the crate-sound flag: 0 means sound on. The tap at
        // 0 stores 1 and shows "Enable Sound"; a tap at 1 or more stores 0. Only the stored value,
        // the switch and the label change here.
        soundSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (muteCrate == 0) {
                    soundSwitch.setChecked(false);
                    textMute.setText("Enable Sound");

                    muteCrate++;
                } else if (muteCrate >= 1) {
                    soundSwitch.setChecked(true);
                    textMute.setText("Disable Sound");
                    muteCrate = 0;
                }
                SharedPreferences myMuteCrate = getSharedPreferences("MyMuteCrate", MODE_PRIVATE);
                SharedPreferences.Editor editor = myMuteCrate.edit();
                editor.putInt("MuteCrate", muteCrate);
                editor.commit();
            }
        });

        // Flips fastOpen between 0 (off) and 1 (on). As with the other switches, any stored value
        // of 1 or more counts as on, and a tap resets it to 0.
        fastSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (fastOpen == 0) {
                    fastSwitch.setChecked(true);
                    textOpen.setText("Fast Open Mode: ON");

                    fastOpen++;
                } else if (fastOpen >= 1) {
                    fastSwitch.setChecked(false);
                    textOpen.setText("Fast Open Mode: OFF");

                    fastOpen = 0;
                }
                SharedPreferences myFastOpen = getSharedPreferences("MyFastOpen", MODE_PRIVATE);
                SharedPreferences.Editor editor = myFastOpen.edit();
                editor.putInt("FastOpen", fastOpen);
                editor.commit();
            }
        });
        // Changing the background video setting restarts the screen. The flag is flipped, finish()
        // ends this instance, and startActivity(getIntent()) opens a new one with the same intent.
        // Its onCreate reads the new value into bgAnimationCounter and then builds or hides the
        // player. This instance's own bgAnimationCounter is never updated, so the player can only
        // change through a restart.
        animationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (toggleAnimation == 0) {
                    animationSwitch.setChecked(true);
                    disableAnimations.setText("Background Animation: ON");

                    toggleAnimation++;
                    finish();
                    Intent intent = getIntent();
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation3, R.anim.animation2);
                } else if (toggleAnimation >= 1) {
                    animationSwitch.setChecked(false);
                    disableAnimations.setText("Background Animation: OFF");
                    toggleAnimation = 0;
                    finish();
                    Intent intent = getIntent();
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation3, R.anim.animation2);
                }
                // Runs after finish and startActivity in the same call. Those calls only schedule
                // the change of screen, and commit completes before this handler returns, so the
                // new instance's onCreate reads the updated value.
                SharedPreferences myAnimation = getSharedPreferences("MyAnimation", MODE_PRIVATE);
                SharedPreferences.Editor editor = myAnimation.edit();
                editor.putInt("animation", toggleAnimation);
                editor.commit();
            }
        });
        // Realistic mode: 0 is on. A tap at 0 stores 1 and shows OFF; a tap at 1 or more stores 0
        // and shows ON.
        hardSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (hardSwitchCounter == 0) {
                    hardSwitch.setChecked(false);
                    hardMode.setText("REALISTIC MODE: OFF");

                    hardSwitchCounter++;
                } else if (hardSwitchCounter >= 1) {
                    hardSwitch.setChecked(true);
                    hardMode.setText("REALISTIC MODE: ON");
                    hardSwitchCounter = 0;
                }
                SharedPreferences myHardMode = getSharedPreferences("MyHardMode", MODE_PRIVATE);
                SharedPreferences.Editor editor = myHardMode.edit();
                editor.putInt("HardMode", hardSwitchCounter);
                editor.commit();
            }
        });

        // The reset switch acts as a button. Each change opens the reset dialog unless one is
        // already open, and every item and the cancel path flip the switch back afterwards.
        // isChecked is ignored.
        resetSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // showDialogCounter is a guard that lets only one reset dialog open at a time. It
                // is 0 when a dialog may open and becomes 1 right after show(). Change events that
                // arrive while it is 1 are ignored.
                if (showDialogCounter == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                    builder.setTitle("CHOOSE SOMETHING TO RESET:");
                    builder.setIcon(android.R.drawable.ic_delete);
                    // The array order fixes the which values in onClick: 0 BP, 1 wallet, 2 random
                    // crate, 3 clothes inventory, 4 weapons inventory. Reordering or inserting
                    // entries here needs the same change in the switch cases.
                    CharSequence[] dataArray = new CharSequence[]{"Reset BP", "Reset Wallet", "Reset Random Crate",
                            "Reset Clothes Inventory", "Reset Weapons Inventory"};
                    builder.setItems(dataArray, new DialogInterface.OnClickListener() {
                        @SuppressLint("ApplySharedPref")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Picking an item dismisses the dialog without cancelling it, so the
                            // cancel listener does not run. Each case must therefore undo the
                            // switch and release showDialogCounter itself.
                            switch (which) {
                                case 0:
                                    // Zeroes BP both in memory and in file "MybP" under key "bP",
                                    // the same file and key that onCreate reads.
                                    bP = 0;
                                    SharedPreferences myBP = getSharedPreferences("MybP", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = myBP.edit();
                                    editor.putInt("bP", bP);
                                    editor.commit();
                                    KToast.successToast(SettingsActivity.this, "BP has been reset!", Gravity.BOTTOM, 2000);
                                    // The switch is flipped back so it looks idle again.
                                    // showDialogCounter stays at 1 for another 500 ms, so a
                                    // change event caused by this toggle cannot reopen the dialog.
                                    // Every other branch and the cancel path repeat this
                                    // toggle-then-delay pattern.
                                    resetSwitch.toggle();
                                    Handler handler = new Handler();
                                    // A Timer plus a Handler gives a 500 ms delay whose last step
                                    // runs on the main thread. The timer cancels itself inside its
                                    // task, so its background thread ends after the single run.
                                    Timer timer = new Timer();

                                    TimerTask timerTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            handler.post(new Runnable() {
                                                public void run() {
                                                    showDialogCounter = 0;
                                                }
                                            });
                                        }
                                    };
                                    timer.schedule(timerTask, 500);

                                    break;
                                case 1:
                                    // Zeroes the wallet with putFloat, matching the float type
                                    // that onCreate reads it with.
                                    wallet = 0;
                                    SharedPreferences myWallet = getSharedPreferences("MyWallet", MODE_PRIVATE);
                                    SharedPreferences.Editor editor3 = myWallet.edit();
                                    editor3.putFloat("wallet", wallet);
                                    editor3.commit();
                                    KToast.successToast(SettingsActivity.this, "Wallet has been reset!", Gravity.BOTTOM, 2000);
                                    resetSwitch.toggle();
                                    Handler handler3 = new Handler();
                                    Timer timer3 = new Timer();

                                    TimerTask timerTask3 = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer3.cancel();
                                            handler3.post(new Runnable() {
                                                public void run() {
                                                    showDialogCounter = 0;
                                                }
                                            });
                                        }
                                    };
                                    timer3.schedule(timerTask3, 500);

                                    break;

                                case 2:
                                    // Puts the random crate number back to 1, the same value
                                    // onCreate uses when nothing is stored, so after a reset it
                                    // reads the same as on a fresh install.
                                    randomCrateNumber = 1;
                                    SharedPreferences myCrateNumber = getSharedPreferences("MyCrateNumber", MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = myCrateNumber.edit();
                                    editor2.putInt("crateNumber", randomCrateNumber);
                                    editor2.commit();
                                    KToast.successToast(SettingsActivity.this, "Random Crate has been reset!", Gravity.BOTTOM, 2000);
                                    resetSwitch.toggle();
                                    Handler handler2 = new Handler();
                                    Timer timer2 = new Timer();

                                    TimerTask timerTask2 = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer2.cancel();
                                            handler2.post(new Runnable() {
                                                public void run() {
                                                    showDialogCounter = 0;
                                                }
                                            });
                                        }
                                    };
                                    timer2.schedule(timerTask2, 500);

                                    break;

                                case 3:
                                    // Clothes reset. The seven save methods write the fields'
                                    // default 0 into every clothes slot file, the seven crate
                                    // counters and the clothes inventory total. Each runs
                                    // synchronously on this main thread, 165 commits in all, so
                                    // the toast is shown only after they finish.
                                    saveClothesCrateData();
                                    saveWandererData();
                                    saveSurvivorData();
                                    saveGamescomData();
                                    saveBikerData();
                                    saveDesperadoData();
                                    saveFeverData();
                                    saveMilitiaData();
                                    KToast.successToast(SettingsActivity.this, "Clothes Inventory has been reset", Gravity.BOTTOM, 2000);
                                    resetSwitch.toggle();
                                    Handler handler4 = new Handler();
                                    Timer timer4 = new Timer();

                                    TimerTask timerTask4 = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer4.cancel();
                                            handler4.post(new Runnable() {
                                                public void run() {
                                                    showDialogCounter = 0;
                                                }
                                            });
                                        }
                                    };
                                    timer4.schedule(timerTask4, 500);

                                    break;

                                case 4:
                                    // Weapons reset. Clears the three weapon crate counters, the
                                    // 14 equinox, 18 triumph and 19 raider slots, and the weapons
                                    // inventory total "iWepC"/"iwepc": 55 commits, each writing 0.
                                    saveWeaponsCrateData();
                                    saveEquinoxData();
                                    saveTriumphData();
                                    saveRaiderData();
                                    KToast.successToast(SettingsActivity.this, "Weapons Inventory has been reset", Gravity.BOTTOM, 2000);
                                    resetSwitch.toggle();
                                    Handler handler5 = new Handler();
                                    Timer timer5 = new Timer();

                                    TimerTask timerTask5 = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer5.cancel();
                                            handler5.post(new Runnable() {
                                                public void run() {
                                                    showDialogCounter = 0;
                                                }
                                            });
                                        }
                                    };
                                    timer5.schedule(timerTask5, 500);

                                    break;
                            }
                        }
                    });
                    // Cancelling the dialog without picking an item, for example with back, ends
                    // here. The switch is flipped back and the guard is released after 500 ms, as
                    // in the item cases, so the next tap can open a new dialog.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            resetSwitch.toggle();
                            Handler handler6 = new Handler();
                            Timer timer6 = new Timer();

                            TimerTask timerTask6 = new TimerTask() {
                                @Override
                                public void run() {
                                    timer6.cancel();
                                    handler6.post(new Runnable() {
                                        public void run() {
                                            showDialogCounter = 0;
                                        }
                                    });
                                }
                            };
                            timer6.schedule(timerTask6, 500);
                        }
                    });

                    // show() returns at once, and the item and cancel handlers run later on this
                    // same thread. The increment below therefore always happens before any of them
                    // can toggle the switch.
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    showDialogCounter++;
                }
            }
        });

    }

    /**
     * Plays the entry animations in two sets. The first is a 1200 ms fade-in of fourteen views
     * started together; hardSwitch is not among them. 150 ms later comes a second set of
     * directional animations lasting 1500 to 2000 ms. onCreate calls this before it hides the
     * controls.
     */
    private void startAnimations() {
        // The Thread is never started; it only serves as a Runnable for runOnUiThread. Because
        // onCreate is already on the main thread, runOnUiThread runs it immediately, so the YoYo
        // calls and the Handler below are all created on the main thread.
        Thread animation = new Thread(new Runnable() {
            public void run() {
                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.muteMusic));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.musicSwitch));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.muteCrate));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.soundSwitch));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.fastOpen));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.fastSwitch));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.textSound));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.textReset));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.textGamePlay));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.hardMode));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.disableAnimations));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.animationSwitch));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.resetText));

                YoYo.with(Techniques.FadeIn)
                        .duration(1200)
                        .repeat(0)
                        .playOn(findViewById(R.id.resetSwitch));

                // Created inside the runnable, which runs on the main thread, so anything posted
                // to it reaches the main thread, where YoYo may touch the views.
                Handler handler = new Handler();
                Timer timer = new Timer();

                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        handler.post(new Runnable() {
                            public void run() {

                                // textSound, textGamePlay and textReset each have two animations
                                // started on the same view at the same moment: FadeInDown followed
                                // by Landing.
                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.textSound));

                                YoYo.with(Techniques.Landing)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.textSound));

                                // The labels fall in over 2000 ms while their switches arrive over
                                // 1500 ms from the right, the left or below. Since both start
                                // together, each switch finishes before its label does.
                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.muteMusic));

                                YoYo.with(Techniques.FadeInRight)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.musicSwitch));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.muteCrate));

                                YoYo.with(Techniques.FadeInLeft)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.soundSwitch));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.textGamePlay));

                                YoYo.with(Techniques.Landing)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.textGamePlay));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.fastOpen));

                                YoYo.with(Techniques.FadeInUp)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.fastSwitch));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.hardMode));

                                YoYo.with(Techniques.FadeInUp)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.hardSwitch));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.disableAnimations));

                                YoYo.with(Techniques.FadeInUp)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.animationSwitch));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.textReset));

                                YoYo.with(Techniques.Landing)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.textReset));

                                YoYo.with(Techniques.FadeInDown)
                                        .duration(2000)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.resetText));

                                YoYo.with(Techniques.FadeInUp)
                                        .duration(1500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.resetSwitch));
                            }
                        });
                    }
                };
                // Fires 150 ms after the first set starts, while its 1200 ms fade-ins are still
                // running.
                timer.schedule(timerTask, 150);
            }

        });
        runOnUiThread(animation);
    }


    /**
     * Writes the seven clothes crate counters, each to its own file, such as "BikerCounter" under
     * key "bikerCounter". These fields are never assigned, so the effect is a reset to 0.
     * saveSurvivorData writes survivorCounter again with the same value.
     */
    private void saveClothesCrateData() {

        // As in every save method here, the Thread is only used as a Runnable. runOnUiThread runs
        // it at once on the calling main thread, so the writes finish before the method returns
        // and before the dialog code goes on.
        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences bikerCounterPrefs = getSharedPreferences("BikerCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor30 = bikerCounterPrefs.edit();
                editor30.putInt("bikerCounter", bikerCounter);
                editor30.commit();
                SharedPreferences desperadoCounterPrefs = getSharedPreferences("DesperadoCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor31 = desperadoCounterPrefs.edit();
                editor31.putInt("desperadoCounter", desperadoCounter);
                editor31.commit();
                SharedPreferences feverCounterPrefs = getSharedPreferences("FeverCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor32 = feverCounterPrefs.edit();
                editor32.putInt("feverCounter", feverCounter);
                editor32.commit();
                SharedPreferences gamescomCounterPrefs = getSharedPreferences("GamescomCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor33 = gamescomCounterPrefs.edit();
                editor33.putInt("gamescomCounter", gamescomCounter);
                editor33.commit();
                SharedPreferences militiaCounterPrefs = getSharedPreferences("MilitiaCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor34 = militiaCounterPrefs.edit();
                editor34.putInt("militiaCounter", militiaCounter);
                editor34.commit();
                SharedPreferences survivorCounterPrefs = getSharedPreferences("SurvivorCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor35 = survivorCounterPrefs.edit();
                editor35.putInt("survivorCounter", survivorCounter);
                editor35.commit();
                SharedPreferences wandererCounterPrefs = getSharedPreferences("WandererCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor36 = wandererCounterPrefs.edit();
                editor36.putInt("wandererCounter", wandererCounter);
                editor36.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * The weapons counterpart of saveClothesCrateData. It writes triumphCounter, raiderCounter and
     * equinoxCounter, all 0, each to its own counter file.
     */
    private void saveWeaponsCrateData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences triumphCounterPrefs = getSharedPreferences("TriumphCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor30 = triumphCounterPrefs.edit();
                editor30.putInt("triumphCounter", triumphCounter);
                editor30.commit();
                SharedPreferences raiderCounterPrefs = getSharedPreferences("RaiderCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor31 = raiderCounterPrefs.edit();
                editor31.putInt("raiderCounter", raiderCounter);
                editor31.commit();
                SharedPreferences equinoxCounterPrefs = getSharedPreferences("EquinoxCounter", MODE_PRIVATE);
                SharedPreferences.Editor editor32 = equinoxCounterPrefs.edit();
                editor32.putInt("equinoxCounter", equinoxCounter);
                editor32.commit();

            }
        });
        runOnUiThread(save);
    }


    /**
     * Writes 26 wanderer slots. Slot n goes to file "Cn" under key "cn", e.g. wandererCount3 →
     * file "C3", key "c3". It also rewrites the clothes inventory count "iC"/"ic".
     */
    private void saveWandererData() {

        // Runs synchronously through runOnUiThread, as in saveClothesCrateData. Each slot has its
        // own preferences file, so 26 files are opened and committed one after another.
        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences wandererItem1 = getSharedPreferences("C1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = wandererItem1.edit();
                editor11.putInt("c1", wandererCount1);
                editor11.commit();

                SharedPreferences wandererItem2 = getSharedPreferences("C2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = wandererItem2.edit();
                editor12.putInt("c2", wandererCount2);
                editor12.commit();

                SharedPreferences wandererItem3 = getSharedPreferences("C3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = wandererItem3.edit();
                editor13.putInt("c3", wandererCount3);
                editor13.commit();

                SharedPreferences wandererItem4 = getSharedPreferences("C4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = wandererItem4.edit();
                editor14.putInt("c4", wandererCount4);
                editor14.commit();

                SharedPreferences wandererItem5 = getSharedPreferences("C5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = wandererItem5.edit();
                editor15.putInt("c5", wandererCount5);
                editor15.commit();

                SharedPreferences wandererItem6 = getSharedPreferences("C6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = wandererItem6.edit();
                editor16.putInt("c6", wandererCount6);
                editor16.commit();

                SharedPreferences wandererItem7 = getSharedPreferences("C7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = wandererItem7.edit();
                editor17.putInt("c7", wandererCount7);
                editor17.commit();

                SharedPreferences wandererItem8 = getSharedPreferences("C8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = wandererItem8.edit();
                editor18.putInt("c8", wandererCount8);
                editor18.commit();

                SharedPreferences wandererItem9 = getSharedPreferences("C9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = wandererItem9.edit();
                editor19.putInt("c9", wandererCount9);
                editor19.commit();

                SharedPreferences wandererItem10 = getSharedPreferences("C10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = wandererItem10.edit();
                editor20.putInt("c10", wandererCount10);
                editor20.commit();
                SharedPreferences wandererItem11 = getSharedPreferences("C11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = wandererItem11.edit();
                editor21.putInt("c11", wandererCount11);
                editor21.commit();
                SharedPreferences wandererItem12 = getSharedPreferences("C12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = wandererItem12.edit();
                editor22.putInt("c12", wandererCount12);
                editor22.commit();
                SharedPreferences wandererItem13 = getSharedPreferences("C13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = wandererItem13.edit();
                editor23.putInt("c13", wandererCount13);
                editor23.commit();
                SharedPreferences wandererItem14 = getSharedPreferences("C14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = wandererItem14.edit();
                editor24.putInt("c14", wandererCount14);
                editor24.commit();
                SharedPreferences wandererItem15 = getSharedPreferences("C15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = wandererItem15.edit();
                editor25.putInt("c15", wandererCount15);
                editor25.commit();
                SharedPreferences wandererItem16 = getSharedPreferences("C16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = wandererItem16.edit();
                editor26.putInt("c16", wandererCount16);
                editor26.commit();
                SharedPreferences wandererItem17 = getSharedPreferences("C17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = wandererItem17.edit();
                editor27.putInt("c17", wandererCount17);
                editor27.commit();
                SharedPreferences wandererItem18 = getSharedPreferences("C18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = wandererItem18.edit();
                editor28.putInt("c18", wandererCount18);
                editor28.commit();
                SharedPreferences wandererItem19 = getSharedPreferences("C19", MODE_PRIVATE);
                SharedPreferences.Editor editor29 = wandererItem19.edit();
                editor29.putInt("c19", wandererCount19);
                editor29.commit();
                SharedPreferences wandererItem20 = getSharedPreferences("C20", MODE_PRIVATE);
                SharedPreferences.Editor editor30 = wandererItem20.edit();
                editor30.putInt("c20", wandererCount20);
                editor30.commit();
                SharedPreferences wandererItem21 = getSharedPreferences("C21", MODE_PRIVATE);
                SharedPreferences.Editor editor31 = wandererItem21.edit();
                editor31.putInt("c21", wandererCount21);
                editor31.commit();
                SharedPreferences wandererItem22 = getSharedPreferences("C22", MODE_PRIVATE);
                SharedPreferences.Editor editor32 = wandererItem22.edit();
                editor32.putInt("c22", wandererCount22);
                editor32.commit();
                SharedPreferences wandererItem23 = getSharedPreferences("C23", MODE_PRIVATE);
                SharedPreferences.Editor editor33 = wandererItem23.edit();
                editor33.putInt("c23", wandererCount23);
                editor33.commit();
                SharedPreferences wandererItem24 = getSharedPreferences("C24", MODE_PRIVATE);
                SharedPreferences.Editor editor34 = wandererItem24.edit();
                editor34.putInt("c24", wandererCount24);
                editor34.commit();
                SharedPreferences wandererItem25 = getSharedPreferences("C25", MODE_PRIVATE);
                SharedPreferences.Editor editor35 = wandererItem25.edit();
                editor35.putInt("c25", wandererCount25);
                editor35.commit();
                SharedPreferences wandererItem26 = getSharedPreferences("C26", MODE_PRIVATE);
                SharedPreferences.Editor editor36 = wandererItem26.edit();
                editor36.putInt("c26", wandererCount26);
                editor36.commit();
                //inventory
                SharedPreferences inventoryCounterPrefs = getSharedPreferences("iC", MODE_PRIVATE);
                // saveSurvivorData also writes the clothes inventory total. Both use
                // inventoryCounter, so whichever runs last leaves the same 0.
                SharedPreferences.Editor editorC = inventoryCounterPrefs.edit();
                editorC.putInt("ic", inventoryCounter);
                editorC.commit();

            }
        });
        runOnUiThread(save);
    }


    /**
     * Writes survivor slots 1 to 26 to files "S1".."S26" under keys "s1".."s26". It also writes
     * the shared clothes total "iC"/"ic" and the "SurvivorCounter" entry, so a clothes reset
     * writes those two entries twice with the same value.
     */
    private void saveSurvivorData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences survivorItem1 = getSharedPreferences("S1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = survivorItem1.edit();
                editor11.putInt("s1", survivorCount1);
                editor11.commit();

                SharedPreferences survivorItem2 = getSharedPreferences("S2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = survivorItem2.edit();
                editor12.putInt("s2", survivorCount2);
                editor12.commit();

                SharedPreferences survivorItem3 = getSharedPreferences("S3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = survivorItem3.edit();
                editor13.putInt("s3", survivorCount3);
                editor13.commit();

                SharedPreferences survivorItem4 = getSharedPreferences("S4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = survivorItem4.edit();
                editor14.putInt("s4", survivorCount4);
                editor14.commit();

                SharedPreferences survivorItem5 = getSharedPreferences("S5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = survivorItem5.edit();
                editor15.putInt("s5", survivorCount5);
                editor15.commit();

                SharedPreferences survivorItem6 = getSharedPreferences("S6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = survivorItem6.edit();
                editor16.putInt("s6", survivorCount6);
                editor16.commit();

                SharedPreferences survivorItem7 = getSharedPreferences("S7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = survivorItem7.edit();
                editor17.putInt("s7", survivorCount7);
                editor17.commit();

                SharedPreferences survivorItem8 = getSharedPreferences("S8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = survivorItem8.edit();
                editor18.putInt("s8", survivorCount8);
                editor18.commit();

                SharedPreferences survivorItem9 = getSharedPreferences("S9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = survivorItem9.edit();
                editor19.putInt("s9", survivorCount9);
                editor19.commit();

                SharedPreferences survivorItem10 = getSharedPreferences("S10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = survivorItem10.edit();
                editor20.putInt("s10", survivorCount10);
                editor20.commit();
                SharedPreferences survivorItem11 = getSharedPreferences("S11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = survivorItem11.edit();
                editor21.putInt("s11", survivorCount11);
                editor21.commit();
                SharedPreferences survivorItem12 = getSharedPreferences("S12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = survivorItem12.edit();
                editor22.putInt("s12", survivorCount12);
                editor22.commit();
                SharedPreferences survivorItem13 = getSharedPreferences("S13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = survivorItem13.edit();
                editor23.putInt("s13", survivorCount13);
                editor23.commit();
                SharedPreferences survivorItem14 = getSharedPreferences("S14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = survivorItem14.edit();
                editor24.putInt("s14", survivorCount14);
                editor24.commit();
                SharedPreferences survivorItem15 = getSharedPreferences("S15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = survivorItem15.edit();
                editor25.putInt("s15", survivorCount15);
                editor25.commit();
                SharedPreferences survivorItem16 = getSharedPreferences("S16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = survivorItem16.edit();
                editor26.putInt("s16", survivorCount16);
                editor26.commit();
                SharedPreferences survivorItem17 = getSharedPreferences("S17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = survivorItem17.edit();
                editor27.putInt("s17", survivorCount17);
                editor27.commit();
                SharedPreferences survivorItem18 = getSharedPreferences("S18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = survivorItem18.edit();
                editor28.putInt("s18", survivorCount18);
                editor28.commit();
                SharedPreferences survivorItem19 = getSharedPreferences("S19", MODE_PRIVATE);
                SharedPreferences.Editor editor29 = survivorItem19.edit();
                editor29.putInt("s19", survivorCount19);
                editor29.commit();
                SharedPreferences survivorItem20 = getSharedPreferences("S20", MODE_PRIVATE);
                SharedPreferences.Editor editor30 = survivorItem20.edit();
                editor30.putInt("s20", survivorCount20);
                editor30.commit();
                SharedPreferences survivorItem21 = getSharedPreferences("S21", MODE_PRIVATE);
                SharedPreferences.Editor editor31 = survivorItem21.edit();
                editor31.putInt("s21", survivorCount21);
                editor31.commit();
                SharedPreferences survivorItem22 = getSharedPreferences("S22", MODE_PRIVATE);
                SharedPreferences.Editor editor32 = survivorItem22.edit();
                editor32.putInt("s22", survivorCount22);
                editor32.commit();
                SharedPreferences survivorItem23 = getSharedPreferences("S23", MODE_PRIVATE);
                SharedPreferences.Editor editor33 = survivorItem23.edit();
                editor33.putInt("s23", survivorCount23);
                editor33.commit();
                SharedPreferences survivorItem24 = getSharedPreferences("S24", MODE_PRIVATE);
                SharedPreferences.Editor editor34 = survivorItem24.edit();
                editor34.putInt("s24", survivorCount24);
                editor34.commit();
                SharedPreferences survivorItem25 = getSharedPreferences("S25", MODE_PRIVATE);
                SharedPreferences.Editor editor35 = survivorItem25.edit();
                editor35.putInt("s25", survivorCount25);
                editor35.commit();
                SharedPreferences survivorItem26 = getSharedPreferences("S26", MODE_PRIVATE);
                SharedPreferences.Editor editor36 = survivorItem26.edit();
                editor36.putInt("s26", survivorCount26);
                editor36.commit();
                // INVENTORY
                SharedPreferences inventoryCounterPrefs = getSharedPreferences("iC", MODE_PRIVATE);
                SharedPreferences.Editor editorC = inventoryCounterPrefs.edit();
                editorC.putInt("ic", inventoryCounter);
                editorC.commit();

                SharedPreferences survivorCounterPrefs = getSharedPreferences("SurvivorCounter", MODE_PRIVATE);
                SharedPreferences.Editor editorS = survivorCounterPrefs.edit();
                editorS.putInt("survivorCounter", survivorCounter);
                editorS.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * 18 gamescom slots in files "A1".."A18" with keys "a1".."a18", e.g. slot 18 → gamescomCount18.
     */
    private void saveGamescomData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                // Each slot follows the same steps: open file An, edit, put slot n under key an,
                // commit. Each commit is a separate synchronous disk write.
                SharedPreferences gamescomItem1 = getSharedPreferences("A1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = gamescomItem1.edit();
                editor11.putInt("a1", gamescomCount1);
                editor11.commit();

                SharedPreferences gamescomItem2 = getSharedPreferences("A2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = gamescomItem2.edit();
                editor12.putInt("a2", gamescomCount2);
                editor12.commit();

                SharedPreferences gamescomItem3 = getSharedPreferences("A3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = gamescomItem3.edit();
                editor13.putInt("a3", gamescomCount3);
                editor13.commit();

                SharedPreferences gamescomItem4 = getSharedPreferences("A4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = gamescomItem4.edit();
                editor14.putInt("a4", gamescomCount4);
                editor14.commit();

                SharedPreferences gamescomItem5 = getSharedPreferences("A5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = gamescomItem5.edit();
                editor15.putInt("a5", gamescomCount5);
                editor15.commit();

                SharedPreferences gamescomItem6 = getSharedPreferences("A6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = gamescomItem6.edit();
                editor16.putInt("a6", gamescomCount6);
                editor16.commit();

                SharedPreferences gamescomItem7 = getSharedPreferences("A7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = gamescomItem7.edit();
                editor17.putInt("a7", gamescomCount7);
                editor17.commit();

                SharedPreferences gamescomItem8 = getSharedPreferences("A8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = gamescomItem8.edit();
                editor18.putInt("a8", gamescomCount8);
                editor18.commit();

                SharedPreferences gamescomItem9 = getSharedPreferences("A9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = gamescomItem9.edit();
                editor19.putInt("a9", gamescomCount9);
                editor19.commit();

                SharedPreferences gamescomItem10 = getSharedPreferences("A10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = gamescomItem10.edit();
                editor20.putInt("a10", gamescomCount10);
                editor20.commit();
                SharedPreferences gamescomItem11 = getSharedPreferences("A11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = gamescomItem11.edit();
                editor21.putInt("a11", gamescomCount11);
                editor21.commit();
                SharedPreferences gamescomItem12 = getSharedPreferences("A12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = gamescomItem12.edit();
                editor22.putInt("a12", gamescomCount12);
                editor22.commit();
                SharedPreferences gamescomItem13 = getSharedPreferences("A13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = gamescomItem13.edit();
                editor23.putInt("a13", gamescomCount13);
                editor23.commit();
                SharedPreferences gamescomItem14 = getSharedPreferences("A14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = gamescomItem14.edit();
                editor24.putInt("a14", gamescomCount14);
                editor24.commit();
                SharedPreferences gamescomItem15 = getSharedPreferences("A15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = gamescomItem15.edit();
                editor25.putInt("a15", gamescomCount15);
                editor25.commit();
                SharedPreferences gamescomItem16 = getSharedPreferences("A16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = gamescomItem16.edit();
                editor26.putInt("a16", gamescomCount16);
                editor26.commit();
                SharedPreferences gamescomItem17 = getSharedPreferences("A17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = gamescomItem17.edit();
                editor27.putInt("a17", gamescomCount17);
                editor27.commit();
                SharedPreferences gamescomItem18 = getSharedPreferences("A18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = gamescomItem18.edit();
                editor28.putInt("a18", gamescomCount18);
                editor28.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * Writes biker slots 1 to 26 as file "Bn", key "bn". Unlike the wanderer and survivor savers,
     * it touches no inventory total.
     */
    private void saveBikerData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences bikerItem1 = getSharedPreferences("B1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = bikerItem1.edit();
                editor11.putInt("b1", bikerCount1);
                editor11.commit();

                SharedPreferences bikerItem2 = getSharedPreferences("B2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = bikerItem2.edit();
                editor12.putInt("b2", bikerCount2);
                editor12.commit();

                SharedPreferences bikerItem3 = getSharedPreferences("B3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = bikerItem3.edit();
                editor13.putInt("b3", bikerCount3);
                editor13.commit();

                SharedPreferences bikerItem4 = getSharedPreferences("B4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = bikerItem4.edit();
                editor14.putInt("b4", bikerCount4);
                editor14.commit();

                SharedPreferences bikerItem5 = getSharedPreferences("B5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = bikerItem5.edit();
                editor15.putInt("b5", bikerCount5);
                editor15.commit();

                SharedPreferences bikerItem6 = getSharedPreferences("B6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = bikerItem6.edit();
                editor16.putInt("b6", bikerCount6);
                editor16.commit();

                SharedPreferences bikerItem7 = getSharedPreferences("B7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = bikerItem7.edit();
                editor17.putInt("b7", bikerCount7);
                editor17.commit();

                SharedPreferences bikerItem8 = getSharedPreferences("B8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = bikerItem8.edit();
                editor18.putInt("b8", bikerCount8);
                editor18.commit();

                SharedPreferences bikerItem9 = getSharedPreferences("B9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = bikerItem9.edit();
                editor19.putInt("b9", bikerCount9);
                editor19.commit();

                SharedPreferences bikerItem10 = getSharedPreferences("B10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = bikerItem10.edit();
                editor20.putInt("b10", bikerCount10);
                editor20.commit();
                SharedPreferences bikerItem11 = getSharedPreferences("B11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = bikerItem11.edit();
                editor21.putInt("b11", bikerCount11);
                editor21.commit();
                SharedPreferences bikerItem12 = getSharedPreferences("B12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = bikerItem12.edit();
                editor22.putInt("b12", bikerCount12);
                editor22.commit();
                SharedPreferences bikerItem13 = getSharedPreferences("B13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = bikerItem13.edit();
                editor23.putInt("b13", bikerCount13);
                editor23.commit();
                SharedPreferences bikerItem14 = getSharedPreferences("B14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = bikerItem14.edit();
                editor24.putInt("b14", bikerCount14);
                editor24.commit();
                SharedPreferences bikerItem15 = getSharedPreferences("B15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = bikerItem15.edit();
                editor25.putInt("b15", bikerCount15);
                editor25.commit();
                SharedPreferences bikerItem16 = getSharedPreferences("B16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = bikerItem16.edit();
                editor26.putInt("b16", bikerCount16);
                editor26.commit();
                SharedPreferences bikerItem17 = getSharedPreferences("B17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = bikerItem17.edit();
                editor27.putInt("b17", bikerCount17);
                editor27.commit();
                SharedPreferences bikerItem18 = getSharedPreferences("B18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = bikerItem18.edit();
                editor28.putInt("b18", bikerCount18);
                editor28.commit();
                SharedPreferences bikerItem19 = getSharedPreferences("B19", MODE_PRIVATE);
                SharedPreferences.Editor editor29 = bikerItem19.edit();
                editor29.putInt("b19", bikerCount19);
                editor29.commit();
                SharedPreferences bikerItem20 = getSharedPreferences("B20", MODE_PRIVATE);
                SharedPreferences.Editor editor30 = bikerItem20.edit();
                editor30.putInt("b20", bikerCount20);
                editor30.commit();
                SharedPreferences bikerItem21 = getSharedPreferences("B21", MODE_PRIVATE);
                SharedPreferences.Editor editor31 = bikerItem21.edit();
                editor31.putInt("b21", bikerCount21);
                editor31.commit();
                SharedPreferences bikerItem22 = getSharedPreferences("B22", MODE_PRIVATE);
                SharedPreferences.Editor editor32 = bikerItem22.edit();
                editor32.putInt("b22", bikerCount22);
                editor32.commit();
                SharedPreferences bikerItem23 = getSharedPreferences("B23", MODE_PRIVATE);
                SharedPreferences.Editor editor33 = bikerItem23.edit();
                editor33.putInt("b23", bikerCount23);
                editor33.commit();
                SharedPreferences bikerItem24 = getSharedPreferences("B24", MODE_PRIVATE);
                SharedPreferences.Editor editor34 = bikerItem24.edit();
                editor34.putInt("b24", bikerCount24);
                editor34.commit();
                SharedPreferences bikerItem25 = getSharedPreferences("B25", MODE_PRIVATE);
                SharedPreferences.Editor editor35 = bikerItem25.edit();
                editor35.putInt("b25", bikerCount25);
                editor35.commit();
                SharedPreferences bikerItem26 = getSharedPreferences("B26", MODE_PRIVATE);
                SharedPreferences.Editor editor36 = bikerItem26.edit();
                editor36.putInt("b26", bikerCount26);
                editor36.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * Writes desperado slots 1 to 22 as file "Dn", key "dn"; desperadoCount22, for example, goes
     * to "D22"/"d22".
     */
    private void saveDesperadoData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences desperadoItem1 = getSharedPreferences("D1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = desperadoItem1.edit();
                editor11.putInt("d1", desperadoCount1);
                editor11.commit();

                SharedPreferences desperadoItem2 = getSharedPreferences("D2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = desperadoItem2.edit();
                editor12.putInt("d2", desperadoCount2);
                editor12.commit();

                SharedPreferences desperadoItem3 = getSharedPreferences("D3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = desperadoItem3.edit();
                editor13.putInt("d3", desperadoCount3);
                editor13.commit();

                SharedPreferences desperadoItem4 = getSharedPreferences("D4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = desperadoItem4.edit();
                editor14.putInt("d4", desperadoCount4);
                editor14.commit();

                SharedPreferences desperadoItem5 = getSharedPreferences("D5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = desperadoItem5.edit();
                editor15.putInt("d5", desperadoCount5);
                editor15.commit();

                SharedPreferences desperadoItem6 = getSharedPreferences("D6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = desperadoItem6.edit();
                editor16.putInt("d6", desperadoCount6);
                editor16.commit();

                SharedPreferences desperadoItem7 = getSharedPreferences("D7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = desperadoItem7.edit();
                editor17.putInt("d7", desperadoCount7);
                editor17.commit();

                SharedPreferences desperadoItem8 = getSharedPreferences("D8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = desperadoItem8.edit();
                editor18.putInt("d8", desperadoCount8);
                editor18.commit();

                SharedPreferences desperadoItem9 = getSharedPreferences("D9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = desperadoItem9.edit();
                editor19.putInt("d9", desperadoCount9);
                editor19.commit();

                SharedPreferences desperadoItem10 = getSharedPreferences("D10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = desperadoItem10.edit();
                editor20.putInt("d10", desperadoCount10);
                editor20.commit();
                SharedPreferences desperadoItem11 = getSharedPreferences("D11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = desperadoItem11.edit();
                editor21.putInt("d11", desperadoCount11);
                editor21.commit();
                SharedPreferences desperadoItem12 = getSharedPreferences("D12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = desperadoItem12.edit();
                editor22.putInt("d12", desperadoCount12);
                editor22.commit();
                SharedPreferences desperadoItem13 = getSharedPreferences("D13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = desperadoItem13.edit();
                editor23.putInt("d13", desperadoCount13);
                editor23.commit();
                SharedPreferences desperadoItem14 = getSharedPreferences("D14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = desperadoItem14.edit();
                editor24.putInt("d14", desperadoCount14);
                editor24.commit();
                SharedPreferences desperadoItem15 = getSharedPreferences("D15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = desperadoItem15.edit();
                editor25.putInt("d15", desperadoCount15);
                editor25.commit();
                SharedPreferences desperadoItem16 = getSharedPreferences("D16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = desperadoItem16.edit();
                editor26.putInt("d16", desperadoCount16);
                editor26.commit();
                SharedPreferences desperadoItem17 = getSharedPreferences("D17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = desperadoItem17.edit();
                editor27.putInt("d17", desperadoCount17);
                editor27.commit();
                SharedPreferences desperadoItem18 = getSharedPreferences("D18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = desperadoItem18.edit();
                editor28.putInt("d18", desperadoCount18);
                editor28.commit();
                SharedPreferences desperadoItem19 = getSharedPreferences("D19", MODE_PRIVATE);
                SharedPreferences.Editor editor29 = desperadoItem19.edit();
                editor29.putInt("d19", desperadoCount19);
                editor29.commit();
                SharedPreferences desperadoItem20 = getSharedPreferences("D20", MODE_PRIVATE);
                SharedPreferences.Editor editor30 = desperadoItem20.edit();
                editor30.putInt("d20", desperadoCount20);
                editor30.commit();
                SharedPreferences desperadoItem21 = getSharedPreferences("D21", MODE_PRIVATE);
                SharedPreferences.Editor editor31 = desperadoItem21.edit();
                editor31.putInt("d21", desperadoCount21);
                editor31.commit();
                SharedPreferences desperadoItem22 = getSharedPreferences("D22", MODE_PRIVATE);
                SharedPreferences.Editor editor32 = desperadoItem22.edit();
                editor32.putInt("d22", desperadoCount22);
                editor32.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * 18 fever slots, files "F1".."F18", keys "f1".."f18".
     */
    private void saveFeverData() {

        // Part of the clothes reset: 18 synchronous commits, all of value 0, run at once through
        // runOnUiThread.
        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences feverItem1 = getSharedPreferences("F1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = feverItem1.edit();
                editor11.putInt("f1", feverCount1);
                editor11.commit();

                SharedPreferences feverItem2 = getSharedPreferences("F2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = feverItem2.edit();
                editor12.putInt("f2", feverCount2);
                editor12.commit();

                SharedPreferences feverItem3 = getSharedPreferences("F3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = feverItem3.edit();
                editor13.putInt("f3", feverCount3);
                editor13.commit();

                SharedPreferences feverItem4 = getSharedPreferences("F4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = feverItem4.edit();
                editor14.putInt("f4", feverCount4);
                editor14.commit();

                SharedPreferences feverItem5 = getSharedPreferences("F5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = feverItem5.edit();
                editor15.putInt("f5", feverCount5);
                editor15.commit();

                SharedPreferences feverItem6 = getSharedPreferences("F6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = feverItem6.edit();
                editor16.putInt("f6", feverCount6);
                editor16.commit();

                SharedPreferences feverItem7 = getSharedPreferences("F7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = feverItem7.edit();
                editor17.putInt("f7", feverCount7);
                editor17.commit();

                SharedPreferences feverItem8 = getSharedPreferences("F8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = feverItem8.edit();
                editor18.putInt("f8", feverCount8);
                editor18.commit();

                SharedPreferences feverItem9 = getSharedPreferences("F9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = feverItem9.edit();
                editor19.putInt("f9", feverCount9);
                editor19.commit();

                SharedPreferences feverItem10 = getSharedPreferences("F10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = feverItem10.edit();
                editor20.putInt("f10", feverCount10);
                editor20.commit();
                SharedPreferences feverItem11 = getSharedPreferences("F11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = feverItem11.edit();
                editor21.putInt("f11", feverCount11);
                editor21.commit();
                SharedPreferences feverItem12 = getSharedPreferences("F12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = feverItem12.edit();
                editor22.putInt("f12", feverCount12);
                editor22.commit();
                SharedPreferences feverItem13 = getSharedPreferences("F13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = feverItem13.edit();
                editor23.putInt("f13", feverCount13);
                editor23.commit();
                SharedPreferences feverItem14 = getSharedPreferences("F14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = feverItem14.edit();
                editor24.putInt("f14", feverCount14);
                editor24.commit();
                SharedPreferences feverItem15 = getSharedPreferences("F15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = feverItem15.edit();
                editor25.putInt("f15", feverCount15);
                editor25.commit();
                SharedPreferences feverItem16 = getSharedPreferences("F16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = feverItem16.edit();
                editor26.putInt("f16", feverCount16);
                editor26.commit();
                SharedPreferences feverItem17 = getSharedPreferences("F17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = feverItem17.edit();
                editor27.putInt("f17", feverCount17);
                editor27.commit();
                SharedPreferences feverItem18 = getSharedPreferences("F18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = feverItem18.edit();
                editor28.putInt("f18", feverCount18);
                editor28.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * Writes militia slots 1 to 19 as "Mn"/"mn". It is the last of the seven calls in the clothes
     * reset.
     */
    private void saveMilitiaData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences militiaItem1 = getSharedPreferences("M1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = militiaItem1.edit();
                editor11.putInt("m1", militiaCount1);
                editor11.commit();

                SharedPreferences militiaItem2 = getSharedPreferences("M2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = militiaItem2.edit();
                editor12.putInt("m2", militiaCount2);
                editor12.commit();

                SharedPreferences militiaItem3 = getSharedPreferences("M3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = militiaItem3.edit();
                editor13.putInt("m3", militiaCount3);
                editor13.commit();

                SharedPreferences militiaItem4 = getSharedPreferences("M4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = militiaItem4.edit();
                editor14.putInt("m4", militiaCount4);
                editor14.commit();

                SharedPreferences militiaItem5 = getSharedPreferences("M5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = militiaItem5.edit();
                editor15.putInt("m5", militiaCount5);
                editor15.commit();

                SharedPreferences militiaItem6 = getSharedPreferences("M6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = militiaItem6.edit();
                editor16.putInt("m6", militiaCount6);
                editor16.commit();

                SharedPreferences militiaItem7 = getSharedPreferences("M7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = militiaItem7.edit();
                editor17.putInt("m7", militiaCount7);
                editor17.commit();

                SharedPreferences militiaItem8 = getSharedPreferences("M8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = militiaItem8.edit();
                editor18.putInt("m8", militiaCount8);
                editor18.commit();

                SharedPreferences militiaItem9 = getSharedPreferences("M9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = militiaItem9.edit();
                editor19.putInt("m9", militiaCount9);
                editor19.commit();

                SharedPreferences militiaItem10 = getSharedPreferences("M10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = militiaItem10.edit();
                editor20.putInt("m10", militiaCount10);
                editor20.commit();
                SharedPreferences militiaItem11 = getSharedPreferences("M11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = militiaItem11.edit();
                editor21.putInt("m11", militiaCount11);
                editor21.commit();
                SharedPreferences militiaItem12 = getSharedPreferences("M12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = militiaItem12.edit();
                editor22.putInt("m12", militiaCount12);
                editor22.commit();
                SharedPreferences militiaItem13 = getSharedPreferences("M13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = militiaItem13.edit();
                editor23.putInt("m13", militiaCount13);
                editor23.commit();
                SharedPreferences militiaItem14 = getSharedPreferences("M14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = militiaItem14.edit();
                editor24.putInt("m14", militiaCount14);
                editor24.commit();
                SharedPreferences militiaItem15 = getSharedPreferences("M15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = militiaItem15.edit();
                editor25.putInt("m15", militiaCount15);
                editor25.commit();
                SharedPreferences militiaItem16 = getSharedPreferences("M16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = militiaItem16.edit();
                editor26.putInt("m16", militiaCount16);
                editor26.commit();
                SharedPreferences militiaItem17 = getSharedPreferences("M17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = militiaItem17.edit();
                editor27.putInt("m17", militiaCount17);
                editor27.commit();
                SharedPreferences militiaItem18 = getSharedPreferences("M18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = militiaItem18.edit();
                editor28.putInt("m18", militiaCount18);
                editor28.commit();
                SharedPreferences militiaItem19 = getSharedPreferences("M19", MODE_PRIVATE);
                SharedPreferences.Editor editor29 = militiaItem19.edit();
                editor29.putInt("m19", militiaCount19);
                editor29.commit();
            }
        });
        runOnUiThread(save);
    }

    /**
     * Writes equinox slots 1 to 14 as "En"/"en", then the weapons inventory total. It is the only
     * saver that touches "iWepC".
     */
    private void saveEquinoxData() {

        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences equinoxItem1 = getSharedPreferences("E1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = equinoxItem1.edit();
                editor11.putInt("e1", equinoxCount1);
                editor11.commit();

                SharedPreferences equinoxItem2 = getSharedPreferences("E2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = equinoxItem2.edit();
                editor12.putInt("e2", equinoxCount2);
                editor12.commit();

                SharedPreferences equinoxItem3 = getSharedPreferences("E3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = equinoxItem3.edit();
                editor13.putInt("e3", equinoxCount3);
                editor13.commit();

                SharedPreferences equinoxItem4 = getSharedPreferences("E4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = equinoxItem4.edit();
                editor14.putInt("e4", equinoxCount4);
                editor14.commit();

                SharedPreferences equinoxItem5 = getSharedPreferences("E5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = equinoxItem5.edit();
                editor15.putInt("e5", equinoxCount5);
                editor15.commit();

                SharedPreferences equinoxItem6 = getSharedPreferences("E6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = equinoxItem6.edit();
                editor16.putInt("e6", equinoxCount6);
                editor16.commit();

                SharedPreferences equinoxItem7 = getSharedPreferences("E7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = equinoxItem7.edit();
                editor17.putInt("e7", equinoxCount7);
                editor17.commit();

                SharedPreferences equinoxItem8 = getSharedPreferences("E8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = equinoxItem8.edit();
                editor18.putInt("e8", equinoxCount8);
                editor18.commit();

                SharedPreferences equinoxItem9 = getSharedPreferences("E9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = equinoxItem9.edit();
                editor19.putInt("e9", equinoxCount9);
                editor19.commit();

                SharedPreferences equinoxItem10 = getSharedPreferences("E10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = equinoxItem10.edit();
                editor20.putInt("e10", equinoxCount10);
                editor20.commit();
                SharedPreferences equinoxItem11 = getSharedPreferences("E11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = equinoxItem11.edit();
                editor21.putInt("e11", equinoxCount11);
                editor21.commit();
                SharedPreferences equinoxItem12 = getSharedPreferences("E12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = equinoxItem12.edit();
                editor22.putInt("e12", equinoxCount12);
                editor22.commit();
                SharedPreferences equinoxItem13 = getSharedPreferences("E13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = equinoxItem13.edit();
                editor23.putInt("e13", equinoxCount13);
                editor23.commit();
                SharedPreferences equinoxItem14 = getSharedPreferences("E14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = equinoxItem14.edit();
                editor24.putInt("e14", equinoxCount14);
                editor24.commit();
                //inventory
                SharedPreferences inventoryWepCounterPrefs = getSharedPreferences("iWepC", MODE_PRIVATE);
                // File "iWepC", key "iwepc". The reset leaves it at 0 because inventoryWepCounter
                // is never assigned.
                SharedPreferences.Editor editor = inventoryWepCounterPrefs.edit();
                editor.putInt("iwepc", inventoryWepCounter);
                editor.commit();

            }
        });
        runOnUiThread(save);
    }

    /**
     * Writes triumph slots 1 to 18 as "Tn"/"tn" during the weapons reset.
     */
    private void saveTriumphData() {
        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences triumphItem1 = getSharedPreferences("T1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = triumphItem1.edit();
                editor11.putInt("t1", triumphCount1);
                editor11.commit();

                SharedPreferences triumphItem2 = getSharedPreferences("T2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = triumphItem2.edit();
                editor12.putInt("t2", triumphCount2);
                editor12.commit();

                SharedPreferences triumphItem3 = getSharedPreferences("T3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = triumphItem3.edit();
                editor13.putInt("t3", triumphCount3);
                editor13.commit();

                SharedPreferences triumphItem4 = getSharedPreferences("T4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = triumphItem4.edit();
                editor14.putInt("t4", triumphCount4);
                editor14.commit();

                SharedPreferences triumphItem5 = getSharedPreferences("T5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = triumphItem5.edit();
                editor15.putInt("t5", triumphCount5);
                editor15.commit();

                SharedPreferences triumphItem6 = getSharedPreferences("T6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = triumphItem6.edit();
                editor16.putInt("t6", triumphCount6);
                editor16.commit();

                SharedPreferences triumphItem7 = getSharedPreferences("T7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = triumphItem7.edit();
                editor17.putInt("t7", triumphCount7);
                editor17.commit();

                SharedPreferences triumphItem8 = getSharedPreferences("T8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = triumphItem8.edit();
                editor18.putInt("t8", triumphCount8);
                editor18.commit();

                SharedPreferences triumphItem9 = getSharedPreferences("T9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = triumphItem9.edit();
                editor19.putInt("t9", triumphCount9);
                editor19.commit();

                SharedPreferences triumphItem10 = getSharedPreferences("T10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = triumphItem10.edit();
                editor20.putInt("t10", triumphCount10);
                editor20.commit();
                SharedPreferences triumphItem11 = getSharedPreferences("T11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = triumphItem11.edit();
                editor21.putInt("t11", triumphCount11);
                editor21.commit();
                SharedPreferences triumphItem12 = getSharedPreferences("T12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = triumphItem12.edit();
                editor22.putInt("t12", triumphCount12);
                editor22.commit();
                SharedPreferences triumphItem13 = getSharedPreferences("T13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = triumphItem13.edit();
                editor23.putInt("t13", triumphCount13);
                editor23.commit();
                SharedPreferences triumphItem14 = getSharedPreferences("T14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = triumphItem14.edit();
                editor24.putInt("t14", triumphCount14);
                editor24.commit();
                SharedPreferences triumphItem15 = getSharedPreferences("T15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = triumphItem15.edit();
                editor25.putInt("t15", triumphCount15);
                editor25.commit();
                SharedPreferences triumphItem16 = getSharedPreferences("T16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = triumphItem16.edit();
                editor26.putInt("t16", triumphCount16);
                editor26.commit();
                SharedPreferences triumphItem17 = getSharedPreferences("T17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = triumphItem17.edit();
                editor27.putInt("t17", triumphCount17);
                editor27.commit();
                SharedPreferences triumphItem18 = getSharedPreferences("T18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = triumphItem18.edit();
                editor28.putInt("t18", triumphCount18);
                editor28.commit();

            }
        });
        runOnUiThread(save);
    }


    /**
     * Writes raider slots 1 to 19 as "Rn"/"rn", the last step of the weapons reset.
     */
    private void saveRaiderData() {
        Thread save = new Thread(new Runnable() {
            @SuppressLint("ApplySharedPref")
            public void run() {

                SharedPreferences raiderItem1 = getSharedPreferences("R1", MODE_PRIVATE);
                SharedPreferences.Editor editor11 = raiderItem1.edit();
                editor11.putInt("r1", raiderCount1);
                editor11.commit();

                SharedPreferences raiderItem2 = getSharedPreferences("R2", MODE_PRIVATE);
                SharedPreferences.Editor editor12 = raiderItem2.edit();
                editor12.putInt("r2", raiderCount2);
                editor12.commit();

                SharedPreferences raiderItem3 = getSharedPreferences("R3", MODE_PRIVATE);
                SharedPreferences.Editor editor13 = raiderItem3.edit();
                editor13.putInt("r3", raiderCount3);
                editor13.commit();

                SharedPreferences raiderItem4 = getSharedPreferences("R4", MODE_PRIVATE);
                SharedPreferences.Editor editor14 = raiderItem4.edit();
                editor14.putInt("r4", raiderCount4);
                editor14.commit();

                SharedPreferences raiderItem5 = getSharedPreferences("R5", MODE_PRIVATE);
                SharedPreferences.Editor editor15 = raiderItem5.edit();
                editor15.putInt("r5", raiderCount5);
                editor15.commit();

                SharedPreferences raiderItem6 = getSharedPreferences("R6", MODE_PRIVATE);
                SharedPreferences.Editor editor16 = raiderItem6.edit();
                editor16.putInt("r6", raiderCount6);
                editor16.commit();

                SharedPreferences raiderItem7 = getSharedPreferences("R7", MODE_PRIVATE);
                SharedPreferences.Editor editor17 = raiderItem7.edit();
                editor17.putInt("r7", raiderCount7);
                editor17.commit();

                SharedPreferences raiderItem8 = getSharedPreferences("R8", MODE_PRIVATE);
                SharedPreferences.Editor editor18 = raiderItem8.edit();
                editor18.putInt("r8", raiderCount8);
                editor18.commit();

                SharedPreferences raiderItem9 = getSharedPreferences("R9", MODE_PRIVATE);
                SharedPreferences.Editor editor19 = raiderItem9.edit();
                editor19.putInt("r9", raiderCount9);
                editor19.commit();

                SharedPreferences raiderItem10 = getSharedPreferences("R10", MODE_PRIVATE);
                SharedPreferences.Editor editor20 = raiderItem10.edit();
                editor20.putInt("r10", raiderCount10);
                editor20.commit();
                SharedPreferences raiderItem11 = getSharedPreferences("R11", MODE_PRIVATE);
                SharedPreferences.Editor editor21 = raiderItem11.edit();
                editor21.putInt("r11", raiderCount11);
                editor21.commit();
                SharedPreferences raiderItem12 = getSharedPreferences("R12", MODE_PRIVATE);
                SharedPreferences.Editor editor22 = raiderItem12.edit();
                editor22.putInt("r12", raiderCount12);
                editor22.commit();
                SharedPreferences raiderItem13 = getSharedPreferences("R13", MODE_PRIVATE);
                SharedPreferences.Editor editor23 = raiderItem13.edit();
                editor23.putInt("r13", raiderCount13);
                editor23.commit();
                SharedPreferences raiderItem14 = getSharedPreferences("R14", MODE_PRIVATE);
                SharedPreferences.Editor editor24 = raiderItem14.edit();
                editor24.putInt("r14", raiderCount14);
                editor24.commit();
                SharedPreferences raiderItem15 = getSharedPreferences("R15", MODE_PRIVATE);
                SharedPreferences.Editor editor25 = raiderItem15.edit();
                editor25.putInt("r15", raiderCount15);
                editor25.commit();
                SharedPreferences raiderItem16 = getSharedPreferences("R16", MODE_PRIVATE);
                SharedPreferences.Editor editor26 = raiderItem16.edit();
                editor26.putInt("r16", raiderCount16);
                editor26.commit();
                SharedPreferences raiderItem17 = getSharedPreferences("R17", MODE_PRIVATE);
                SharedPreferences.Editor editor27 = raiderItem17.edit();
                editor27.putInt("r17", raiderCount17);
                editor27.commit();
                SharedPreferences raiderItem18 = getSharedPreferences("R18", MODE_PRIVATE);
                SharedPreferences.Editor editor28 = raiderItem18.edit();
                editor28.putInt("r18", raiderCount18);
                editor28.commit();
                SharedPreferences raiderItem19 = getSharedPreferences("R19", MODE_PRIVATE);
                SharedPreferences.Editor editor29 = raiderItem19.edit();
                editor29.putInt("r19", raiderCount19);
                editor29.commit();

            }
        });
        runOnUiThread(save);
    }

    /**
     * Requests a binding with BIND_AUTO_CREATE, which creates MusicService if it is not running;
     * the result arrives later through Scon. It is called from onCreate when music is on and on
     * every music switch change, so a bind may be requested more than once.
     */
    void doBindService() {
        bindService(new Intent(this, MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * Unbinds only when a bind was requested, then clears the flag so that a second call does
     * nothing. Calling unbindService for a connection that is not registered throws
     * IllegalArgumentException.
     */
    void doUnbindService() {
        if (mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    /**
     * Pauses the video if it exists. Music is paused only when the screen is off; going to another
     * screen leaves it playing, and the home key is handled by mHomeWatcher.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (bgAnimationCounter >= 1) {
            player.pause();
        }
        // getSystemService can return null. A missing PowerManager makes isScreenOn false, so the
        // music is paused in that case too.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm != null && pm.isScreenOn();
        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
    }


    /**
     * Starts the video again if it exists, and calls resumeMusic whenever mServ is set. This is
     * the counterpart of the pauseMusic calls in onPause and in the home listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bgAnimationCounter >= 1) {
            player.start();
        }
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    /**
     * Stops the home watcher, releases the binding and stops MusicService. This also runs on the
     * old instance when the animation switch restarts the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a collection; the runtime is free to ignore the request.
        Runtime.getRuntime().gc();
        mHomeWatcher.stopWatch();

        // Unbinding comes before stopService because a service that is still bound with
        // BIND_AUTO_CREATE is not destroyed by stopService alone.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }

    /**
     * Replaces the default back handling. super is never called, so back never finishes the
     * activity directly. Only when backCounter is 1 does it fade out all the views over 900 ms,
     * release the player and, 850 ms later, open StartActivity and finish.
     */
    @Override
    public void onBackPressed() {
        // Clears the reset-dialog guard on every back press, including presses that the check
        // below then ignores.
        showDialogCounter = 0;

        // backCounter is 0 before the 1550 ms arming timer fires and again once the exit has
        // begun. Both early presses and repeated presses therefore return without doing anything.
        if (backCounter == 1) {

            YoYo.with(Techniques.FadeOutUp)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.textSound));

            YoYo.with(Techniques.FadeOutUp)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.textGamePlay));

            YoYo.with(Techniques.FadeOutUp)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.textReset));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.muteMusic));

            YoYo.with(Techniques.FadeOutLeft)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.musicSwitch));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.muteCrate));

            YoYo.with(Techniques.FadeOutRight)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.soundSwitch));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.fastOpen));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.fastSwitch));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.hardMode));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.hardSwitch));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.disableAnimations));

            YoYo.with(Techniques.FadeOut)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.animationSwitch));

            YoYo.with(Techniques.FadeOutDown)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.resetText));

            YoYo.with(Techniques.FadeOutDown)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.resetSwitch));

            // Released here because the activity is about to finish. The same flag check used
            // elsewhere keeps a null player from being touched.
            if (bgAnimationCounter >= 1) {
                player.release();
            }

            Handler handler = new Handler();

            // The 850 ms delay is shorter than the 900 ms fade-outs, so the next screen opens just
            // before the views have fully faded.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(SettingsActivity.this, StartActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };
            timer.schedule(timerTask, 850);

            // Decremented at once rather than when the timer fires, so any press during the 850 ms
            // wait finds 0 and is ignored.
            backCounter--;
        }

    }


    //video callback stuff
    @Override
    public void onStarted(EasyVideoPlayer player) {
    }

    /**
     * Empty callbacks such as this one and onStarted are here only because EasyVideoCallback
     * declares them; pausing is driven from onPause instead.
     */
    @Override
    public void onPaused(EasyVideoPlayer player) {
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
    }

    /**
     * Turns on autoplay once the source set in onCreate has been prepared.
     */
    @Override
    public void onPrepared(EasyVideoPlayer player) {
        player.setAutoPlay(true);
    }

    /**
     * On any playback error the player is started again, without logging e or changing the source.
     * The parameter named player shadows the field of the same name, and the null check applies to
     * the parameter.
     */
    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        if (player != null) {
            player.start();
        }
    }

    /**
     * A retry is handled the same way as an error: the same player is started again.
     */
    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Left empty; the controls are disabled in onCreate, and this callback is here only because
     * EasyVideoCallback declares it.
     */
    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
    }


    @Override
    public void onBuffering(int percent) {
    }

}
