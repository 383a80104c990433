/*
 * Robolectric tests for the crate selection screen. They cover the values it reads from shared
 * preferences, the pager pages it restores, the key earned once the ad has loaded, the page taps
 * that start crate screens with or without a key, and the random crate with its counter. page
 * finds a pager child by the drawable it shows, selectionOn builds a screen already moved to a
 * page, and store and kToast seed preferences and read toasts. Preferences persist across screens
 * within a test, so several checks build a second screen to see what the first one saved.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrateSelectionTest extends AppTestBase {

    /**
     * The page of the pager that shows the given crate drawable (the adapters set it as the
     * image's placeholder).
     */
    static View page(Activity screen, int pager, int drawable) {
        // Only pages the pager currently holds as children are searched, so the wanted page must
        // be the current one or next to it; the callers move the pager there first.
        ViewGroup pages = screen.findViewById(pager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Each page is taken to be a ViewGroup whose first child is the crate ImageView; any
            // other layout throws ClassCastException.
            ImageView image = (ImageView) ((ViewGroup) pages.getChildAt(i)).getChildAt(0);
            // Pages with no drawable are skipped, and a match is made by the resource id the
            // drawable was loaded from.
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows drawable " + drawable);
    }

    /**
     * A crate selection screen with the given pager moved to the given page.
     */
    static SelectCrateActivity selectionOn(int pager, int position) {
        SelectCrateActivity screen = Robolectric.buildActivity(SelectCrateActivity.class).setup().get();
        ((ViewPager) screen.findViewById(pager)).setCurrentItem(position);
        return screen;
    }

    static String kToast() {
        // Expects at least one toast whose view is a TextView; the getKey test reads both of its
        // messages this way.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static void store(String file, String key, int value) {
        // commit is synchronous, so a screen built right after sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putInt(key, value).commit();
    }

    @Test
    public void opensFromTheLauncherWithItsValuesAndComesBackOnTheChosenPages() {
        app.getSharedPreferences("MyWallet", 0).edit().putFloat("wallet", 12.5f).commit();
        store("MybP", "bP", 8000);
        store("MyKeys", "keys", 3);
        store("MyCrateNumber", "crateNumber", 4);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.cratesButton).performClick();
        // The launcher's intent is reused below so the selection screen starts just as the button
        // would start it.
        Intent intent = shadowOf(start).getNextStartedActivity();
        ActivityController<SelectCrateActivity> controller =
                Robolectric.buildActivity(SelectCrateActivity.class, intent).setup();
        SelectCrateActivity screen = controller.get();
        // Only the first five texts in view order are compared: wallet with two decimals (12.5
        // gives 12.50), BP with a grouping comma (8000 gives 8,000), keys, the random counter and
        // the first crate's name.
        assertEquals(Arrays.asList(" : 12.50 $", "BP : 8,000", "3", "RANDOM CRATE #4", "DESPERADO\nCRATE"),
                texts(screen.findViewById(android.R.id.content)).subList(0, 5));

        ((ViewPager) screen.findViewById(R.id.viewPagerStart)).setCurrentItem(3);
        ((ViewPager) screen.findViewById(R.id.viewPagerUp)).setCurrentItem(4);
        // Position 3 of the start pager names the Raider crate and position 4 of the up pager
        // names the Wanderer crate.
        assertEquals("RAIDER CRATE", text(screen, R.id.randomCrateText));
        assertEquals("WANDERER\nCRATE", text(screen, R.id.crateName));
        controller.pause().stop().destroy();

        // A new screen after full teardown must come back on the same two pages, so the choice
        // outlives the activity.
        screen = Robolectric.buildActivity(SelectCrateActivity.class).setup().get();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewPagerStart)).getCurrentItem());
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.viewPagerUp)).getCurrentItem());
        assertEquals("RAIDER CRATE", text(screen, R.id.randomCrateText));
        assertEquals("WANDERER\nCRATE", text(screen, R.id.crateName));
    }

    @Test
    public void getKeyWaitsForTheAdThenAddsAKeyThatIsKept() {
        // The screen is only created, not resumed, so the first tap comes before the ad can load.
        ActivityController<SelectCrateActivity> controller = Robolectric.buildActivity(SelectCrateActivity.class).create();
        SelectCrateActivity screen = controller.get();
        screen.findViewById(R.id.getCrateRectangleRed).performClick();
        assertEquals("Please wait until Ad loads!", kToast());
        controller.start().resume().visible();
        // Once the screen is resumed, running the pending tasks lets the ad load and its toast
        // appear.
        settle(0);
        assertEquals("Keys are available now!", kToast());

        // With the ad loaded, the same tap adds a key (0 to 1) and swaps the red rectangle for the
        // plain one.
        screen.findViewById(R.id.getCrateRectangleRed).performClick();
        assertEquals("1", text(screen, R.id.keyNumber));
        assertEquals(View.GONE, screen.findViewById(R.id.getCrateRectangleRed).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.getCrateRectangle).getVisibility());
        controller.pause().stop().destroy();

        // The new screen reads the key count back from storage.
        screen = Robolectric.buildActivity(SelectCrateActivity.class).setup().get();
        assertEquals("1", text(screen, R.id.keyNumber));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.getCrateRectangle).getVisibility());
    }

    @Test
    public void freeCratePagesOpenTheirCrateScreens() {
        // Each row gives the pager, the page position and the drawable on that page; crates below
        // lists, at the same index, the screen each page should start.
        int[][] pages = {
                {R.id.viewPagerStart, 3, R.drawable.raider_menu_crate},
                {R.id.viewPagerUp, 1, R.drawable.menu_militia_crate},
                {R.id.viewPagerUp, 2, R.drawable.menu_biker_crate},
                {R.id.viewPagerUp, 3, R.drawable.menu_survivor_crate},
                {R.id.viewPagerUp, 4, R.drawable.menu_wanderer_crate}};
        List<Class<?>> crates = Arrays.<Class<?>>asList(Raider.class, Militia.class, Biker.class, Survivor.class, Wanderer.class);
        SelectCrateActivity[] screens = new SelectCrateActivity[pages.length];
        // All screens are built first, so a single wait covers every screen's start-up delay.
        for (int i = 0; i < pages.length; i++) {
            screens[i] = selectionOn(pages[i][0], pages[i][1]);
        }
        // Taps count only once the adapters' 950 ms start-up delay has passed.
        settle(1000);
        for (int i = 0; i < pages.length; i++) {
            page(screens[i], pages[i][0], pages[i][2]).performClick();
            // The crate screen starts only after a further delay, hence the wait before checking.
            settle(900);
            assertEquals(crates.get(i), startedBy(screens[i]));
            // The selection screen finishes itself once it has started a crate.
            assertTrue(screens[i].isFinishing());
        }
    }

    @Test
    public void keyCratesOpenNothingWithoutAKeyAndOpenWithOneJustEarned() {
        SelectCrateActivity screen = selectionOn(R.id.viewPagerStart, 1);
        settle(1000);
        // With no key stored, taps on the two key crates must start nothing.
        page(screen, R.id.viewPagerStart, R.drawable.fever_menu_crate).performClick();
        page(screen, R.id.viewPagerUp, R.drawable.menu_desperado_crate).performClick();
        settle(900);
        assertNull(startedBy(screen));

        // The ad has loaded during the earlier wait, so this tap earns a key.
        screen.findViewById(R.id.getCrateRectangleRed).performClick();
        page(screen, R.id.viewPagerStart, R.drawable.fever_menu_crate).performClick();
        settle(900);
        assertEquals(Fever.class, startedBy(screen));
        // The same single key also lets the Desperado crate start right after Fever did.
        page(screen, R.id.viewPagerUp, R.drawable.menu_desperado_crate).performClick();
        settle(900);
        assertEquals(Desperado.class, startedBy(screen));
    }

    @Test
    public void randomCrateOpensOneOfItsPoolAndItsNumberGoesUp() {
        // Without a key the random crate only draws from free crates; with a key, key crates join
        // the pool.
        List<Class<?>> noKeyPool = Arrays.<Class<?>>asList(Biker.class, Survivor.class, Wanderer.class, Militia.class, Raider.class);
        List<Class<?>> keyPool = Arrays.<Class<?>>asList(Desperado.class, Biker.class, Survivor.class, Wanderer.class,
                Gamescom.class, Militia.class, Fever.class, Triumph.class, Equinox.class, Raider.class);
        ActivityController<SelectCrateActivity> noKey = Robolectric.buildActivity(SelectCrateActivity.class).setup();
        View random = page(noKey.get(), R.id.viewPagerStart, R.drawable.random_crate);
        // Taps count only after the 950 ms start-up delay, and then only the first one.
        random.performClick();
        settle(1000);
        assertNull(startedBy(noKey.get()));
        random.performClick();
        random.performClick();
        settle(900);
        assertTrue(noKeyPool.contains(startedBy(noKey.get())));
        // The second tap made no further start, since only the first tap after the delay counts.
        assertNull(startedBy(noKey.get()));
        noKey.pause().stop().destroy();

        store("MyKeys", "keys", 1);
        ActivityController<SelectCrateActivity> withKey = Robolectric.buildActivity(SelectCrateActivity.class).setup();
        // One random open so far, so the counter stored under MyCrateNumber has gone from #1 to
        // #2.
        assertEquals("RANDOM CRATE #2", text(withKey.get(), R.id.randomCrateText));
        settle(1000);
        page(withKey.get(), R.id.viewPagerStart, R.drawable.random_crate).performClick();
        settle(900);
        assertTrue(keyPool.contains(startedBy(withKey.get())));
        withKey.pause().stop().destroy();

        SelectCrateActivity screen = Robolectric.buildActivity(SelectCrateActivity.class).setup().get();
        // The open with a key raised the counter again, and a fresh screen reads #3.
        assertEquals("RANDOM CRATE #3", text(screen, R.id.randomCrateText));
    }
}
