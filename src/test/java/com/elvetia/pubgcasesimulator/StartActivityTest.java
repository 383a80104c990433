/*
 * Builds the launcher screen and checks that its content shows exactly the three menu texts. For
 * each button it then checks that a click starts that button's screen and finishes the launcher,
 * and that Back from that screen starts the launcher again.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends AppTestBase {

    /**
     * The README's start command runs this: it starts the launcher and prints what it shows.
     */
    @Test
    public void launcherShowsTheMenu() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // This prints every text under the decor view, while the assertion checks only the texts
        // in the content view.
        System.out.println("StartActivity shows: " + texts(start.getWindow().getDecorView()));
        assertEquals(Arrays.asList("CRATES", "INVENTORY", "SETTINGS"), texts(start.findViewById(android.R.id.content)));
    }

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() {
        // The two arrays are paired by index: each button opens the screen at the same position.
        int[] buttons = {R.id.cratesButton, R.id.inventoryButton, R.id.settingsButton};
        Class<?>[] screens = {SelectCrateActivity.class, SelectInventoryActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click finishes the launcher, so every button gets a newly built launcher.
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            start.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], startedBy(start));
            assertTrue(start.isFinishing());

            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
            // The screens ignore Back until their entry animations have run.
            settle(1600);
            screen.get().onBackPressed();
            // After Back, the screen waits out its exit before starting the launcher, so the test
            // waits 1100 ms before checking.
            settle(1100);
            assertEquals(StartActivity.class, startedBy(screen.get()));
        }
    }
}
