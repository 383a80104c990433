/*
 * Tests the background music service that the start screen launches. It checks that Home and
 * recent-apps broadcasts pause the music and resuming the screen plays it again. It also checks
 * that a stored toggle of 1 keeps the music from ever starting, and that a stopped player stays
 * gone until startMusic.
 */
package com.elvetia.pubgcasesimulator;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicTest extends AppTestBase {

    // The system delivers the screen's startService to the service.
    private void deliverStart(StartActivity start) {
        // Robolectric only records a startService call, so the test takes the recorded intent and
        // runs startCommand itself, with flags 0 and startId 1.
        Intent started = shadowOf(start).getNextStartedService();
        assertEquals(MusicService.class, classOf(started));
        musicController.withIntent(started).startCommand(0, 1);
    }

    @Test
    public void musicPlaysPausesOnHomeAndResumes() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        deliverStart(start.get());
        assertTrue(music.mPlayer.isPlaying());

        // With ACTION_CLOSE_SYSTEM_DIALOGS, the system uses the reason "homekey" when the Home
        // button is pressed.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        app.sendBroadcast(home);
        // The broadcast is delivered through the main looper, so the test settles before it checks
        // the player.
        settle(0);
        assertFalse(music.mPlayer.isPlaying());

        // Pausing and resuming the start screen is enough to restart playback after the Home
        // pause.
        start.pause().resume();
        assertTrue(music.mPlayer.isPlaying());

        // A long press (recent apps) pauses it too; any other reason leaves it playing.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        settle(0);
        assertTrue(music.mPlayer.isPlaying());
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        settle(0);
        assertFalse(music.mPlayer.isPlaying());
    }

    @Test
    public void musicStaysOffWhenSwitchedOff() {
        // A toggle of 1 means the music is switched off, and SettingsTest stores the same value
        // when it turns music off. The start screen must then neither start nor bind the service.
        app.getSharedPreferences("MyToggle", 0).edit().putInt("toggle", 1).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(start).getNextStartedService());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void stoppedMusicIsNotRestartedUntilStartMusic() {
        music.stopMusic();
        // After stopMusic, neither a new start command nor resumeMusic may create a player. Only
        // startMusic does.
        musicController.startCommand(0, 1);
        music.resumeMusic();
        assertNull(music.mPlayer);
        music.startMusic();
        assertTrue(music.mPlayer.isPlaying());
    }
}
