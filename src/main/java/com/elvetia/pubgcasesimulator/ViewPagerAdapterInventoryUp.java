/*
 * Supplies the pages of a ViewPager inside SelectInventoryActivity, one page per crate drawable ID
 * in lstCrates, each showing that image and leading to another inventory screen when tapped. The
 * constructor starts a 950 ms timer that raises pressedCheck to 1 on the main thread. Taps are
 * ignored until then, and the first accepted tap lowers it back to 0 so later taps do nothing. A
 * tap on page 0 or page 1 plays exitAnimations on the host activity's views and releases the
 * shared video player when the stored animation setting is on. After 850 ms it opens the clothes
 * or weapons inventory and finishes the host.
 */
package com.elvetia.pubgcasesimulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ViewPagerAdapterInventoryUp extends PagerAdapter {

    /**
     * Drawable resource IDs, one per page; the list size is the page count and position indexes it
     * directly.
     */
    List<Integer> lstCrates;
    Context context;
    LayoutInflater inflater;
    private EasyVideoPlayer player;
    /**
     * Tap gate shared by every page: 0 while the opening delay runs or after a tap has been
     * accepted, 1 while a tap may be accepted.
     */
    int pressedCheck = 0;
    int viewPagerCounterUp = 0;
    /**
     * Copy of the stored animation setting, refreshed in each instantiateItem; a value of 1 or
     * more makes the click handler release the background video player before leaving.
     */
    int bgAnimationCounter =0;

    //Constructor
    public ViewPagerAdapterInventoryUp(List<Integer> lstCrates, Context context) {
        this.lstCrates = lstCrates;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The Handler is created on the constructing thread, so the timer's background run posts
        // the increment back to that thread instead of changing pressedCheck from the timer
        // thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the one-shot timer thread after its single run.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        pressedCheck++;
                    }
                });
            }
        };
        // Example: with the adapter built at t=0, taps before t=950 ms see pressedCheck 0 and do
        // nothing; from then on it is 1 until a tap is accepted.
        timer.schedule(timerTask, 950);
    }

    @Override
    public int getCount() {
        return lstCrates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key, so a page matches only
        // its own key.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.list_item_recyclerview_up,container,false);

        ImageView imgCrateUp = view.findViewById(R.id.swipeCrate_up);
        // The context is cast to SelectInventoryActivity here and throughout, so this adapter only
        // works when that activity hosts it; the player view belongs to the activity layout, not
        // to the page.
        player = ((SelectInventoryActivity) context).findViewById(R.id.player);

        SharedPreferences myAnimation =
                context.getSharedPreferences("MyAnimation", Context.MODE_PRIVATE);
        // Reread on every page creation, so the release decision in the click handler follows the
        // latest stored value.
        bgAnimationCounter = myAnimation.getInt("animation", 0);

        //Shared preferences for the viewpager counter UP
        SharedPreferences myViewPagerCounterUpN =
                context.getSharedPreferences("MyViewPagerCounterUpN", Context.MODE_PRIVATE);
        viewPagerCounterUp = myViewPagerCounterUpN.getInt("ViewPagerCounterUpN", 0);

        try {
            // The crate drawable for this position is passed as the placeholder, which is what
            // fills imgCrateUp.
            Glide.with((SelectInventoryActivity)context)
                    .load("")
                    .placeholder(lstCrates.get(position))
                    .into(imgCrateUp);

        } catch (OutOfMemoryError e) {

            // If loading the image runs out of memory, the page is still added, but a dialog asks
            // the user to restart; both buttons do the same thing.
            AlertDialog.Builder builder;
            // The Material alert theme exists only from Lollipop on; older versions use the
            // default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(context);
            }
            builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                    .setMessage("Press OK to restart!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Restarting means starting a fresh SelectInventoryActivity and
                            // finishing the current one, with the same transition animations used
                            // elsewhere.
                            Intent intent = new Intent(context, SelectInventoryActivity.class);
                            context.startActivity(intent);

                            if (context instanceof Activity) {
                                ((SelectInventoryActivity) context).finish();
                                ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(context, SelectInventoryActivity.class);
                            context.startActivity(intent);

                            if (context instanceof Activity) {
                                ((SelectInventoryActivity) context).finish();
                                ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                            }
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
        }

        view.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                // Only page 0 (clothes) and page 1 (weapons) respond; other positions have no
                // branch.
                if( (position == 0) && (pressedCheck == 1) )   {
                    //exit animations
                    exitAnimations();
                    if(bgAnimationCounter >= 1) {
                        player.release();
                    }

                    // Dropping to 0 blocks further taps on every page during the 850 ms wait, so a
                    // second launch cannot be queued.
                    pressedCheck--;

                    final Handler handler = new Handler();
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(context, ClothesInventoryActivity.class);
                                    context.startActivity(intent);
                                    if(context instanceof Activity) {
                                        ((SelectInventoryActivity)context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }
                                }
                            });
                        }
                    };
                    // 850 ms is a little shorter than the 900 ms exit animations, so the next
                    // screen starts while they finish.
                    timer.schedule(timerTask, 850);
                }

                // Same sequence as page 0, but the destination is WeaponsInventoryActivity.
                if( (position == 1) && (pressedCheck == 1) )   {
                    //exit animations
                    exitAnimations();
                    if(bgAnimationCounter >= 1) {
                        player.release();
                    }

                    pressedCheck--;

                    final Handler handler = new Handler();
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(context, WeaponsInventoryActivity.class);
                                    context.startActivity(intent);
                                    if(context instanceof Activity) {
                                        ((SelectInventoryActivity)context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }
                                }
                            });
                        }
                    };
                    timer.schedule(timerTask, 850);

                }
            }
        });


        container.addView(view);

        return view;
    }

    /**
     * Plays 900 ms one-shot exit animations on the host activity's views, found by ID: the labels
     * fade out upward, the lower texts, indicators and crate rectangle fade out downward, and both
     * view pagers take off.
     */
    private void exitAnimations() {

        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.bPLabel));

        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.wallet_and_text));

        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.battlegroundsText));

        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.randomCrateText));

        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.crateName));

        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.viewPagerStart));

        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.viewPagerUp));

        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.pageIndicatorView));

        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.pageIndicatorViewStart));

        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity)context).findViewById(R.id.getCrateRectangle));

    }

    //Removes a view from ViewPager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // there.
        container.removeView((View)object);
    }
}
