/*
 * Shows the Militia crate's contents as a vertical list: a header row for the crate, then one row
 * per item with its image, name and drop-rate label. onCreate builds the list through setImage and
 * plays a fade-in followed shortly by a landing animation on it. When the stored "toggle"
 * preference is 0 it also starts and binds the background music service. The lifecycle callbacks
 * then pause the music when the screen goes off, resume it on return, and unbind and stop the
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

public class MilitiaItems extends AppCompatActivity {

    //Audio Service Use
    private MusicService mServ;

    /**
     * Rows handed to the adapter; setImage appends to this list, so calling setImage twice on one
     * instance would list every item twice.
     */
    private ArrayList<Items> item = new ArrayList<>();

    //Keeps back from being handled again while the exit animation is playing
    int backCounter = 0;

    /**
     * Holds the "toggle" value read from the MyToggle preferences in onCreate; 0, which is also
     * the default when nothing is stored, is the case that starts the music.
     */
    int toggleCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);

        // Fades the list in over 1000 ms; repeat(0) plays it just once.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(R.id.recyclerView));

        // The Handler is created on the main thread, so runnables posted to it run there, while
        // the TimerTask itself runs on the Timer's own background thread, which may not touch
        // views.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Cancelling the timer from inside its only task ends the Timer thread once this
                // one-shot run returns.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        // Starts 150 ms after the fade-in, so this 2000 ms landing overlaps the
                        // 1000 ms fade rather than following it.
                        YoYo.with(Techniques.Landing)
                                .duration(2000)
                                .repeat(0)
                                .playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        timer.schedule(task, 150);

        // Any stored value other than 0 leaves the service unbound and mServ null, so onPause and
        // onResume then do nothing to the music.
        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = myToggle.getInt("toggle", 0);

        if(toggleCounter == 0){
            //Audio Service Start
            doBindService();
            // Starting the service as well as binding keeps it running after this activity
            // unbinds, until stopService is called.
            Intent music = new Intent();
            music.setClass(this,MusicService.class);
            startService(music);
        }

        // Runs after setContentView because setImage looks the RecyclerView up by id.
        setImage();
    }

    public void setImage() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Three parallel arrays: index i of each forms one row, and the loop is bounded by
        // itImage.length, so itName and itPercentage need at least as many entries (20 here) or
        // the loop throws ArrayIndexOutOfBoundsException.
        int[] itImage = {R.drawable.inv_militia,R.drawable.imil1,R.drawable.imil2,
                R.drawable.imil3,R.drawable.imil4,R.drawable.imil5,
                R.drawable.imil6,R.drawable.imil7,R.drawable.imil8,
                R.drawable.imil9,R.drawable.imil10,R.drawable.imil11,
                R.drawable.imil12,R.drawable.imil13,R.drawable.imil14,
                R.drawable.imil15,R.drawable.imil16,R.drawable.imil17,
                R.drawable.imil18,R.drawable.imil19};
        // Entry 0 is the crate's header row, with a leading newline and an empty percentage; the
        // items after it run from rarest to most common.
        String[] itName ={"\nMILITIA ITEMS:","Military Skirt (Black)","Cowboy Hat (White)",
                "Faux Leather Jacket","Military Jacket (Black)","Cowboy Hat (Brown)",
                "Military Cap (Black)","Leather Bootcut Pants","Vintage Gas Mask",
                "Battle Belt","Military Boots (Black)","Camo Tank Top (Red)",
                "Utility Belt (Brown)","Long Sleeved Turtleneck\n(Black)","Military Trousers (Black)",
                "Military Shirt (Gray)","Vintage Polo Shirt","Polo Shirt (Pink)",
                "Raglan T-shirt (Red/White)","Tank-top (Gray)"};
        // Labels are display text only and never parsed; the 19 item rates add up to exactly 100%,
        // the four 20.00% entries alone making 80%.
        String[] itPercentage ={"","0.0064%","0.0128%",
                "0.0128%","0.028%","0.05%",
                "0.05%","0.08%","0.28%",
                "0.28%","0.40%","1.40%",
                "1.40%","3.00%","6.50%",
                "6.50%","20.00%","20.00%",
                "20.00%","20.00%"};

        for (int i = 0; i < itImage.length; i++)
            item.add(new Items(itImage[i], itName[i], itPercentage[i]));
        recyclerView.setAdapter(new ItemsAdapter(this, item));

    }

    //Background Music Service
    private boolean mIsBound = false;
    /**
     * Receives the service instance once the bind requested in doBindService completes; binding is
     * asynchronous, so mServ stays null until then.
     */
    private ServiceConnection Scon = new ServiceConnection(){
        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // The cast holds only if MusicService's onBind returns its ServiceBinder.
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process is lost; nulling mServ makes the lifecycle methods
            // skip their music calls.
            mServ = null;
        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running; the flag records that a
     * bind was requested, which doUnbindService checks.
     */
    void doBindService() {
        bindService(new Intent(this,MusicService.class),
                Scon,Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    /**
     * The guard matters because unbindService throws IllegalArgumentException for a connection
     * that is not bound, as when the toggle skipped binding.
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
        // A null PowerManager counts as screen off, so the music is paused then; with the screen
        // on, as when moving to another activity, it keeps playing.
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
        // On the first resume after onCreate the bind may not have completed yet, in which case
        // mServ is null and this is skipped.
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Unbinding first means this activity no longer holds the service when the stop request
        // goes out; the stop is sent even when the toggle kept the service from being started
        // here.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this,MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed() {
        if (backCounter == 0) {

            // Takes off over 900 ms while the navigation below fires after 700 ms, so the next
            // screen opens before this animation ends.
            YoYo.with(Techniques.TakingOff)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.recyclerView));

            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // Posts back to the main thread because the Timer thread may not touch the UI.
                    handler.post(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(MilitiaItems.this, SelectInventoryActivity.class);
                            startActivity(intent);
                            finish();
                            // Called right after startActivity and finish so these two animations
                            // replace the default transition.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };
            timer.schedule(task, 700);
            // Never reset; after the first press the activity is finishing, so later presses find
            // a nonzero counter and fall through.
            backCounter++;
        }
    }
}
