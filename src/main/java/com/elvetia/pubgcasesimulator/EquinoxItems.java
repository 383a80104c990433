/*
 * Shows the equinox items, each with a picture, a name and a rate, as a RecyclerView list, with
 * optional background music. onCreate starts a fade-in and a delayed landing animation, binds and
 * starts MusicService when the stored toggle is 0, and fills the list through setImage. mServ
 * arrives through the ServiceConnection and drives pausing and resuming, and onDestroy unbinds and
 * stops the service. Back plays a take-off animation once and then hands over to
 * SelectInventoryActivity after 700 ms.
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

public class EquinoxItems extends AppCompatActivity {
    /**
     * List backing ItemsAdapter, filled by setImage.
     */
    private ArrayList<Items> item = new ArrayList<Items>();
    /**
     * Guards onBackPressed so the exit runs only once.
     */
    int backCounter = 0;
    /**
     * Loaded from preferences; a nonzero value leaves the service neither bound nor started.
     */
    int toggleCounter = 0;
    /**
     * Assigned asynchronously by the connection, so it may still be null in onResume.
     */
    private MusicService mServ;
    /**
     * Ensures onDestroy only unbinds after a bind.
     */
    private boolean mIsBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(findViewById(R.id.recyclerView));

        // Posting through this main-thread Handler keeps the animation call off the timer thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Stops the Timer thread after its single run.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.Landing).duration(2000).repeat(0).playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        // A 150 ms delay before the landing animation.
        timer.schedule(doAsynchronousTask, 150);


        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        // Read with a default of 0, so music is on by default.
        toggleCounter = myToggle.getInt("toggle", 0);

        if (toggleCounter == 0) {
            doBindService();

            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);

        }
        setImage();
    }

    private ServiceConnection Scon = new ServiceConnection(){

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // Gives this activity the running MusicService for its pause and resume calls.
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };

    public void setImage() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Header picture first, then 14 items, in the same order as item_name and item_rate.
        int[] itemImage = new int[]{
                R.drawable.inv_equinox,

                R.drawable.iec1,
                R.drawable.iec2,
                R.drawable.iec3,
                R.drawable.iec4,
                R.drawable.iec5,
                R.drawable.iec6,
                R.drawable.iec7,
                R.drawable.iec8,
                R.drawable.iec9,
                R.drawable.iec10,
                R.drawable.iec11,
                R.drawable.iec12,
                R.drawable.iec13,
                R.drawable.iec14,

        };

        String[] item_name = new String[]{
                "\nEQUINOX ITEMS:",

                "The Olive Branch - Pan",
                "Shark Bite - KAR98k",
                "Shark Bite - M16A4",
                "Gold Plate - AKM",
                "Gold Plate - AWM",
                "Silver Plate - S12K",
                "Gold Plate - GROZA",
                "Silver Plate - UMP9",
                "  Silver Plate -\nTommy Gun",
                "Desert Digital - P92",
                "Desert Digital - Win94",
                "Desert Digital -\nMicro UZI",
                "  Desert Digital -\nSawed-Off",
                "Desert Digital - P18C",
        };

        // The header has no rate, and the item rates run from 0.0009% to 20.00% in order.
        String[] item_rate = new String[]{ "",
                "0.0009%", "0.16%", "0.32%", "0.32%",
                "0.60%", "1.30%", "1.30%", "3.00%",
                "6.50%", "6.50%", "20.00%", "20.00%",
                "20.00%", "20.00%",

        };

        // Each array holds 15 entries; a shorter name or rate array would throw here.
        for(int i = 0; i<itemImage.length;i++){

            item.add(new Items(itemImage[i], item_name[i], item_rate[i]));

        }

        ItemsAdapter adapter = new ItemsAdapter(this, item);
        recyclerView.setAdapter(adapter);

    }

    void doBindService() {
        bindService(new Intent(this,MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        // Flagged as bound immediately, before the connection is confirmed.
        mIsBound = true;
    }

    void doUnbindService() {
        if(mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm != null && pm.isScreenOn();
        // Music pauses only when the screen is off.
        if(!isScreenOn)
        {
            if( mServ != null) mServ.pauseMusic();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // No effect while mServ is null.
        if( mServ != null) mServ.resumeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Unbinds before stopping the service, and the stop goes out regardless of the toggle.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);

    }

    public void onBackPressed(){

        if (backCounter == 0) {

            // A 900 ms take-off while the switch waits 700 ms.
            YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.recyclerView));
            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask(){


                public void run() {
                    timer.cancel();

                    handler.post(new Runnable() {
                        public void run() {

                            Intent back = new Intent(EquinoxItems.this,SelectInventoryActivity.class);
                            startActivity(back);
                            finish();
                            // Swaps in the custom enter and exit animations for this transition.
                            overridePendingTransition(R.anim.animation1,R.anim.animation2);

                        }
                    });
                }


            };

            timer.schedule(task, 700);
            // Prevents any second exit from being scheduled.
            backCounter++;
        }
    }

}
