package com.elvetia.pubgcasesimulator;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host set-up shared by the tests: media that MediaPlayer.create can open, and the music service's
 * binder handed to bindService, as a device would. Also waits for the app's Timer posts.
 */
public abstract class AppTestBase {

    Application app;
    ServiceController<MusicService> musicController;
    MusicService music;

    @Before
    public void setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(4000, 0);
            }
        });
        app = RuntimeEnvironment.getApplication();
        musicController = Robolectric.buildService(MusicService.class).create();
        music = musicController.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), music.onBind(new Intent()));
    }

    /**
     * The screens schedule their view changes on java.util.Timer threads that post to the main
     * looper, so this waits the real time, with room for a late timer thread, and then runs what
     * was posted.
     */
    static void settle(long ms) {
        try {
            Thread.sleep(ms > 0 ? ms + 250 : 0);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity the given one started last, or null.
     */
    static Class<?> startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The texts of every TextView below the given view, in layout order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Every row of the screen's list as its adapter binds it: the image's name and the non-empty
     * texts, joined by "|".
     */
    static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            Drawable image = ((ImageView) row.itemView.findViewById(R.id.itemImage)).getDrawable();
            List<String> parts = new ArrayList<>();
            if (image != null) {
                parts.add(screen.getResources().getResourceEntryName(shadowOf(image).getCreatedFromResId()));
            }
            for (String text : texts(row.itemView)) {
                if (!text.isEmpty()) {
                    parts.add(text);
                }
            }
            rows.add(TextUtils.join("|", parts));
        }
        return rows;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
