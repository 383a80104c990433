/*
 * Backs a ViewPager of crate images on SelectCrateActivity and turns a tap on a page into a switch
 * to another crate activity. instantiateItem inflates each page and shows the drawable id from
 * lstCrates for that position. It also reloads counters from SharedPreferences into fields that
 * all pages share, and attaches a click listener that reads the live key count from the activity.
 * A one-shot timer started in the constructor opens the tap gate pressedCheck after 950 ms, and
 * the first accepted tap closes it again, so one adapter instance triggers at most one transition.
 * Each accepted tap runs exitAnimations, which fades the activity's widgets over 900 ms; a second
 * one-shot timer then starts the chosen activity 850 ms later through a Handler and finishes the
 * current one. The context passed in must be a SelectCrateActivity, because the code casts it to
 * that class throughout.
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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Pages are keyed by their own root view: instantiateItem returns the inflated view, destroyItem
 * removes that same object from the container, and isViewFromObject compares the two by equals.
 */
public class ViewPagerAdapterUp extends PagerAdapter {

    /**
     * Drawable resource ids, one per page. The list size is the page count, and the index is the
     * position that the click listener branches on, so the order of this list decides which crate
     * each page leads to.
     */
    List<Integer> lstCrates;
    Context context;
    LayoutInflater inflater;
    /**
     * Tap gate shared by every page. It is 0 until the constructor's timer raises it to 1, then it
     * drops back to 0 on the first accepted tap. Each transition branch checks for exactly 1, so
     * taps in the first 950 ms are ignored, and so is any tap after the first accepted one.
     */
    int pressedCheck = 0;
    /**
     * Key count. It is loaded from the MyKeys preferences when a page is built and overwritten
     * from the activity's key field on each tap. exitAnimations then reads the value set by that
     * tap.
     */
    int key = 0;
    /**
     * Loaded from the stored ViewPagerCounterUpN value, defaulting to 0. Only exitAnimations reads
     * it, together with key, to decide whether the red rectangle fades.
     */
    int viewPagerCounterDown = 0;
    /**
     * Running crate counter. Each accepted tap on page 0 adds one and commits it back under
     * crateNumber, so a stored 4 becomes 5. It defaults to 1 when nothing is stored.
     */
    int randomCrateNumber = 1;
    /**
     * When this is 1 or more, an accepted tap on pages 0 to 4 releases the activity's video player
     * before leaving, except on page 0's no-key path.
     */
    int bgAnimationCounter = 0;
    /**
     * The activity's video player. It is looked up again on every instantiateItem, and all pages
     * share this one reference.
     */
    private EasyVideoPlayer player;

    /**
     * Stores the list and context, builds the inflater from that context, and starts the delay
     * that opens the tap gate. No tap can lead anywhere until that delay has passed.
     */
    public ViewPagerAdapterUp(List<Integer> lstCrates, Context context) {

        this.lstCrates = lstCrates;

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // new Handler() binds to the Looper of the thread that constructs the adapter. The
        // increment posted below therefore runs on that thread rather than on the Timer's own
        // background thread, in the same queue that delivers click events when the adapter is
        // built on the UI thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling from inside the task ends the Timer's background thread after this
                // single run. A schedule with a delay and no period runs only once anyway, so the
                // cancel only stops the thread from lingering.
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {
                        // Opens the tap gate by moving it from 0 to 1. This is the only place in
                        // the class that raises it.
                        pressedCheck++;
                    }
                });
            }
        };
        // Fires once, 950 ms after construction.
        timer.schedule(doAsynchronousTask, 950);
    }

    @android.support.annotation.NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with attachToRoot set to false and added to the container by hand just before
        // returning. The same view object then serves as the page key that destroyItem and
        // isViewFromObject receive.
        final View view = inflater.inflate(R.layout.list_item_recyclerview_up, container, false);

        ImageView crateImage = view.findViewById(R.id.swipeCrate_up);

        // Each time any page is built, the shared player reference is replaced with the activity's
        // player view. The release calls in every page's listener act on this view.
        player = ((SelectCrateActivity) context).findViewById(R.id.player);

        // The shared preference values are read again every time a page is instantiated. The
        // fields below therefore hold whatever was stored when the most recently built page was
        // created, and every page's listener reads these same fields. A tap takes the key count
        // from the activity, which holds the keys earned since they were last stored.
        SharedPreferences prefs = context.getSharedPreferences("MyKeys", Context.MODE_PRIVATE);
        key = prefs.getInt("keys", 0);

        // Any stored animation value of 1 or more makes an accepted tap release the player first.
        // With the default of 0, the player is left alone.
        SharedPreferences prefsAnimationBg = context.getSharedPreferences("MyAnimation", Context.MODE_PRIVATE);
        bgAnimationCounter = prefsAnimationBg.getInt("animation", 0);

        // The stored name differs from the field name. The value read here defaults to 0 when
        // nothing has been saved, and only the red-rectangle check in exitAnimations uses it.
        SharedPreferences prefsViewPagerCounterDown = context.getSharedPreferences("MyViewPagerCounterUpN", Context.MODE_PRIVATE);
        viewPagerCounterDown = prefsViewPagerCounterDown.getInt("ViewPagerCounterUpN", 0);

        SharedPreferences prefsCrateNumber = context.getSharedPreferences("MyCrateNumber", Context.MODE_PRIVATE);
        // Defaults to 1 when nothing is stored. Page 0 adds one to it on an accepted tap and
        // writes it back, so the value read here is the starting point for that increment.
        randomCrateNumber = prefsCrateNumber.getInt("crateNumber", 1);

        // Shows the drawable id for this position as Glide's placeholder in the page's image view.
        // position is always below getCount, so lstCrates.get stays in range.
        try {
            Glide.with((SelectCrateActivity) context)
                    .load("")
                    .placeholder(lstCrates.get(position))
                    .into(crateImage);

        } catch (OutOfMemoryError e) {

            // Only an OutOfMemoryError raised while the image is being bound reaches this branch.
            // The dialog built here offers a restart instead of leaving a broken page.
            AlertDialog.Builder builder;
            // On API 21 (Lollipop) and later, the dialog uses the platform Material alert theme;
            // older devices get the builder's default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(context);
            }
            // Both buttons do the same thing: they start a new SelectCrateActivity and finish this
            // one. Choosing either answer therefore restarts the screen.
            builder.setTitle("Sorry, something went wrong.\n All data has been saved!\n Please restart the application!")
                    .setMessage("Press OK to restart!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Starts the fresh SelectCrateActivity before finishing the current one,
                        // with the same animation3 and animation2 pair that every crate transition
                        // in this class uses.
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(context, SelectCrateActivity.class);
                            context.startActivity(intent);

                            // The instanceof check guards the Activity-only calls. The cast to
                            // SelectCrateActivity inside still requires the context to be exactly
                            // that class.
                            if (context instanceof Activity) {
                                ((SelectCrateActivity) context).finish();
                                ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                            }

                        }
                    })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Same restart as the positive button, so a "no" answer does not keep the
                    // failing screen open.
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, SelectCrateActivity.class);
                        context.startActivity(intent);

                        if (context instanceof Activity) {
                            ((SelectCrateActivity) context).finish();
                            ((Activity) context).overridePendingTransition(R.anim.animation3, R.anim.animation2);
                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
        }

        // One listener per page, each capturing its own position. Every listener shares the
        // adapter's fields, so a tap on any page uses up the same gate. Positions 0 to 4 are
        // handled; a tap on any higher position matches no branch and does nothing.
        view.setOnClickListener(new View.OnClickListener() {

            // commit() is used instead of apply(), so the crate counter is written synchronously
            // before the transition is scheduled. The annotation silences the lint warning that
            // prefers apply().
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                // The activity's live key count replaces the value read from preferences, so keys
                // earned since the last save count here. exitAnimations reads the field after this
                // assignment.
                key = ((SelectCrateActivity) context).key;

                // Page 0 is the random crate. With at least one key it draws from ten crates; with
                // exactly zero keys it draws from five.
                if (position == 0) {
                    // A negative key count fails both this test and the key == 0 test below, so
                    // such a tap on page 0 does nothing.
                    if (key >= 1) {
                        // When the gate is closed, nothing happens on this path, and no shake
                        // animation is played for page 0.
                        if (pressedCheck == 1) {
                            if (bgAnimationCounter >= 1) {
                                // Released before anything else on this path when the background
                                // animation setting is on.
                                player.release(); //release old player
                            }

                            // Closes the gate before the delayed start is scheduled. A second tap
                            // during the 850 ms wait finds pressedCheck at 0 and is ignored.
                            pressedCheck--;
                            // Counts this crate. The new value is committed after the draw below.
                            randomCrateNumber++;

                            Random rand = new Random();
                            // nextInt(10) gives 0 to 9, and exactly one of the ten ifs below
                            // matches, so each crate has a 1-in-10 chance. For example, 7 leads to
                            // Triumph and 9 to Raider.
                            int random_case = rand.nextInt(10);

                            if (random_case == 0) {

                                // Starts the 900 ms exit animations at once; the new screen opens
                                // during their last 50 ms.
                                exitAnimations();

                                // Same one-shot pattern as the constructor. The Timer thread
                                // waits, cancels itself and hands the start to the Handler, so
                                // startActivity and finish run on the Looper thread that created
                                // the Handler, which is the thread that handled the tap.
                                final Handler handler = new Handler();
                                Timer timer = new Timer();
                                TimerTask doAsynchronousTask = new TimerTask() {

                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        handler.post(new Runnable() {
                                            public void run() {

                                                // Case 0 opens Desperado, then finishes
                                                // SelectCrateActivity so that it leaves the back
                                                // stack.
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

                                // 850 ms is shorter than the 900 ms exit animations, so the new
                                // activity starts just before they finish.
                                timer.schedule(doAsynchronousTask, 850);
                            }

                            // Cases 1 to 9 repeat case 0's sequence and differ only in the target:
                            // Biker, Survivor, Wanderer, Gamescom, Militia, Fever, Triumph,
                            // Equinox and Raider, in that order.
                            if (random_case == 1) {
                                exitAnimations();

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

                            if (random_case == 2) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                // Whether or not the Timer is marked final, the anonymous task can
                                // only capture it because it is never reassigned, which Java
                                // requires of captured locals.
                                final Timer timer = new Timer();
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

                            if (random_case == 3) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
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

                            if (random_case == 4) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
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

                            if (random_case == 5) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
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

                            if (random_case == 6) {
                                exitAnimations();


                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
                                TimerTask doAsynchronousTask = new TimerTask() {

                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        handler.post(new Runnable() {
                                            public void run() {

                                                Intent intent = new Intent(context, Fever.class);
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

                            if (random_case == 7) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
                                TimerTask doAsynchronousTask = new TimerTask() {

                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        handler.post(new Runnable() {
                                            public void run() {

                                                Intent intent = new Intent(context, Triumph.class);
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

                            if (random_case == 8) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
                                TimerTask doAsynchronousTask = new TimerTask() {

                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        handler.post(new Runnable() {
                                            public void run() {

                                                Intent intent = new Intent(context, Equinox.class);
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

                            if (random_case == 9) {
                                exitAnimations();

                                final Handler handler = new Handler();
                                final Timer timer = new Timer();
                                TimerTask doAsynchronousTask = new TimerTask() {

                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        handler.post(new Runnable() {
                                            public void run() {

                                                Intent intent = new Intent(context, Raider.class);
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

                            // Runs after whichever case matched has only scheduled its start. The
                            // transition is still 850 ms away, and it is posted to this same
                            // thread, so the new counter is written before the next activity
                            // starts.
                            SharedPreferences prefsCrateNumber = context.getSharedPreferences("MyCrateNumber", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorN = prefsCrateNumber.edit();

                            editorN.putInt("crateNumber", randomCrateNumber);

                            // commit() writes to disk before returning, unlike apply().
                            editorN.commit();
                        }
                    } else if (key == 0 && pressedCheck == 1) {

                        // Same gate handling as the key branch: close the gate and count the crate
                        // before the draw. No player release happens on this path.
                        pressedCheck--;
                        randomCrateNumber++;

                        Random rand = new Random();
                        // The no-key pool holds only five crates. nextInt(5) gives 0 to 4, so each
                        // of these five screens has a 1-in-5 chance. The tap gate applies as with
                        // a key.
                        int random_case = rand.nextInt(5);

                        // Draw mapping for the no-key pool: 0 opens Biker, 1 Survivor, 2 Wanderer,
                        // 3 Militia and 4 Raider. For example, a draw of 3 opens Militia after 850
                        // ms.
                        if (random_case == 0) {

                            exitAnimations();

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

                        if (random_case == 1) {
                            exitAnimations();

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

                        if (random_case == 2) {
                            exitAnimations();


                            final Handler handler = new Handler();
                            final Timer timer = new Timer();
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

                        if (random_case == 3) {
                            exitAnimations();


                            final Handler handler = new Handler();
                            final Timer timer = new Timer();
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

                        if (random_case == 4) {

                            exitAnimations();

                            final Handler handler = new Handler();
                            Timer timer = new Timer();
                            TimerTask doAsynchronousTask = new TimerTask() {

                                @Override
                                public void run() {
                                    timer.cancel();
                                    handler.post(new Runnable() {
                                        public void run() {

                                            Intent intent = new Intent(context, Raider.class);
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

                        // Stored the same way as in the key branch. A counter of 5 read when the
                        // page was built is committed as 6.
                        SharedPreferences prefsCrateNumber = context.getSharedPreferences("MyCrateNumber", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorN = prefsCrateNumber.edit();

                        editorN.putInt("crateNumber", randomCrateNumber);

                        editorN.commit();
                    }

                }

                // Pages 1, 2 and 4 each lead to one fixed crate and need at least one key. With
                // zero keys the key display shakes instead, and the gate stays open, so a later
                // tap can still go through.
                if (position == 1) {
                    if (key >= 1) {
                        if (pressedCheck == 1) {
                            // Here exitAnimations runs before the player release, the reverse of
                            // page 0's order.
                            exitAnimations();

                            if (bgAnimationCounter >= 1) {
                                player.release(); //release old player
                            }

                            // Closing the gate blocks repeat taps while the 850 ms delay runs.
                            pressedCheck--;

                            final Handler handler = new Handler();
                            final Timer timer = new Timer();
                            TimerTask doAsynchronousTask = new TimerTask() {

                                @Override
                                public void run() {
                                    timer.cancel();
                                    handler.post(new Runnable() {
                                        public void run() {

                                            // Page 1 always opens Fever.
                                            Intent intent = new Intent(context, Fever.class);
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
                        // A single 800 ms Tada on layout_key draws attention to the empty key
                        // count. repeat(0) adds no extra runs, and the gate is not touched.
                        YoYo.with(Techniques.Tada)
                                .duration(800)
                                .repeat(0)
                                .playOn(((SelectCrateActivity) context).findViewById(R.id.layout_key));
                    }
                }

                // Page 2 follows page 1's rules but always opens Triumph.
                if (position == 2) {
                    if (key >= 1) {
                        if (pressedCheck == 1) {
                            exitAnimations();

                            if (bgAnimationCounter >= 1) {
                                player.release(); //release old player
                            }

                            pressedCheck--;

                            final Handler handler = new Handler();
                            final Timer timer = new Timer();
                            TimerTask doAsynchronousTask = new TimerTask() {

                                @Override
                                public void run() {
                                    timer.cancel();
                                    handler.post(new Runnable() {
                                        public void run() {

                                            Intent intent = new Intent(context, Triumph.class);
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

                // Page 3 has no key test: with the gate open it always opens Raider, whatever the
                // key count, and it never plays the shake animation.
                if (position == 3) {
                    if (pressedCheck == 1) {
                        exitAnimations();

                        if (bgAnimationCounter >= 1) {
                            player.release(); //release old player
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

                                        Intent intent = new Intent(context, Raider.class);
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

                // Page 4 follows page 1's rules but always opens Equinox.
                if (position == 4) {
                    if (key >= 1) {
                        if (pressedCheck == 1) {
                            exitAnimations();

                            if (bgAnimationCounter >= 1) {
                                player.release(); //release old player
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

                                            Intent intent = new Intent(context, Equinox.class);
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
            }

        });

        // Added here because the inflate call above was told not to attach the view.
        container.addView(view);

        return view;
    }

    /**
     * Plays 900 ms exit animations on the activity's labels, both view pagers and both page
     * indicators. None of them sets a delay, so they all run together. The two rectangle checks at
     * the end depend on key and viewPagerCounterDown, so key must be set before the call, which
     * the click listener does.
     */
    private void exitAnimations() {

        // EXIT ANIMATIONS ////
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
                .playOn(((SelectCrateActivity) context).findViewById(R.id.randomCrateText));

        YoYo.with(Techniques.FadeOutUp)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.crateName));


        // Both pagers, viewPagerStart and viewPagerUp, take off at the same moment, so the swipe
        // area leaves whichever pager is showing.
        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.viewPagerStart));

        YoYo.with(Techniques.TakingOff)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.viewPagerUp));


        YoYo.with(Techniques.FadeOut)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.pageIndicatorViewStart));

        YoYo.with(Techniques.FadeOutDown)
                .duration(900)
                .repeat(0)
                .playOn(((SelectCrateActivity) context).findViewById(R.id.pageIndicatorView));


        // Java binds && tighter than ||, so this reads as (key == 0 && viewPagerCounterDown == 1) ||
        // viewPagerCounterDown == 6. The red rectangle fades when there are no keys on counter 1, or
        // on counter 6 whatever the key count.
        if (key == 0 && viewPagerCounterDown == 1 || viewPagerCounterDown == 6) {
            // For example, key 2 with counter 6 fades the red rectangle, key 2 with counter 1 does
            // not, and key 0 with counter 1 does.
            YoYo.with(Techniques.FadeOutDown)
                    .duration(900)
                    .repeat(0)
                    .playOn(((SelectCrateActivity) context).findViewById(R.id.getCrateRectangleRed));
        }

        // True for every key count of zero or more, so the plain rectangle fades on every call
        // where key is not negative.
        if (key >= 0) {
            YoYo.with(Techniques.FadeOutDown)
                    .duration(900)
                    .repeat(0)
                    .playOn(((SelectCrateActivity) context).findViewById(R.id.getCrateRectangle));
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, @android.support.annotation.NonNull Object object) {
        // Removes the page's root view, which instantiateItem returned as the page object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Page count equals the list size, so an empty list shows no pages and never builds a
        // listener.
        return lstCrates.size();
    }

    @Override
    public boolean isViewFromObject(View view, @android.support.annotation.NonNull Object object) {

        // True only when the view is the very object that instantiateItem returned for that page.
        return view.equals(object);
    }
}
