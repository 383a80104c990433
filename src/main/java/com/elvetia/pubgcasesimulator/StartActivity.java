package com.elvetia.pubgcasesimulator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The main menu and launcher. It opens crate selection, the inventory and the settings, whose
 * Back returns here. Back on this screen leaves the app.
 */
public class StartActivity extends AppCompatActivity {

    int toggleCounter = 0;
    HomeWatcher mHomeWatcher;
    private boolean mIsBound = false;
    private MusicService mServ;
    private ServiceConnection Scon = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder binder) {
            mServ = ((MusicService.ServiceBinder) binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Music plays unless the user has switched it off. A missing key reads as 0 (music on).
        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = myToggle.getInt("toggle", 0);
        if (toggleCounter == 0) {
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        // A Home press or a long press pauses the music. onResume starts it again.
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

        Button cratesButton = findViewById(R.id.cratesButton);
        Button inventoryButton = findViewById(R.id.inventoryButton);
        Button settingsButton = findViewById(R.id.settingsButton);
        cratesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(SelectCrateActivity.class);
            }
        });
        inventoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(SelectInventoryActivity.class);
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(SettingsActivity.class);
            }
        });
    }

    // Each of the three screens starts a new StartActivity on Back, so this one finishes here.
    private void openScreen(Class<?> screen) {
        Intent intent = new Intent(StartActivity.this, screen);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.animation3, R.anim.animation2);
    }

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

    @Override
    protected void onPause() {
        super.onPause();
        // Music pauses only when the screen goes off. Leaving for another screen keeps it playing.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isScreenOn = pm != null && pm.isScreenOn();
        if (!isScreenOn && mServ != null) {
            mServ.pauseMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeWatcher.stopWatch();
        // Unbinding first lets stopService end the service, unless the next screen has bound it.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }
}
