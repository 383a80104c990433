/*
 * Supplies the pages of a crate ViewPager in SelectCrateActivity, each page showing one crate
 * drawable from lstCrates. A tap on a page plays exit animations on the activity's views, releases
 * the background video player when the stored animation setting is at least 1, and 850 ms later
 * opens that crate's screen and finishes the activity. Taps are ignored until a 950 ms timer
 * started in the constructor sets pressedCheck to 1; the first accepted tap lowers it to 0 again.
 * Pages 0 and 5 also need the activity's key count to be at least 1, and without a key they shake
 * the key layout instead. The context is cast to SelectCrateActivity throughout, so the adapter
 * works only inside that activity.
 */
package com.elvetia.pubgcasesimulator;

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

public class ViewPagerAdapterDown extends PagerAdapter {

    /**
     * Cast to SelectCrateActivity for view lookups and navigation; any other context throws
     * ClassCastException on the first page.
     */
    Context context;
    /**
     * Drawable resource IDs, one per page. The tap handler maps positions 0 to 5 to fixed crate
     * screens, so the list order must match that mapping; pages past index 5 do nothing when
     * tapped.
     */
    List<Integer> lstCrates;
    LayoutInflater inflater;
    /**
     * Looked up again from the activity each time a page is instantiated; a tap releases it when
     * bgAnimationCounter is at least 1.
     */
    private EasyVideoPlayer player;
    /**
     * pressedCheck is 0 until the start-up timer raises it to 1. A handled tap sets it back to 0,
     * so one adapter opens at most one crate. key, viewPagerCounterDown and bgAnimationCounter are
     * shared by all pages and overwritten whenever a page is instantiated, and key again by a tap.
     */
    int pressedCheck = 0, key = 0, viewPagerCounterDown = 0, bgAnimationCounter = 0;

    public ViewPagerAdapterDown(List<Integer> lstCrates, Context context) {
        this.lstCrates = lstCrates;
        this.context = context;
        inflater =  LayoutInflater.from(context);

        // Clicks on the crates are accepted only after a short delay
        final Handler handlerTimer = new Handler();
        // Handler() binds to the constructing thread's Looper, so the adapter must be built on the
        // main thread. The timer thread only waits 950 ms and posts the change there.
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // One-shot task; cancelling ends the timer thread.
                timer.cancel();
                handlerTimer.post(new Runnable() {
                    public void run() {
                        // Raises pressedCheck from 0 to 1, which every tap branch needs before it
                        // acts.
                        pressedCheck++;
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 950);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the page is added to the container explicitly before it is
        // returned.
        View view = inflater.inflate(R.layout.list_item_recyclerview_down, container, false);
        ImageView imageView = view.findViewById(R.id.swipeCrate_down);
        // Throws ClassCastException when the context is not a SelectCrateActivity.
        player = ((SelectCrateActivity) context).findViewById(R.id.player);
        // Read on every page instantiation. A tap therefore uses the values from when the most
        // recently created page was built, except the key count, which it takes from the activity.
        SharedPreferences keySP = context.getSharedPreferences("MyKeys", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored; the tap handler overwrites this from the activity
        // anyway.
        key = keySP.getInt("keys", 0);
        SharedPreferences animationPreferences = context.getSharedPreferences("MyAnimation", Context.MODE_PRIVATE);
        // 0, the default, means the tap handler leaves the video player alone.
        bgAnimationCounter = animationPreferences.getInt("animation", 0);
        SharedPreferences viewPagerCounterPreferences = context.getSharedPreferences("MyViewPagerCounterUpN", Context.MODE_PRIVATE);
        // Used only by exitAnimations to decide whether the red rectangle fades.
        viewPagerCounterDown = viewPagerCounterPreferences.getInt("ViewPagerCounterUpN", 0);

        try {
            // The crate drawable for this position is given as Glide's placeholder. Only
            // OutOfMemoryError is caught, and it leads to the restart dialog below.
            Glide.with(((SelectCrateActivity)context))
                    .load("")
                    .placeholder(lstCrates.get(position))
                    .into(imageView);
        }
        catch(OutOfMemoryError error) {
            // Theme_Material_Dialog_Alert exists only from API 21 (Lollipop), so older devices get
            // the same dialog with the default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                        .setMessage("Press OK to restart!")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            // The positive and negative buttons do the same thing: reopen
                            // SelectCrateActivity and finish the current one.
                            public void onClick(DialogInterface dialog, int which) {
                                // The new SelectCrateActivity creates its own adapter, so the
                                // crate pages are instantiated again.
                                Intent intent = new Intent(context, SelectCrateActivity.class);
                                context.startActivity(intent);
                                // Checks for Activity but casts to SelectCrateActivity to call
                                // finish.
                                if (context instanceof Activity) {
                                    ((SelectCrateActivity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                        {
                            // Same action as the positive button, so closing the dialog either way
                            // restarts the screen.
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, SelectCrateActivity.class);
                                context.startActivity(intent);
                                if (context instanceof Activity) {
                                    ((SelectCrateActivity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                }
                            }})
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
            } else {
                // Pre-Lollipop copy of the dialog above with identical buttons and actions.
                new AlertDialog.Builder(context)
                        .setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                        .setMessage("Press OK to restart!")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, SelectCrateActivity.class);
                                context.startActivity(intent);
                                if (context instanceof Activity) {
                                    ((SelectCrateActivity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, SelectCrateActivity.class);
                                context.startActivity(intent);
                                if (context instanceof Activity) {
                                    ((SelectCrateActivity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                }
                            }})
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
            }
        }

        // Each page gets its own listener, but all listeners share pressedCheck, key and the
        // preference values, so a tap on one page blocks the others.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshed from the activity on every tap, so the key check uses the current
                // count rather than the value read when the page was built.
                key = ((SelectCrateActivity) context).key;

                // Example: with key 1 and pressedCheck 1, the exit animations run, pressedCheck
                // drops to 0 and Desperado opens 850 ms later. With key 0 only the shake plays and
                // pressedCheck stays 1, so a later tap still works. A negative key matches neither
                // branch, and nothing happens.
                if (position == 0) {
                    if (key >= 1) {
                        if (pressedCheck == 1) {
                            exitAnimations();
                            // Release happens only when the stored animation setting is 1 or more,
                            // since otherwise the player is not in use.
                            if (bgAnimationCounter >= 1) {
                                player.release();
                            }
                            // Lowered before the delay so repeated taps during the 850 ms wait
                            // fail the pressedCheck == 1 test and cannot start a second screen.
                            pressedCheck--;
                            // Created on the main thread inside the click, so the posted Runnable
                            // can start the activity and touch its views.
                            final Handler handler = new Handler();
                            Timer timer = new Timer();
                            TimerTask doAsynchronousTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // One-shot task; cancelling ends the timer thread after this
                                    // run.
                                    timer.cancel();
                                    handler.post(new Runnable() {
                                        public void run() {
                                            Intent intent = new Intent(context, Desperado.class);
                                            context.startActivity(intent);
                                            if (context instanceof Activity) {
                                                ((SelectCrateActivity) context).finish();
                                                ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                            }
                                        }
                                    });
                                }
                            };
                            // The screen change starts 850 ms after the tap, 50 ms before the 900
                            // ms exit animations end.
                            timer.schedule(doAsynchronousTask, 850);
                        }
                    } else if (key == 0) {
                        YoYo.with(Techniques.Tada)
                                .duration(800)
                                .repeat(0)
                                .playOn(((SelectCrateActivity) context).findViewById(R.id.layout_key));
                    }
                }
                // Positions 1 to 4 need no key, only pressedCheck == 1; each follows the same
                // sequence as position 0 but opens a different screen.
                if (position == 1) {
                    if (pressedCheck == 1) {
                        exitAnimations();
                        if (bgAnimationCounter >= 1) {
                            player.release();
                        }
                        pressedCheck--;
                        final Handler handler = new Handler();
                        Timer timer = new Timer();
                        TimerTask doAsynchronousTask = new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                handler.post(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(context, Militia.class);
                                        context.startActivity(intent);
                                        if (context instanceof Activity) {
                                            ((SelectCrateActivity) context).finish();
                                            ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                        }
                                    }
                                });
                            }
                        };
                        timer.schedule(doAsynchronousTask, 850);
                    }
                }
                // Same sequence as position 1, opening Biker.
                if (position == 2) {
                    if (pressedCheck == 1) {
                        exitAnimations();
                        if (bgAnimationCounter >= 1) {
                            player.release();
                        }
                        pressedCheck--;
                        final Handler handler = new Handler();
                        Timer timer = new Timer();
                        TimerTask doAsynchronousTask = new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                handler.post(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(context, Biker.class);
                                        context.startActivity(intent);
                                        if (context instanceof Activity) {
                                            ((SelectCrateActivity) context).finish();
                                            ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                        }
                                    }
                                });
                            }
                        };
                        timer.schedule(doAsynchronousTask, 850);
                    }
                }
                // Same sequence as position 1, opening Survivor.
                if (position == 3) {
                    if (pressedCheck == 1) {
                        exitAnimations();
                        if (bgAnimationCounter >= 1) {
                            player.release();
                        }
                        pressedCheck--;
                        final Handler handler = new Handler();
                        Timer timer = new Timer();
                        TimerTask doAsynchronousTask = new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                handler.post(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(context, Survivor.class);
                                        context.startActivity(intent);
                                        if (context instanceof Activity) {
                                            ((SelectCrateActivity) context).finish();
                                            ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                        }
                                    }
                                });
                            }
                        };
                        timer.schedule(doAsynchronousTask, 850);
                    }
                }
                // Same sequence as position 1, opening Wanderer.
                if (position == 4) {
                    if (pressedCheck == 1) {
                        exitAnimations();
                        if (bgAnimationCounter >= 1) {
                            player.release();
                        }
                        pressedCheck--;
                        final Handler handler = new Handler();
                        Timer timer = new Timer();
                        TimerTask doAsynchronousTask = new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                                handler.post(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(context, Wanderer.class);
                                        context.startActivity(intent);
                                        if (context instanceof Activity) {
                                            ((SelectCrateActivity) context).finish();
                                            ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                        }
                                    }
                                });
                            }
                        };
                        timer.schedule(doAsynchronousTask, 850);
                    }
                }
                // Needs a key, like position 0, and opens Gamescom; with key 0 it shakes the key
                // layout instead.
                if (position == 5) {
                    if (key >= 1) {
                        if (pressedCheck == 1) {
                            exitAnimations();
                            if (bgAnimationCounter >= 1) {
                                player.release();
                            }
                            pressedCheck--;
                            final Handler handler = new Handler();
                            Timer timer = new Timer();
                            TimerTask doAsynchronousTask = new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    handler.post(new Runnable() {
                                        public void run() {
                                            Intent intent = new Intent(context, Gamescom.class);
                                            context.startActivity(intent);
                                            if (context instanceof Activity) {
                                                ((SelectCrateActivity) context).finish();
                                                ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                            }
                                        }
                                    });
                                }
                            };
                            timer.schedule(doAsynchronousTask, 850);
                        }
                    } else if (key == 0) {
                        YoYo.with(Techniques.Tada)
                                .duration(800)
                                .repeat(0)
                                .playOn(((SelectCrateActivity) context).findViewById(R.id.layout_key));
                    }
                }
            }});

        // The same view is returned as the page's key object, which is why isViewFromObject
        // compares the view with that object.
        container.addView(view);

        return view;

    }

    /**
     * Plays 900 ms fade-out and take-off animations on the activity's labels, wallet, key layout,
     * both crate pagers and their indicators. Whether the two crate rectangles fade depends on the
     * shared key and viewPagerCounterDown fields at tap time.
     */
    private void exitAnimations(){
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.bPLabel));
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.wallet_and_text));
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.layout_key));
        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity)context).findViewById(R.id.randomCrateText));
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity)context).findViewById(R.id.crateName));
        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity)context).findViewById(R.id.viewPagerStart));
        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity)context).findViewById(R.id.viewPagerUp));
        YoYo.with(Techniques.FadeOut)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity)context).findViewById(R.id.pageIndicatorViewStart));
        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity)context).findViewById(R.id.pageIndicatorView));
        // The red rectangle fades only when there is no key and viewPagerCounterDown is 1, or when
        // viewPagerCounterDown is 6.
        if ((key == 0 && viewPagerCounterDown == 1) || (viewPagerCounterDown == 6)) {
            // Example: key 0 with viewPagerCounterDown 1 fades the red rectangle; key 2 with
            // viewPagerCounterDown 1 leaves it, and viewPagerCounterDown 6 fades it for any key
            // count.
            YoYo.with(Techniques.FadeOutDown)
                    .duration(900)
                    .repeat(0)
                    .playOn(((SelectCrateActivity) context).findViewById(R.id.getCrateRectangleRed));
        }
        // Any non-negative key count passes, so this rectangle fades unless the count is negative.
        if (key >= 0) {
            YoYo.with(Techniques.FadeOutDown)
                    .duration(900)
                    .repeat(0)
                    .playOn(((SelectCrateActivity) context).findViewById(R.id.getCrateRectangle));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as the key object for this
        // position.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // One page per entry in lstCrates; an empty list gives a pager with no pages.
        return lstCrates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own key objects, so a page matches only the view returned for it.
        return view.equals(object);
    }
}
