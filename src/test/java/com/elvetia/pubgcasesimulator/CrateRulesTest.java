/*
 * Robolectric tests that run the crate screens on scripted random draws and check the item, price,
 * drop rate, wallet, BP and crate counter they show. They also check that each opened item reaches
 * the clothes or weapons inventory. Each test first writes the mode flags with setMode, then
 * builds a crate screen with crate, which swaps in a Draws. It then opens through openAndReceive
 * or the open button, and finally reads an inventory screen built afresh from the same shared
 * preferences.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrateRulesTest extends AppTestBase {

    /**
     * Stands for the crate's Random: nextDouble and nextInt return the given values in turn.
     */
    static class Draws extends Random {
        /**
         * Values handed out by nextDouble, cycling back to the start when used up, so {0.0}
         * returns 0.0 on every call.
         */
        final double[] doubles;
        /**
         * Values handed out by nextInt, also cycling; with none given, any nextInt call throws
         * ArithmeticException from the modulo by zero.
         */
        final int[] ints;
        int d = 0, i = 0;

        Draws(double[] doubles, int... ints) {
            this.doubles = doubles;
            this.ints = ints;
        }

        @Override
        public double nextDouble() {
            return doubles[d++ % doubles.length];
        }

        @Override
        public int nextInt(int bound) {
            // The bound is ignored, so each scripted value must already be a valid row index for
            // the crate under test.
            return ints[i++ % ints.length];
        }
    }

    /**
     * commit writes synchronously, so the screen built next reads these values; in these tests
     * HardMode 0 pairs with the hard-mode case and 1 with easy mode, and FastOpen 1 lets receive
     * follow open at once.
     */
    private void setMode(int hardMode, int fastOpen) {
        app.getSharedPreferences("MyHardMode", 0).edit().putInt("HardMode", hardMode).commit();
        app.getSharedPreferences("MyFastOpen", 0).edit().putInt("FastOpen", fastOpen).commit();
    }

    private <T extends CrateActivity> ActivityController<T> crate(Class<T> crate, Random draws) {
        ActivityController<T> controller = Robolectric.buildActivity(crate).setup();
        // The draws are swapped in after setup, so only draws made from here on come from the
        // script.
        controller.get().random = draws;
        // Open is enabled 750 ms after the screen is created.
        settle(800);
        return controller;
    }

    // One open and receive in fast-open mode, which swaps the views at once.
    private static void openAndReceive(Activity crate) {
        crate.findViewById(R.id.openButton).performClick();
        crate.findViewById(R.id.receiveButton).performClick();
    }

    /**
     * A new inventory screen is built on each call, so it reflects whatever the preferences hold
     * at that moment.
     */
    private List<String> inventory(Class<? extends Activity> inventory) {
        Activity screen = Robolectric.buildActivity(inventory).setup().get();
        return rows(screen);
    }

    @Test
    public void openedItemsAppearInTheClothesAndWeaponsInventories() {
        setMode(0, 0);
        // The first draw, 0.0, is under every listed rate, so the first row of the table wins.
        ActivityController<Wanderer> wanderer = crate(Wanderer.class, new Draws(new double[]{0.0}));
        wanderer.get().findViewById(R.id.openButton).performClick();
        // Fast open is off here, so the prize is checked only after the delayed reveal has had
        // time to run.
        settle(1400);
        assertEquals(View.VISIBLE, wanderer.get().findViewById(R.id.prizeImage).getVisibility());
        assertEquals("Pleated Mini-skirt\n(Blue)", text(wanderer.get(), R.id.textName));
        assertEquals("Price: 50.47$", text(wanderer.get(), R.id.textPrice));
        assertEquals("0.01%", text(wanderer.get(), R.id.textDrop));
        assertEquals(" : 50.47 $", text(wanderer.get(), R.id.walletLabel));
        // The inventory is read only after the crate screen is paused.
        wanderer.pause();
        // Rows read as image entry, count and name: first the crate header, then one row per item
        // received.
        assertEquals(Arrays.asList("inv_wanderer|ITEMS:|WANDERER\nCRATE:", "iset1|x 1|Pleated Mini-skirt (Blue)"),
                inventory(ClothesInventoryActivity.class));

        ActivityController<Equinox> equinox = crate(Equinox.class, new Draws(new double[]{0.0}));
        // No settle after this click: the test expects the item to be recorded by the click and
        // pause alone.
        equinox.get().findViewById(R.id.openButton).performClick();
        equinox.pause();
        assertEquals(Arrays.asList("inv_equinox|ITEMS:|EQUINOX\nCRATE:", "iec1|x 1|The Olive Branch - Pan"),
                inventory(WeaponsInventoryActivity.class));
    }

    @Test
    public void hardModeWalksOneDrawThroughTheListedRates() {
        setMode(0, 1);
        // A draw of 0.025 passes rows 1 and 2 (0.01% each) and lands in row 3 (0.01%).
        Wanderer wanderer = crate(Wanderer.class, new Draws(new double[]{0.00025})).get();
        openAndReceive(wanderer);
        assertEquals("Hotpants (Blue)", text(wanderer, R.id.textName));

        // A draw of 99.9 lands in the last row (15.00%): the listed rates add up to 100.
        wanderer.random = new Draws(new double[]{0.999});
        openAndReceive(wanderer);
        assertEquals("Working Boots", text(wanderer, R.id.textName));
        assertEquals("15.00%", text(wanderer, R.id.textDrop));
        assertEquals("Price: 0.04$", text(wanderer, R.id.textPrice));
        // 50.47 for the 0.01% row and 0.04 for the 15.00% row.
        assertEquals(" : 50.51 $", text(wanderer, R.id.walletLabel));
    }

    @Test
    public void easyModeGivesAnyRowAndBPGrowsInSteps() {
        setMode(1, 1);
        // Easy mode never draws against the rates: nextInt picks the row.
        Militia militia = crate(Militia.class, new Draws(new double[]{0.0}, 18, 0, 3, 7, 11, 13, 15)).get();
        String[] names = {"Tank-top (Gray)", "Military Skirt (Black)", "Military Jacket (Black)",
                "Vintage Gas Mask", "Utility Belt (Brown)", "Military Trousers (Black)", "Vintage Polo Shirt"};
        String[] bP = {"BP : 700", "BP : 2,100", "BP : 4,900", "BP : 9,100", "BP : 14,700", "BP : 21,700", "BP : 28,700"};
        // Each open adds the step shown before it, e.g. 700 + 1400 = 2,100, then 2,100 + 2,800 =
        // 4,900; the step grows by 1,400 per open up to 7,000 and then stays there.
        String[] nextBP = {"1,400 BP", "2,800 BP", "4,200 BP", "5,600 BP", "7,000 BP", "7,000 BP", "7,000 BP"};
        for (int open = 0; open < names.length; open++) {
            openAndReceive(militia);
            assertEquals(names[open], text(militia, R.id.textName));
            assertEquals(bP[open], text(militia, R.id.bPLabel));
            assertEquals(nextBP[open], text(militia, R.id.bPCrate));
            // The counter starts at #1 and goes up by one per open, so after open 0 it shows #2.
            assertEquals("MILITIA CRATE #" + (open + 2), text(militia, R.id.crateTrack));
        }
        // 0.04 + 50.47 + 17.27 + 2.34 + 0.23 + 0.05 + 0.04
        assertEquals(" : 70.44 $", text(militia, R.id.walletLabel));
    }

    @Test
    public void everyRowIsSavedWhereItsInventoryReadsIt() {
        setMode(1, 1);
        Class<?>[] crates = {Desperado.class, Gamescom.class, Militia.class, Survivor.class, Wanderer.class,
                Fever.class, Equinox.class, Raider.class, Triumph.class};
        for (Class<?> crateClass : crates) {
            // A real Random serves only while the screen starts; it is replaced before any open.
            ActivityController<? extends CrateActivity> controller =
                    crate(crateClass.asSubclass(CrateActivity.class), new Random());
            CrateActivity crate = controller.get();
            int size = crate.crateItems.size();
            int[] each = new int[size];
            for (int i = 0; i < size; i++) {
                each[i] = i;
            }
            // The script picks rows 0, 1, 2 and so on, so the loop below opens every row of the
            // table once, in table order.
            crate.random = new Draws(new double[]{0.0}, each);
            List<String> expected = new ArrayList<>();
            for (CrateActivity.CrateItem item : crate.crateItems) {
                openAndReceive(crate);
                expected.add(app.getResources().getResourceEntryName(item.image) + "|x 1");
            }
            // The screen is torn down fully before the inventory is built, so everything it stores
            // is in place.
            controller.pause().stop().destroy();

            List<String> shown = new ArrayList<>();
            Class<? extends Activity> reader = crate.weaponCrate ? WeaponsInventoryActivity.class : ClothesInventoryActivity.class;
            for (String row : inventory(reader)) {
                // Only item rows carry "|x "; the crate header rows are skipped.
                if (row.contains("|x ")) {
                    // The trailing name is cut off, e.g. "iset1|x 1|Pleated Mini-skirt (Blue)"
                    // becomes "iset1|x 1".
                    shown.add(row.substring(0, row.lastIndexOf('|')));
                }
            }
            // containsAll rather than equality, because the same inventory also lists rows from
            // crates opened earlier in this loop.
            assertTrue(crateClass.getSimpleName() + " " + shown, shown.containsAll(expected));
            // The crate's header row must be present too, e.g. Wanderer gives "WANDERER\nCRATE:".
            assertTrue(inventory(reader).toString().contains(crateClass.getSimpleName().toUpperCase() + "\nCRATE:"));
        }
    }
}
