/*
 * Shows the Gamescom crate's items in a vertical card list with their drop rates. The list is
 * animated in on open and out on Back. onCreate runs a fade and a delayed landing animation,
 * starts and binds MusicService if the stored toggle is 0, and fills the list through setImage.
 * The lifecycle callbacks share the bound service through mServ to pause, resume and finally stop
 * the music. Back plays an exit animation and then moves to SelectInventoryActivity.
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

/**
 * Lists the Gamescom crate's items with their drop rates. Background music plays through
 * MusicService unless the user has switched it off.
 */
public class GamescomItems extends AppCompatActivity {

    /**
     * Filled by setImage, which only appends; calling it twice would list every row twice.
     */
    private ArrayList<Items> item = new ArrayList<>();
    /**
     * Guards onBackPressed so only the first press schedules the screen switch.
     */
    int backCounter = 0;
    /**
     * Read from MyToggle/toggle; only 0 turns the music on for this screen.
     */
    int toggleCounter = 0;
    /**
     * Records that a bind was requested, so onDestroy unbinds exactly once.
     */
    private boolean mIsBound = false;
    private MusicService mServ;
    /**
     * mServ is set only when the connection completes, which happens after onCreate returns, and
     * it is cleared on a disconnect. The callers therefore test it for null.
     */
    private ServiceConnection Scon =new ServiceConnection(){

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);

        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(findViewById(R.id.recyclerView));

        // Created on the main thread so the posted Runnable can start a view animation; the
        // TimerTask body runs on a background timer thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer is used once, and cancelling it frees its thread.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {

                        YoYo.with(Techniques.Landing)
                                .duration(2000)
                                .repeat(0)
                                .playOn(findViewById(R.id.recyclerView));

                    }
                });
            }
        };
        // A delay of 150 ms, so Landing begins while the 1000 ms FadeIn is still running.
        timer.schedule(doAsynchronousTask, 150);

        // Music plays unless the user has switched it off
        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        toggleCounter = myToggle.getInt("toggle", 0);
        if (toggleCounter == 0) {
            // The service is bound and also started. On the first onResume the binding is usually
            // not yet connected, so mServ is null and no resume is attempted.
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        setImage();
    }

    public void setImage(){

        RecyclerView cardList = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        cardList.setLayoutManager(llm);
        cardList.setHasFixedSize(true);

        // Row 0 in each array is the header: inventory image, "\nGAMESCOM ITEMS:" and an empty
        // rate. Items follow from index 1, e.g. igcom1 with "School Skirt" at "0.16%".
        int[] imgs = {R.drawable.inv_gamescom, R.drawable.igcom1, R.drawable.igcom2, R.drawable.igcom3,
                R.drawable.igcom4, R.drawable.igcom5, R.drawable.igcom6, R.drawable.igcom7,
                R.drawable.igcom8, R.drawable.igcom9, R.drawable.igcom10, R.drawable.igcom11,
                R.drawable.igcom12, R.drawable.igcom13, R.drawable.igcom14, R.drawable.igcom15,
                R.drawable.igcom16, R.drawable.igcom17, R.drawable.igcom18};

        String[] itemName = {"\nGAMESCOM ITEMS:", "School Skirt", "Camo Hotpants",
                "Pleated Mini-skirt (Black)", "Sneakers (White)", "Tracksuit Top", "School Jacket", "Camo Cap",
                "Tracksuit Top (Yellow)", "Mandarin Jacket (Black)", "Tracksuit Pants (Yellow)",
                "School Shirt with Necktie", "Orange Shirt", "School Shirt", "Bloody Sneakers",
                "Velcro Trainers", "Tracksuit Pants", "School Pants", "Slacks (Black)"};

        // Names and images follow the clothes inventory's display order. The rates are TriumphItems'
        // 18 rates, row for row.
        // The 18 rates add up to exactly 100.00%. For example, the rarest four give 0.16 + 0.32 +
        // 0.32 + 0.60 = 1.40.
        String[] itemPercent = {"", "0.16%", "0.32%", "0.32%", "0.60%", "1.30%", "1.30%", "2.50%",
                "4.50%", "4.50%", "4.50%", "5.00%", "5.00%", "10.00%", "10.00%", "10.00%", "10.00%",
                "15.00%", "15.00%"};

        // The loop is bounded by imgs.length, which is 19, so the other two arrays must be at
        // least as long or indexing past their end throws.
        for(int i = 0; i < imgs.length; i++){
            item.add(new Items(imgs[i], itemName[i], itemPercent[i]));
        }

        ItemsAdapter adapter = new ItemsAdapter(this, item);
        cardList.setAdapter(adapter);

    }

    void doBindService(){
        // With BIND_AUTO_CREATE, binding creates the service if it is not running, and its
        // onCreate prepares the player.
        bindService(new Intent(this,MusicService.class), Scon,Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService()
    {
        if(mIsBound)
        {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    @Override
    protected void onPause(){
        super.onPause();

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // When no PowerManager is returned, isScreenOn is false and the music is paused.
        boolean isScreenOn = pm != null && pm.isScreenOn();

        // Only pause the music when the screen goes off
        if (!isScreenOn) {
            if (mServ != null) {
                mServ.pauseMusic();
            }
        }

    }

    @Override
    protected void onResume(){
        super.onResume();

        // resumeMusic seeks to the position saved by pauseMusic, and does nothing if the music is
        // already playing or the player is null.
        if(mServ != null){
            mServ.resumeMusic();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // The unbind comes before stopService, so the service stops unless another screen still
        // holds a binding. Its onDestroy releases the player.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed(){
        if (backCounter == 0) {

            YoYo.with(Techniques.TakingOff)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.recyclerView));

            // The switch is scheduled 700 ms into the 900 ms TakingOff animation and posted back
            // to the main thread.
            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {

                            Intent intent = new Intent(GamescomItems.this, SelectInventoryActivity.class);
                            startActivity(intent);

                            // Finishing after startActivity closes this screen once the next one
                            // has been started.
                            finish();

                            // Called right after startActivity and finish, so these animations
                            // replace the default transition.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };
            timer.schedule(doAsynchronousTask, 700);
            backCounter++;
        }
    }

}
