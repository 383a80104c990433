/*
 * Supplies the pages of a ViewPager that show crate images from a list of drawable ids and, on a
 * tap, play exit animations and switch from SelectInventoryActivity to the items screen tied to
 * the tapped page. A single int field, pressedCheck, gates taps: a one-shot timer started in the
 * constructor raises it from 0 to 1 after 950 ms, and the first accepted tap lowers it back to 0,
 * so at most one page tap per adapter is ever acted on. instantiateItem inflates each page, reads
 * two stored settings, loads the image and attaches the click listener, while destroyItem and
 * isViewFromObject treat the page view itself as the page key. The context must be a
 * SelectInventoryActivity, since it is cast to that type to find views, load images and finish the
 * screen.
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

/**
 * Each instance arms its own tap gate, so a newly built adapter allows one more accepted tap once
 * its own 950 ms have passed.
 */
public class ViewPagerAdapterInventoryDown extends PagerAdapter {
    /**
     * Tap gate shared by every page of this adapter: 0 until the constructor's timer fires, 1
     * while a tap may be accepted, and back to 0 once one is; each branch in the click listener
     * requires exactly 1.
     */
    int pressedCheck = 0;
    /**
     * Filled from the "MyViewPagerCounterN" preferences on each instantiateItem call.
     */
    int viewPagerCounter = 0;
    /**
     * Copied from the "MyAnimation" preference on each instantiateItem call; a value of 1 or more
     * makes an accepted tap release the video player before leaving the screen.
     */
    int bgAnimationCounter = 0;
    /**
     * Drawable resource ids, one per page; its size is the page count and a page position indexes
     * it directly.
     */
    List<Integer> lstCrates;
    /**
     * Reassigned on each instantiateItem call to the activity's R.id.player view, so all pages end
     * up sharing the same player reference.
     */
    private EasyVideoPlayer player;
    /**
     * Expected to be a SelectInventoryActivity, because it is cast to that type for view lookups,
     * Glide and finishing the screen.
     */
    Context context;
    /**
     * Built once from the context and reused to inflate every page.
     */
    LayoutInflater inflater;

    /**
     * Stores the crates and context, then arms the tap gate, so taps arriving in the first 950 ms
     * see pressedCheck at 0 and do nothing.
     */
    public ViewPagerAdapterInventoryDown(List<Integer>lstCrates, Context context) {
        this.lstCrates = lstCrates;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Created on the constructing thread, so the increment below is posted back to that
        // thread's looper instead of running on the Timer's own background thread.
        final Handler handler = new Handler();
        // The Timer's own thread runs the task once, and the task cancels the timer so the thread
        // does not keep waiting.
        Timer timer = new Timer ();
        TimerTask task = new TimerTask ()
        {
            @Override
            public void run ()
            {
                // Cancelling inside run still lets this run finish; it only stops the timer from
                // accepting or waiting for further tasks.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run () {

                        // Moves the gate from 0 to 1, the only place it is ever raised; for
                        // example, a tap at 500 ms is ignored, while a tap at 1000 ms is accepted
                        // and sets it back to 0.
                        pressedCheck++;
                    }
                });
            }
        };
        // One-shot delay in milliseconds, with no repeat period given.
        timer.schedule(task, 950);
    }



    /**
     * Builds one page: inflates the layout, refreshes the shared fields from preferences, shows
     * the crate drawable and wires a tap handler bound to this position, then adds the view to the
     * container and returns it as the page key.
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly at the end
        // of this method.
        View view = inflater.inflate(R.layout.list_item_recyclerview_down, container, false);



        // The crate image lives inside the freshly inflated page view, so each page gets its own
        // ImageView.
        ImageView crateImage = view.findViewById(R.id.swipeCrate_down);

        // Looked up in the activity's own layout rather than in the page view; a
        // ClassCastException results if the context is of any other type.
        player = ((SelectInventoryActivity) context).findViewById(R.id.player);
        // Read on every page creation, so a changed stored value is picked up by pages created
        // afterwards; a missing key gives 0, which leaves the player untouched on tap.
        SharedPreferences myAnimation = context.getSharedPreferences("MyAnimation", Context.MODE_PRIVATE);
        bgAnimationCounter = myAnimation.getInt("animation", 0);
        SharedPreferences myViewPagerCounterN = context.getSharedPreferences("MyViewPagerCounterN", Context.MODE_PRIVATE);
        viewPagerCounter = myViewPagerCounterN.getInt("ViewPagerCounterN", 0);
        try {
            // The crate's drawable id at this position is handed to Glide as the placeholder, and
            // that is what ends up in crateImage; an index beyond the list throws
            // IndexOutOfBoundsException, which is not caught here.
            Glide.with((SelectInventoryActivity) context)
                    .load("")
                    .placeholder(lstCrates.get(position))
                    .into(crateImage);
        } catch (OutOfMemoryError error) {
            // Only an OutOfMemoryError while loading the image reaches this dialog; the page
            // itself is still added and returned afterwards.
            AlertDialog.Builder builder;
            // API 21 and above get the Material alert theme, while older devices use the default
            // dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this.context);
            }
            // Both buttons run the same restart, so either choice leads to a fresh
            // SelectInventoryActivity.
            builder
                    .setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                    .setMessage("Press OK to restart!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // The dialog and which arguments are not consulted, so the button pressed
                        // makes no difference to the outcome.
                        public void onClick(DialogInterface dialog, int which) {
                            // startActivity comes first so that the following finish and
                            // overridePendingTransition apply the custom animation pair to this
                            // screen switch.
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
        // The listener captures this page's position, so each page view only ever reacts through
        // its own branch; positions 0 to 9 each map to one items screen and any higher position
        // does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every branch below follows the same steps and differs only in the target
                // activity, with position 0 opening DesperadoItems; checking pressedCheck == 1
                // means taps before the 950 ms gate, or after any earlier accepted tap, fall
                // through all branches.
                if (position == 0 && pressedCheck ==1) {
                    // Starts the 900 ms exit animations on the activity's views before the screen
                    // switch is scheduled.
                    exitAnimations();
                    // Releases the video view only when the stored animation setting is at least
                    // 1; with the default 0, player is not touched.
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    // Closing the gate at once blocks a second tap during the 850 ms wait, on this
                    // or any other page of the adapter.
                    pressedCheck = pressedCheck - 1;
                    // Created on the UI thread inside the click callback, so the posted Runnable
                    // starts the next activity on that thread rather than on the Timer thread.
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            // Cancelling here ends the timer after its single run so its
                            // background thread can stop.
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    // Runs 850 ms after the tap, 50 ms before the 900 ms exit
                                    // animations end, then finishes the current screen and applies
                                    // the custom transition.
                                    Intent intent = new Intent(context, DesperadoItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    // One-shot delay in milliseconds for the screen switch.
                    timer.schedule(task, 850);

                }
                // Same sequence as position 0, opening BikerItems.
                if (position == 1 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, BikerItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);
                }
                // Same sequence, opening SurvivorItems.
                if (position == 2 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, SurvivorItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);
                }
                // Same sequence, opening WandererItems.
                if (position == 3 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, WandererItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);
                }
                // Same sequence, opening GamescomItems.
                if (position == 4 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, GamescomItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);
                }
                // Same sequence, opening FeverItems.
                if (position == 5 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, FeverItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);

                }
                // Same sequence, opening MilitiaItems.
                if (position == 6 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, MilitiaItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);
                }
                // Same sequence, opening TriumphItems.
                if (position == 7 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, TriumphItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);

                }
                // Same sequence, opening RaiderItems.
                if (position == 8 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, RaiderItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);

                }
                // Same sequence, opening EquinoxItems, the last mapped position.
                if (position == 9 && pressedCheck == 1) {
                    exitAnimations();
                    if (bgAnimationCounter >= 1) {
                        player.release();
                    }
                    pressedCheck = pressedCheck - 1;
                    final Handler handler = new Handler();
                    Timer timer = new Timer ();
                    TimerTask task = new TimerTask ()
                    {
                        @Override
                        public void run ()
                        {
                            timer.cancel();
                            handler.post(new Runnable() {
                                public void run () {
                                    Intent intent = new Intent(context, EquinoxItems.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((SelectInventoryActivity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                                    }

                                }
                            });
                        }
                    };
                    timer.schedule(task, 850);

                }

            }
        });
        // Adding the view here is what makes it show in the pager; destroyItem later removes this
        // same object.
        container.addView(view);

        // The view doubles as the key object that isViewFromObject compares against.
        return view;
    }

    /**
     * Plays ten one-shot 900 ms animations on views of SelectInventoryActivity: the labels,
     * wallet, texts, the viewPagerStart and viewPagerUp views, both page indicators and the
     * get-crate rectangle; each call is started back to back without waiting on the others.
     */
    private void exitAnimations() {
        // repeat(0) plays each animation a single time with no repetitions.
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.bPLabel));
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.wallet_and_text));
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.battlegroundsText));
        // randomCrateText fades downward while the header views above it fade upward.
        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.randomCrateText));
        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.crateName));
        // TakingOff is used for the two pager views instead of a fade.
        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.viewPagerStart));
        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.viewPagerUp));
        // Both page indicators and the get-crate rectangle fade downward.
        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.pageIndicatorView));
        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.pageIndicatorViewStart));
        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectInventoryActivity) context).findViewById(R.id.getCrateRectangle));

    }

    /**
     * Removes exactly the view that instantiateItem returned and added for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Page count follows the crate list, so positions beyond 9 still get a page and an image
        // but no tap action.
        return lstCrates.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view.equals(object);
    }
}
