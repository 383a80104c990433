/*
 * Shows a scrolling list of biker items, each with a picture, a name and a rate, and handles the
 * background music and the exit animation around it. onCreate plays a fade-in and starts a landing
 * animation 150 ms later. It binds and starts MusicService only when the stored toggle is 0, then
 * fills the RecyclerView through setImage. The binding fills mServ later, and the lifecycle
 * methods use mServ and mIsBound to pause, resume, unbind and stop the music. onBackPressed plays
 * a take-off animation, then after 700 ms opens SelectInventoryActivity and finishes this screen,
 * at most once per instance.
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

public class BikerItems extends AppCompatActivity {
    /**
     * Rows given to ItemsAdapter; setImage appends to this list, so it is expected to run once per
     * activity instance.
     */
    private ArrayList<Items> item = new ArrayList<Items>();
    /**
     * Only a press seen while this is 0 starts the delayed exit; it is never reset, so later
     * presses do nothing.
     */
    int backCounter = 0;
    /**
     * Copy of the "toggle" preference; 0 means music is wanted, anything else skips binding and
     * starting the service.
     */
    int toggleCounter = 0;
    /**
     * Stays null when the toggle is nonzero or before the connection arrives, which is why every
     * use checks for null first.
     */
    private MusicService mServ;
    /**
     * Lets doUnbindService unbind only a connection this activity made, since unbinding one that
     * was never bound throws IllegalArgumentException.
     */
    private boolean mIsBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        YoYo.with(Techniques.FadeIn).duration(1000).repeat(0).playOn(findViewById(R.id.recyclerView));
        // Built on the main thread, so the Runnable posted from the timer thread runs on the UI
        // thread, where views may be touched.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // The timer runs only this one task, so cancelling here ends its background thread
                // instead of leaving it idle.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        YoYo.with(Techniques.Landing).duration(2000).repeat(0).playOn(findViewById(R.id.recyclerView));
                    }
                });
            }
        };
        // At 150 ms the landing animation starts while the 1000 ms fade-in is still playing.
        timer.schedule(doAsynchronousTask, 150);


        SharedPreferences myToggle = getSharedPreferences("MyToggle", MODE_PRIVATE);
        // Defaults to 0 when nothing was saved, so music is on unless a nonzero value was stored.
        toggleCounter = myToggle.getInt("toggle", 0);

        if (toggleCounter == 0) {
            // The binding yields mServ for pause and resume, while startService keeps the service
            // running apart from the binding.
            doBindService();

            Intent music = new Intent();
            music.setClass(this, MusicService.class);
            startService(music);

        }
        setImage();
    }

    /**
     * Receives the service's binder; the cast works only because MusicService hands out a
     * ServiceBinder.
     */
    private ServiceConnection Scon = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            mServ = ((MusicService.ServiceBinder) binder).getService();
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
        // Index 0 is the header row and indices 1 to 26 are the items; this array must line up
        // index by index with item_name and item_rate.
        int[] itemImage = new int[]{
                R.drawable.inv_biker,

                R.drawable.ibiker1,
                R.drawable.ibiker2,
                R.drawable.ibiker3,
                R.drawable.ibiker4,
                R.drawable.ibiker5,
                R.drawable.ibiker6,
                R.drawable.ibiker7,
                R.drawable.ibiker8,
                R.drawable.ibiker9,
                R.drawable.ibiker10,
                R.drawable.ibiker11,
                R.drawable.ibiker12,
                R.drawable.ibiker13,
                R.drawable.ibiker14,
                R.drawable.ibiker15,
                R.drawable.ibiker16,
                R.drawable.ibiker17,
                R.drawable.ibiker18,
                R.drawable.ibiker19,
                R.drawable.ibiker20,
                R.drawable.ibiker21,
                R.drawable.ibiker22,
                R.drawable.ibiker23,
                R.drawable.ibiker24,
                R.drawable.ibiker25,
                R.drawable.ibiker26,

        };

        String[] item_name = new String[]{
                "\nBIKER ITEMS:",

                "Cloth Mask (Checkered)",
                "Biker Jacket (Brown)",
                "Biker Jacket (Black)",
                "Aviator Goggles",
                "Floral Shirt (Black)",
                "Biker Pants (Gray)",
                "Padded Jacket (Purple)",
                "Princess Power Tank-top",
                "Sneakers (Black)",
                "Floral Shirt (White)",
                "Patrol Cap (Gray)",
                "Biker Pants (Black)",
                "Patrol Cap (Brown)",
                "Sleeveless Turtleneck (Gray)",
                "Skinny Jeans (Pink)",
                "Gas Mask (Half)",
                "Beanie (Gray)",
                "Sleeveless Turtleneck (Red)",
                "School Shoes (Black)",
                "Skinny Jeans (Khaki)",
                "Raglan Shirt",
                "T-shirt (Pink striped)",
                "Polka Dot T-shirt",
                "Dirty Long-sleeved T-shirt",
                "Long-sleeved T-shirt (Red)",
                "School Shoes (Brown)",
        };

        // The header row gets an empty rate; the 26 item rates never decrease down the list and
        // add up to 100.00%, for example the last six give 4 × 10.00% + 2 × 15.00% = 70.00%.
        String[] item_rate = new String[]{ "",
                "0.01%", "0.01%", "0.01%", "0.03%",
                "0.05%", "0.05%", "0.06%", "0.06%",
                "0.26%", "0.26%", "0.40%", "0.40%",
                "1.20%", "1.20%", "2.50%", "4.50%",
                "4.50%", "4.50%", "5.00%", "5.00%",
                "10.00%", "10.00%", "10.00%", "10.00%",
                "15.00%", "15.00%",

        };

        // The bound comes from itemImage, so a shorter item_name or item_rate throws
        // ArrayIndexOutOfBoundsException; here all three hold 27 entries.
        for(int i = 0; i<itemImage.length;i++){

            item.add(new Items(itemImage[i], item_name[i], item_rate[i]));

        }

        ItemsAdapter adapter = new ItemsAdapter(this, item);
        recyclerView.setAdapter(adapter);

    }

    void doBindService() {
        bindService(new Intent(this, MusicService.class), Scon, Context.BIND_AUTO_CREATE);
        // Set at once, not in onServiceConnected, so unbinding still happens if the activity is
        // destroyed before the connection arrives.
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
        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm != null && pm.isScreenOn();
        // Music pauses only when the pause comes with the screen off; moving to another activity
        // with the screen on leaves it playing.
        if(!isScreenOn)
        {
            if( mServ != null) mServ.pauseMusic();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing while music is off or the connection has not arrived yet.
        if( mServ != null) mServ.resumeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Unbinding comes before stopService, and the stop is sent even when this activity never
        // started the music.
        doUnbindService();
        Intent music = new Intent();
        music.setClass(this, MusicService.class);
        stopService(music);

    }

    /**
     * The default back handling is not called, so this screen leaves only through the delayed task
     * below.
     */
    public void onBackPressed(){

        if (backCounter == 0){

            // The take-off runs 900 ms, and the switch at 700 ms starts before it ends.
            YoYo.with(Techniques.TakingOff).duration(900).repeat(0).playOn(findViewById(R.id.recyclerView));
            final Handler handler = new Handler();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {


                public void run() {
                    timer.cancel();

                    handler.post(new Runnable() {
                        public void run() {

                            Intent back = new Intent(BikerItems.this, SelectInventoryActivity.class);
                            startActivity(back);
                            finish();
                            // Called right after startActivity and finish so the custom enter and
                            // exit animations replace the default ones for this switch.
                            overridePendingTransition(R.anim.animation1, R.anim.animation2);

                        }
                    });
                }


            };

            timer.schedule(task, 700);
            // Raised right after scheduling, so presses during the 700 ms wait cannot queue a
            // second switch.
            backCounter++;
        }
    }

}
