/*
 * Builds each of the ten crate item-list screens and checks its header row and every item row. It
 * then presses Back on each screen and checks that the screen finishes and starts the inventory
 * selection.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ItemListsTest extends AppTestBase {

    @Test
    public void eachListShowsItsHeaderAndEveryItemWithItsRateAndBackReturns() {
        // In the order of the inventory selection's lower pager: crate, item drawables, item count.
        String[] crates = {"desperado", "biker", "survivor", "wanderer", "gamescom", "fever", "militia", "triumph",
                "raider", "equinox"};
        String[] drawables = {"ides", "ibiker", "icard", "iset", "igcom", "ifev", "imil", "itri", "iride", "iec"};
        // Each number is a list's item count, and the screen shows one more row for its header.
        // For example, desperado has 22 items, so it shows 23 rows.
        int[] sizes = {22, 26, 26, 26, 18, 18, 19, 18, 19, 14};
        List<Activity> lists = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // InventoryTest.LISTS must use the same order as the three arrays above, because index
            // i ties a screen to its crate, drawable prefix and count.
            Activity list = Robolectric.buildActivity(InventoryTest.LISTS[i].asSubclass(Activity.class)).setup().get();
            List<String> rows = rows(list);
            assertEquals(list.getLocalClassName(), sizes[i] + 1, rows.size());
            assertEquals("inv_" + crates[i] + "|\n" + crates[i].toUpperCase(Locale.US) + " ITEMS:", rows.get(0));
            for (int row = 1; row <= sizes[i]; row++) {
                // A row needs the drawable prefix plus its own row number, a name without '|', and
                // a decimal percentage. For example, row 3 of desperado looks like
                // ides3|name|12.50%.
                assertTrue(rows.get(row), rows.get(row).matches(drawables[i] + row + "\\|[^|]+\\|\\d+\\.\\d+%"));
            }
            list.onBackPressed();
            lists.add(list);
        }
        // All ten Back presses happen first, so a single 750 ms wait covers every screen's delayed
        // exit.
        settle(750);
        for (Activity list : lists) {
            assertTrue(list.isFinishing());
            assertEquals(SelectInventoryActivity.class, startedBy(list));
        }
    }
}
