/*
 * Shows the Raider crate's weapon skins as a vertical list: a header row for the crate, then one
 * row per skin with its image, name and drop-rate label. onCreate builds the list through setImage
 * and animates it in with a fade and a slightly delayed landing. When the "toggle" preference read
 * from MyToggle is 0, it starts and binds the background music service. The lifecycle callbacks
 * pause that music only when the screen is off, resume it on return, and unbind and stop the
 * service on destroy. Back plays a take-off animation and then opens SelectInventoryActivity.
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RaiderItems extends AppCompatActivity {

    //Audio Service Use
    private MusicService mServ;
    /**
     * setImage appends to this list, so it has to run only once per instance or every skin appears
     * twice.
     */
    private ArrayList<Items> item = new ArrayList<>();
    //Keeps back from being handled again while the exit animation is playing
    int backCounter = 0;

    /**
     * Loaded in onCreate; the music is started only when it is 0, which is also the value when the
     * preference was never written.
     */
    int toggleCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);

        // One 1000 ms fade-in of the list, with no repeats.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(R.id.recyclerView));

        // Created on the main thread so that work posted from the Timer's background thread runs
        // where views may be changed.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task is one-shot, so cancelling the Timer here lets its thread end after
                // this run.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        // Begins 150 ms into the 1000 ms fade, so the two animations overlap.
                        YoYo.with(Techniques.Landing)
                                .duration(2000)
                                .repeat(0)
                                .playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        timer.schedule(task, 150);

        // With a nonzero value nothing is bound, mServ stays null, and onPause and onResume leave
        // the music alone.
        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = myToggle.getInt("toggle", 0);

        if(toggleCounter == 0){
            //Audio Service Start
            doBindService();
            // A started service keeps running after the bind is dropped, until stopService is
            // called in onDestroy.
            Intent music = new Intent();
            music.setClass(this,MusicService.class);
            startService(music);
        }

        // Must follow setContentView, since setImage finds the RecyclerView by id.
        setImage();
    }

    public void setImage() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes will not change the RecyclerView's own size, so it can
        // skip a layout pass.
        recyclerView.setHasFixedSize(true);

        // Index i of each array makes one row; the loop runs to itImage.length, so itName and
        // itPercentage need at least 20 entries each or it throws ArrayIndexOutOfBoundsException.
        int[] itImage = {R.drawable.inv_raider,R.drawable.iride1,R.drawable.iride2,
                R.drawable.iride3,R.drawable.iride4,R.drawable.iride5,
                R.drawable.iride6,R.drawable.iride7,R.drawable.iride8,
                R.drawable.iride9,R.drawable.iride10,R.drawable.iride11,
                R.drawable.iride12,R.drawable.iride13,R.drawable.iride14,
                R.drawable.iride15,R.drawable.iride16,R.drawable.iride17,
                R.drawable.iride18,R.drawable.iride19};
        // The trailing comma before the closing brace is legal Java and adds no element, so this
        // array still has 20 entries, the first being the header.
        String[] itName ={"\nRAIDER ITEMS:","Gold Plate - S686","Turquoise Delight - Kar98k",
                "Turquoise Delight - M16A4","Turquoise Delight -\n Tommy Gun","Silver Plate - SCAR-L",
                "Jungle Digital - AWM","Turquoise Delight - P1911","Jungle Digital - SKS",
                "Silver Plate - Vector","Silver Plate - S1897","Silver Plate - DP-28",
                "Jungle Digital - P18C","Silver Plate - R1895","Rugged (Beige) - Kar98k",
                "Rugged (Beige) - S12K","Rugged (Beige) - SKS","Rugged (Beige) - M16A4",
                "Rugged (Beige) - Crossbow","Rugged (Beige) - S686",};
        // Display strings only, ordered from rarest to most common; the 19 skin rates sum to 100%,
        // e.g. 80% from the four 20.00% entries plus 20% from the rest.
        String[] itPercentage ={"","0.0064%","0.0128%",
                "0.0128%","0.028%","0.05%",
                "0.05%","0.08%","0.28%",
                "0.28%","0.40%","1.40%",
                "1.40%","3.00%","6.50%",
                "6.50%","20.00%","20.00%",
                "20.00%","20.00%",};

        for (int i = 0; i < itImage.length; i++)
            item.add(new Items(itImage[i], itName[i], itPercentage[i]));
        recyclerView.setAdapter(new ItemsAdapter(this, item));

    }

    //Background Music Service
    private boolean mIsBound = false;
    /**
     * mServ is filled in only when this callback arrives, some time after bindService returns.
     */
    private ServiceConnection Scon = new ServiceConnection(){
        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // Works only because MusicService's binder is its ServiceBinder type.
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            // The service's process was lost; clearing mServ makes onPause and onResume skip music
            // calls.
            mServ = null;
        }
    };

    /**
     * Creates the service if needed and records the request, so doUnbindService knows there is
     * something to release.
     */
    void doBindService() {
        bindService(new Intent(this,MusicService.class),
                Scon,Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * Without the flag check, unbindService would throw IllegalArgumentException when the toggle
     * prevented binding.
     */
    void doUnbindService() {
        if(mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A missing PowerManager is taken as screen off, pausing the music; leaving for another
        // activity with the screen on keeps it playing.
        PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
        boolean isScreenOn;

        if(pm == null){
            isScreenOn = false;
        }else{
            isScreenOn = pm.isScreenOn();
        }

        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mServ may still be null on the first resume because binding finishes asynchronously.
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // The binding is released before the stop request, and the stop is sent whether or not
        // this activity started the service.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this,MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed() {
        if (backCounter == 0) {

            // 900 ms of take-off against a 700 ms delay below, so navigation happens before the
            // animation finishes.
            YoYo.with(Techniques.TakingOff)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.recyclerView));

            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Stopping the Timer from its own one-shot task lets its thread end.
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {
                            // Runs on the main thread through the handler, as activity and view
                            // work requires.
                            Intent intent = new Intent(RaiderItems.this, SelectInventoryActivity.class);
                            startActivity(intent);
                            finish();
                            // Replaces the default transition for this start and finish with the
                            // two given animations.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };
            timer.schedule(task, 700);
            // Counted when the exit is scheduled; the counter is never cleared, since the activity
            // finishes.
            backCounter++;
        }
    }
}
