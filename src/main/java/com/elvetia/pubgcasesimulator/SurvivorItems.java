/*
 * Shows the Survivor crate's clothing items as a vertical list: a header row for the crate, then
 * one row per item with its image, name and drop-rate label. onCreate fills the list through
 * setImage and plays a fade-in with a landing animation started 150 ms later. When the "toggle"
 * value in the MyToggle preferences is 0, it also starts the background music service and binds to
 * it. onPause stops the music only when the screen is off, onResume restarts it, and onDestroy
 * unbinds and stops the service. Back plays a take-off animation and then opens
 * SelectInventoryActivity.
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

public class SurvivorItems extends AppCompatActivity {

    //Audio Service Use
    private MusicService mServ;
    /**
     * Every setImage call appends all 27 rows here, so it runs only once, from onCreate.
     */
    private ArrayList<Items> item = new ArrayList<>();

    //Keeps back from being handled again while the exit animation is playing
    int backCounter = 0;

    /**
     * Set in onCreate from the stored preference; 0, the default when nothing was saved, is the
     * only value that starts the music.
     */
    int toggleCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);

        // Plays once over 1000 ms.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(R.id.recyclerView));

        // Bound to the main thread's looper because it is created in onCreate; the TimerTask runs
        // on a background thread and uses it to reach the UI.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Cancels its own Timer so the background thread ends after this single run.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        // Starts 150 ms after the fade-in and lasts 2000 ms, overlapping the fade.
                        YoYo.with(Techniques.Landing)
                                .duration(2000)
                                .repeat(0)
                                .playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        timer.schedule(task, 150);

        // For any nonzero value the service is neither bound nor started, mServ stays null and the
        // music calls in onPause and onResume are skipped.
        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = myToggle.getInt("toggle", 0);

        if(toggleCounter == 0){
            //Audio Service Start
            doBindService();
            // Starting the service in addition to binding keeps it alive after unbinding, until
            // the stopService in onDestroy.
            Intent music = new Intent();
            music.setClass(this,MusicService.class);
            startService(music);
        }

        // Placed after setContentView because setImage looks up the RecyclerView in that layout.
        setImage();
    }

    public void setImage() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip a layout pass on adapter changes, since its own size is declared
        // not to depend on them.
        recyclerView.setHasFixedSize(true);

        // One row per index across the three arrays; the loop is bounded by itImage.length (27
        // here: the crate image plus 26 items), so itName and itPercentage need at least 27
        // entries each.
        int[] itImage = {R.drawable.inv_survivor,R.drawable.icard1,R.drawable.icard2,
                R.drawable.icard3,R.drawable.icard4,R.drawable.icard5,
                R.drawable.icard6,R.drawable.icard7,R.drawable.icard8,
                R.drawable.icard9,R.drawable.icard10,R.drawable.icard11,
                R.drawable.icard12,R.drawable.icard13,R.drawable.icard14,
                R.drawable.icard15,R.drawable.icard16,R.drawable.icard17,
                R.drawable.icard18,R.drawable.icard19,R.drawable.icard20,
                R.drawable.icard21,R.drawable.icard22,R.drawable.icard23,
                R.drawable.icard24,R.drawable.icard25,R.drawable.icard26};
        // Entry 0 is the header, with a leading newline; the 26 items follow from rarest to most
        // common.
        String[] itName ={"\nSURVIVOR ITEMS:","Mini-skirt (Purple)","Trench Coat (Black)",
                "Trench Coat (Red)","Female Tuxedo Jacket\n(Purple)","Trench Coat (Gray)",
                "Trench Coat (Camel)","Slacks (Purple)","Padded Jacket (Camo)",
                "Checked Shirt (Red)","Checked Shirt (White)","Shirt (White)",
                "Padded Jacket (Beige)","Padded Jacket (Khaki)","Matched Shirt (Gray)",
                "Fingerless Gloves (Tan)","Fingerless Gloves (Camo)","Vintage Baseball Cap (Black)",
                "Beanie","Boots (Gray)","Brown Hi-top Trainers",
                "Baseball Cap","Vintage Baseball Cap (White)","Combat Pants (White)",
                "Combat Pants (Blue)","Combat Pants (Camo)","Combat Pants (Black)"};
        // Plain labels that are never parsed; the 26 rates total 100%, e.g. the two 15.00% and
        // four 10.00% entries give 70% and all the rest give 30%.
        String[] itPercentage ={"","0.01%","0.01%",
                "0.01%","0.03%","0.05%",
                "0.05%","0.06%","0.06%",
                "0.26%","0.26%","0.40%",
                "0.40%","1.20%","1.20%",
                "2.50%","4.50%","4.50%",
                "4.50%","5.00%","5.00%",
                "10.00%","10.00%","10.00%",
                "10.00%","15.00%","15.00%"};

        for (int i = 0; i < itImage.length; i++)
            item.add(new Items(itImage[i], itName[i], itPercentage[i]));
        // The adapter is built from the finished list, after the loop has added every row.
        recyclerView.setAdapter(new ItemsAdapter(this, item));

    }

    //Background Music Service
    private boolean mIsBound = false;
    /**
     * Binding completes asynchronously, so mServ remains null until onServiceConnected delivers
     * the instance.
     */
    private ServiceConnection Scon = new ServiceConnection(){
        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            // Requires MusicService's onBind to return a ServiceBinder, or this cast fails.
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            // Runs when the service's process is lost; the null check in the lifecycle methods
            // then skips music calls.
            mServ = null;
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service on demand; mIsBound records the request so the unbind
     * happens once.
     */
    void doBindService() {
        bindService(new Intent(this,MusicService.class),
                Scon,Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        // unbindService throws IllegalArgumentException for a connection that was never bound,
        // which happens when the toggle skipped doBindService.
        if(mIsBound) {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When no PowerManager is available, the screen is treated as off and the music is paused.
        PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
        boolean isScreenOn;

        if(pm == null){
            isScreenOn = false;
        }else{
            isScreenOn = pm.isScreenOn();
        }

        // With the screen still on, for example while another activity is in front, the music is
        // left playing.
        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the asynchronous bind has not yet delivered the service, which can be the
        // case on the first resume.
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Releases the binding before asking the service to stop; the stop is sent even if the
        // toggle meant it was never started here.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this,MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed() {
        // Only the first press gets through; later presses see the raised counter and do nothing.
        if (backCounter == 0) {

            // The take-off lasts 900 ms, but the switch below runs after 700 ms, so the next
            // screen appears before it ends.
            YoYo.with(Techniques.TakingOff)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.recyclerView));

            // A main-thread Handler lets the Timer's background task run the navigation on the UI
            // thread.
            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The task runs once, so it cancels the Timer to let the background thread
                    // finish.
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {
                            // Opens the inventory selection screen; finish then closes this one so
                            // it is not left behind it.
                            Intent intent = new Intent(SurvivorItems.this, SelectInventoryActivity.class);
                            startActivity(intent);
                            finish();
                            // Must follow startActivity and finish so these animations replace the
                            // default transition.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };
            // 700 ms delay before leaving, shorter than the 900 ms animation.
            timer.schedule(task, 700);
            // Raised right when the exit is scheduled and never reset, so the pending exit cannot
            // be scheduled a second time.
            backCounter++;
        }
    }

}
