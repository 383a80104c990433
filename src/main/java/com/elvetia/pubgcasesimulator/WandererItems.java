/*
 * Shows the contents of the Wanderer crate, one row per item with its image, name and drop rate,
 * in a RecyclerView that fades in and then lands after 150 ms. When the stored music toggle is 0,
 * the activity binds to and starts MusicService. The binding supplies mServ, which onPause and
 * onResume use to pause music when the screen goes off and to resume it later. onDestroy unbinds
 * and stops the service. The first back press animates the list away and, 700 ms later, returns to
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

public class WandererItems extends AppCompatActivity {

    /**
     * Rows handed to ItemsAdapter; setImage appends to this list, so each call adds another full
     * set of rows.
     */
    private ArrayList<Items> item = new ArrayList<>();

    /**
     * Makes onBackPressed act only once, so repeated presses during the 700 ms delay start no
     * extra activity.
     */
    int backCounter = 0;
    int toggleCounter = 0;
    /**
     * Null until onServiceConnected runs, which happens asynchronously after bindService, and null
     * again after a disconnect; callers check for null.
     */
    private MusicService mServ;

    /**
     * Set as soon as bindService is called, so doUnbindService unbinds only when a bind was
     * requested.
     */
    private boolean mIsBound = false;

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

        final Handler handler = new Handler();

        Timer timer = new Timer();

        // Started 150 ms into the 1000 ms fade-in, the Landing animation overlaps it; the timer
        // cancels itself after its single run, and the Handler brings the animation back to the
        // main thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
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

        timer.schedule(timerTask, 150);

        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);

        // 0 means music is on; any other stored value skips both binding and starting the service.
        toggleCounter = myToggle.getInt("toggle", 0);

        //Music Code
        if(toggleCounter==0) {
            // Binding gives access to pause and resume, while startService keeps the service
            // running apart from this binding.
            doBindService();
            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);
        }

        setImage();
    }

    public void setImage() {
        //finds the recycler view by id
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        //sets the recycler layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // imgs, itemName and itemPercent are read by the same index up to imgs.length, so all three
        // must stay the same length (27). Entry 0 is the header row and has no drop rate.
        int[] imgs = {R.drawable.inv_wanderer, R.drawable.iset1,R.drawable.iset2,R.drawable.iset3,
                R.drawable.iset4,R.drawable.iset5,R.drawable.iset6,R.drawable.iset7,R.drawable.iset8,
                R.drawable.iset9,R.drawable.iset10,R.drawable.iset11,R.drawable.iset12,R.drawable.iset13,
                R.drawable.iset14,R.drawable.iset15,R.drawable.iset16,R.drawable.iset17,R.drawable.iset18,R.drawable.iset19,
                R.drawable.iset20,R.drawable.iset21,R.drawable.iset22,R.drawable.iset23,R.drawable.iset24,R.drawable.iset25,R.drawable.iset26};

        String[] itemName = {"\nWANDERER ITEMS:","Pleated Mini-skirt\n(Blue)", "Protective Glasses",
                "Hotpants (Blue)","Mandarin Jacket\n(Blue)","School Shirt (Open)",
                "Ballistic Mask","School Shoes","Slacks (Blue)","Padded Jacket (Camo)",
                "Floral Shirt","Glasses (Punk)","Boots (Punk)","Blue Hi-top Trainers","Gas Mask (Full)",
                "Bloody Combat Pants","Cargo Pants (Khaki)","Cargo Pants (Beige)","Cargo Pants (Blue)",
                "Dirty Tank-top (White)","Tank-top (Charcoal)","Long-sleeved T-shirt\n(Black)",
                "Long-sleeved T-shirt\n(Light Blue)","Long Sleeved T-shirt\n(Striped)","T-shirt (Red)",
                "T-shirt (Striped)","Working Boots"};

        String[] itemPercent = {"","0.01%","0.01%","0.01%","0.03%","0.05%","0.05%","0.06%",
                "0.06%","0.26%","0.26%","0.40%","0.40%","1.20%","1.20%","2.50%","4.50%","4.50%",
                "4.50%","5.00%","5.00%","10.00%","10.00%","10.00%","10.00%","15.00%","15.00%"};

        //Loop to add a new items data
        for(int i = 0; i < imgs.length; i++) {
            // Example: i = 4 pairs iset4 with "Mandarin Jacket (Blue)" and "0.03%".
            item.add(new Items(imgs[i], itemName[i], itemPercent[i]));
        }

        //creates an items adapter installed to the items shown
        ItemsAdapter adapter = new ItemsAdapter(this, item);

        //sets the adapter to the recycler view
        recyclerView.setAdapter(adapter);
    }

    void doBindService(){
        bindService(new Intent(this, MusicService.class),
                Scon,Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService(){
        if(mIsBound)
        {
            unbindService(Scon);
            mIsBound = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //To pause and resume music while the application is minimised
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A null PowerManager counts as screen off, so music pauses then; an activity paused with
        // the screen still on keeps the music playing.
        boolean isScreenOn = pm != null && pm.isScreenOn();

        if (!isScreenOn && mServ != null) {
            mServ.pauseMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes whenever the service is connected, including after pauses that did not stop the
        // music.
        if(mServ != null)
            mServ.resumeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();

        // The service is both unbound and stopped, so the music ends when this screen is destroyed
        // even though it was started with startService.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this,MusicService.class);
        stopService(music);
    }

    @Override
    public void onBackPressed() {
        if(backCounter == 0) {

            YoYo.with(Techniques.TakingOff)
                    .duration(900)
                    .repeat(0)
                    .playOn(findViewById(R.id.recyclerView));

            final Handler handler = new Handler();

            Timer timer = new Timer();

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    handler.post(new Runnable() {
                        public void run() {
                            Intent selectInventory = new Intent(WandererItems.this, SelectInventoryActivity.class);
                            startActivity(selectInventory);
                            finish();
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);
                        }
                    });
                }
            };

            // 700 ms lets most of the 900 ms TakingOff animation play before the list screen is
            // replaced.
            timer.schedule(timerTask, 700);

            backCounter++;
        }
    }
}
