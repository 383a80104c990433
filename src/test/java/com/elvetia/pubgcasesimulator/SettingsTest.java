/*
 * Opens the settings screen through the launcher and flips each switch. For each switch it checks
 * the label text, the int stored in that switch's preferences file, and the effect on music, crate
 * sound or the background video. The second test seeds every value the reset dialog can clear and
 * then picks each of the five choices in turn. Nothing is reseeded between choices, so each round
 * shows what the choices so far have cleared and what they left alone.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    static SettingsActivity openSettings() {
        return InventoryTest.fromLauncher(R.id.settingsButton, SettingsActivity.class);
    }

    /**
     * A tap on the switch: it toggles, animates and then tells its listener.
     */
    static void tap(SettingsActivity s, int id) {
        ((SwitchButton) s.findViewById(id)).toggle();
        // The switch animates for a while before calling its listener, so 500 ms of main-looper
        // time must pass before the test can see its effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static int pref(String file, String key) {
        // The default of -1 tells a value that was never stored apart from a stored 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).getInt(key, -1);
    }

    @Test
    public void switchesFlipTheirLabelStoreTheirValueAndTakeEffect() {
        SettingsActivity s = openSettings();
        // The toggle is unset here, so the music starts with the screens.
        assertNotNull(music.mPlayer);

        // The first tap switches music off, so the label offers to enable it, 1 is stored and the
        // player is released. The second tap undoes all three and plays the music again.
        tap(s, R.id.musicSwitch);
        assertEquals("Enable Music", text(s, R.id.muteMusic));
        assertEquals(1, pref("MyToggle", "toggle"));
        assertNull(music.mPlayer);
        tap(s, R.id.musicSwitch);
        assertEquals("Disable Music", text(s, R.id.muteMusic));
        assertEquals(0, pref("MyToggle", "toggle"));
        assertTrue(music.mPlayer.isPlaying());

        tap(s, R.id.soundSwitch);
        assertEquals("Enable Sound", text(s, R.id.muteCrate));
        assertEquals(1, pref("MyMuteCrate", "MuteCrate"));
        tap(s, R.id.fastSwitch);
        assertEquals("Fast Open Mode: ON", text(s, R.id.fastOpen));
        assertEquals(1, pref("MyFastOpen", "FastOpen"));
        tap(s, R.id.hardSwitch);
        assertEquals("REALISTIC MODE: OFF", text(s, R.id.hardMode));
        assertEquals(1, pref("MyHardMode", "HardMode"));

        // The video switch restarts the screen, which then shows the video, as other screens do.
        tap(s, R.id.animationSwitch);
        assertEquals(1, pref("MyAnimation", "animation"));
        assertTrue(s.isFinishing());
        Intent again = shadowOf(s).getNextStartedActivity();
        assertEquals(SettingsActivity.class, classOf(again));
        // The screen is rebuilt from the restart intent, so the new instance reads the stored
        // animation value and shows the video.
        s = Robolectric.buildActivity(SettingsActivity.class, again).setup().get();
        assertEquals("Background Animation: ON", text(s, R.id.disableAnimations));
        assertTrue(((SwitchButton) s.findViewById(R.id.animationSwitch)).isChecked());
        assertEquals(View.VISIBLE, s.findViewById(R.id.player).getVisibility());
        SelectInventoryActivity inventory = Robolectric.buildActivity(SelectInventoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, inventory.findViewById(R.id.player).getVisibility());

        // A crate screen opens at once, silent, drawing every row alike (easy mode: row 0 here).
        Desperado crate = Robolectric.buildActivity(Desperado.class).setup().get();
        assertEquals(View.VISIBLE, crate.findViewById(R.id.player).getVisibility());
        // This Random returns 0 from every nextInt and 0.99 from nextDouble, so the draw lands on
        // crateItems index 0, as the name check below requires.
        crate.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }

            @Override
            public double nextDouble() {
                return 0.99;
            }
        };
        // Delayed work queued by the crate screen runs before the open button is clicked.
        settle(800);
        crate.findViewById(R.id.openButton).performClick();
        assertEquals(View.VISIBLE, crate.findViewById(R.id.prizeImage).getVisibility());
        assertEquals(crate.crateItems.get(0).name, text(crate, R.id.textName));
        assertTrue(crate.openSong.isPlaying());
        // The sound switch stored 1 earlier, so the crate sound plays at left volume 0.
        assertEquals(0f, shadowOf(crate.openSong).getLeftVolume(), 0);
    }

    static void seed(String file, String key, int value) {
        // commit() writes synchronously, so any screen built afterwards reads the seeded value.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putInt(key, value).commit();
    }

    /**
     * Turns the reset switch on and returns the dialog it opens.
     */
    static AlertDialog openReset(SettingsActivity s) {
        tap(s, R.id.resetSwitch);
        assertTrue(((SwitchButton) s.findViewById(R.id.resetSwitch)).isChecked());
        // The reset switch's listener opened this dialog, so it is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void resetDialogClearsWhatEachChoiceNames() {
        // Every area a reset choice can clear gets a nonzero value. The biker counter and its 26
        // item entries give the inventories something to show.
        seed("MybP", "bP", 2100);
        app.getSharedPreferences("MyWallet", 0).edit().putFloat("wallet", 5.5f).commit();
        seed("MyCrateNumber", "crateNumber", 4);
        InventoryTest.openAllCrates(app);
        seed("BikerCounter", "bikerCounter", 1);
        for (int i = 1; i <= 26; i++) {
            seed("B" + i, "b" + i, 1);
        }
        // The inventory contents are captured before any reset, so later rounds can check them.
        List<String> clothes = InventoryTest.shown(ClothesInventoryActivity.class);
        List<String> weapons = InventoryTest.shown(WeaponsInventoryActivity.class);
        List<String> empty = Collections.singletonList("EMPTY INVENTORY");

        // Cancelling changes nothing and turns the switch back.
        SettingsActivity s = openSettings();
        // Cancelling must leave the seeds in place. The 500 ms wait lets the switch animate back
        // to off.
        openReset(s).cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(((SwitchButton) s.findViewById(R.id.resetSwitch)).isChecked());
        assertEquals(2100, pref("MybP", "bP"));

        String[] toasts = {"BP has been reset!", "Wallet has been reset!", "Random Crate has been reset!",
                "Clothes Inventory has been reset", "Weapons Inventory has been reset"};
        for (int i = 0; i < 5; i++) {
            // A fresh settings screen is opened for each choice, because each choice turns the
            // reset switch off again.
            s = openSettings();
            ListView choices = openReset(s).getListView();
            assertEquals(5, choices.getCount());
            // This clicks the view the adapter builds for position i, just as tapping row i would.
            // It returns true only when a click listener handled it.
            assertTrue(choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(toasts[i], ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertFalse(((SwitchButton) s.findViewById(R.id.resetSwitch)).isChecked());
            assertEquals(0, pref("MybP", "bP"));
            // Choice i clears only item i, but no item is reseeded, so every earlier item stays
            // cleared. For example, at i = 2 the wallet reads 0f and the crate number reads 1,
            // while clothes and weapons still show their captured lists.
            assertEquals(i >= 1 ? 0f : 5.5f, app.getSharedPreferences("MyWallet", 0).getFloat("wallet", -1), 0);
            // A reset crate number reads 1, not 0.
            assertEquals(i >= 2 ? 1 : 4, pref("MyCrateNumber", "crateNumber"));
            assertEquals(i >= 3 ? empty : clothes, InventoryTest.shown(ClothesInventoryActivity.class));
            assertEquals(i >= 4 ? empty : weapons, InventoryTest.shown(WeaponsInventoryActivity.class));
        }
    }
}
