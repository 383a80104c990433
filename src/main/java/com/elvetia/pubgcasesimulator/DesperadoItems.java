/*
 * Lists the desperado items, each with a picture, a name and a rate, in a RecyclerView and manages
 * the music around that screen. onCreate runs a fade-in and a landing animation 150 ms later, then
 * binds and starts MusicService only if the saved toggle is 0, and then builds the rows in
 * setImage. The ServiceConnection fills mServ, which onPause and onResume use, while onDestroy
 * unbinds and stops the service. The first back press plays a take-off animation and 700 ms later
 * moves to SelectInventoryActivity.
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

public class DesperadoItems extends AppCompatActivity {
    /**
     * Filled by setImage and shared with ItemsAdapter as its data.
     */
    private ArrayList<Items> item = new ArrayList<Items>();
    /**
     * Stays at 1 after the first back press, blocking any further exit attempt.
     */
    int backCounter = 0;
    /**
     * Holds the stored "toggle" value; only 0 turns the music on for this screen.
     */
    int toggleCounter = 0;
    /**
     * Null until onServiceConnected runs and again after a disconnect, so callers must check it.
     */
    private MusicService mServ;
    /**
     * True between bindService and unbindService; it keeps unbindService from being called on a
     * connection that was never made.
     */
    private boolean mIsBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(findViewById(R.id.recyclerView));
        // A Handler made on the main thread, so work posted from the Timer thread reaches the UI
        // thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the only task lets the Timer's thread finish.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.Landing).duration(2000).repeat(0).playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        // Fires once after 150 ms, overlapping the 1000 ms fade-in.
        timer.schedule(doAsynchronousTask, 150);



        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        // Missing key reads as 0, so music plays by default.
        toggleCounter = myToggle.getInt("toggle", 0);

        if (toggleCounter == 0) {
            // The bind supplies mServ, and the explicit start keeps the service alive on its own.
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
            // Casting to ServiceBinder is the only way mServ gets its value.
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
        // Row 0 is the header picture and rows 1 to 22 the items; the order must match item_name
        // and item_rate.
        int[] itemImage = new int[]{
                R.drawable.inv_desperado,

                R.drawable.ides1,
                R.drawable.ides2,
                R.drawable.ides3,
                R.drawable.ides4,
                R.drawable.ides5,
                R.drawable.ides6,
                R.drawable.ides7,
                R.drawable.ides8,
                R.drawable.ides9,
                R.drawable.ides10,
                R.drawable.ides11,
                R.drawable.ides12,
                R.drawable.ides13,
                R.drawable.ides14,
                R.drawable.ides15,
                R.drawable.ides16,
                R.drawable.ides17,
                R.drawable.ides18,
                R.drawable.ides19,
                R.drawable.ides20,
                R.drawable.ides21,
                R.drawable.ides22,

        };

        String[] item_name = new String[]{
                "\nDESPERADO ITEMS:",

                "Cloth Mask (Leopard)",
                "Leather Hoodie (Black)",
                "Leather Hoodie (White)",
                "Long-sleeved Leather Shirt",
                "Aviator Sunglasses",
                "Checkered Jacket",
                "Horn-rimmed Glasses\n(Brown)",
                "Horn-rimmed Glasses\n(Black)",
                "Training Pants (Light Blue)",
                "Long Leather Boots\n(Brown)",
                "Leather Boots (Brown)",
                "Baggy Pants (Brown)",
                "Striped Shirt (Gray)",
                "Beanie (Brown)",
                "Punk Knuckle Gloves\n(Red)",
                "Sleeveless Turtleneck\n(Black)",
                "Sleeveless Turtleneck\n(Gray)",
                "Leather Boots (Black)",
                "Punk Knuckle Gloves\n(Black)",
                "Wide Pants (Red)",
                "Baggy Pants (Black)",
                "Striped Tank-top",
        };

        // An empty rate for the header, then 22 rates that never decrease, from 0.16% up to 8.00%.
        String[] item_rate = new String[]{ "",
                "0.16%", "0.32%", "0.32%", "0.60%",
                "1.30%", "1.30%", "2.50%", "4.50%",
                "4.50%", "5.00%", "5.00%", "5.00%",
                "5.00%", "5.00%", "7.00%", "7.00%",
                "7.50%", "7.50%", "7.50%", "7.50%",
                "8.00%", "8.00%",
        };

        // itemImage sets the count, so all three arrays need 23 entries, as they have here, or
        // indexing fails.
        for(int i = 0; i<itemImage.length;i++){

            item.add(new Items(itemImage[i], item_name[i], item_rate[i]));

        }

        ItemsAdapter adapter = new ItemsAdapter(this, item);
        recyclerView.setAdapter(adapter);

    }

    void doBindService() {
        bindService(new Intent(this,MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        // Marked bound right after the request, so onDestroy unbinds even if onServiceConnected
        // never ran.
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

        // Only a screen-off pause stops the music; other pauses keep it going.
        if(!isScreenOn)
        {
            if( mServ != null) mServ.pauseMusic();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when no service is connected.
        if( mServ != null) mServ.resumeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Unbinds first, then stops the service whether or not this screen started it.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);

    }

    public void onBackPressed(){

        // Later presses fall through with no effect, because the default back behaviour is not
        // called.
        if (backCounter == 0) {

            YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.recyclerView));
            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask(){


                public void run() {
                    timer.cancel();

                    handler.post(new Runnable() {
                        public void run() {

                            Intent back = new Intent(DesperadoItems.this,SelectInventoryActivity.class);
                            startActivity(back);
                            finish();
                            // Applies the custom animations to this switch; it must follow
                            // startActivity and finish.
                            overridePendingTransition(R.anim.animation1,R.anim.animation2);

                        }
                    });
                }


            };

            timer.schedule(task, 700);
            // Blocks a repeat during the 700 ms delay.
            backCounter++;
        }
    }

}
