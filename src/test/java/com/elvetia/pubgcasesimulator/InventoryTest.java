/*
 * Robolectric tests for the inventory side, reached from the launcher. They check that the
 * selection pagers start the clothes and weapons inventories and the ten item lists, that the
 * pager choice and crate name come back, and that the title toast and three-tap resets of wallet
 * and BP work. Further tests cover empty inventories, inventories filled by openAllCrates and a
 * swiped row. openAllCrates writes the same preferences a crate screen writes, so inventory
 * contents are tested without driving any crate.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest extends AppTestBase {

    /**
     * One item-list screen per down-pager page; the pager test sorts before comparing, so the
     * order here does not matter to it.
     */
    static final Class<?>[] LISTS = {DesperadoItems.class, BikerItems.class, SurvivorItems.class,
            WandererItems.class, GamescomItems.class, FeverItems.class, MilitiaItems.class, TriumphItems.class,
            RaiderItems.class, EquinoxItems.class};

    /**
     * The screen as the launcher's button opens it.
     */
    static <T extends Activity> T fromLauncher(int button, Class<T> screen) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(button).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Fails at once if the launcher button starts a different screen than the one asked for.
        assertEquals(screen, classOf(next));
        // Built with the launcher's own intent, so anything the intent carries reaches the screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static SelectInventoryActivity openSelection() {
        return fromLauncher(R.id.inventoryButton, SelectInventoryActivity.class);
    }

    /**
     * Swipes the pager to the position and returns the page view in sight.
     */
    static View page(ViewPager pager, int position) {
        // No smooth scroll, and running the main looper lays the pager out at its new offset
        // before the search.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in sight is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + position);
    }

    @Test
    public void pagersOpenTheInventoriesAndTheTenItemLists() {
        List<SelectInventoryActivity> screens = new ArrayList<>();
        // Twelve screens, one per tap: two up-pager pages and ten down-pager pages.
        for (int i = 0; i < 12; i++) {
            screens.add(openSelection());
        }
        // Taps count once the adapters' 950 ms start-up has passed.
        settle(1000);
        for (int i = 0; i < 12; i++) {
            SelectInventoryActivity s = screens.get(i);
            if (i < 2) {
                page(s.viewPagerUp, i).performClick();
            } else {
                page(s.viewPagerDown, i - 2).performClick();
            }
        }
        settle(900);
        // Started activities are one queue for the whole app: compare what all twelve started.
        List<String> expected = new ArrayList<>(), started = new ArrayList<>();
        expected.add(ClothesInventoryActivity.class.getName());
        expected.add(WeaponsInventoryActivity.class.getName());
        for (Class<?> list : LISTS) {
            expected.add(list.getName());
        }
        // Drains the app-wide queue of started activities until it is empty, whichever screen
        // started them.
        for (Class<?> next; (next = startedBy(screens.get(0))) != null; ) {
            started.add(next.getName());
        }
        // Sorting both lists compares which screens were started, regardless of the order they
        // were started in.
        Collections.sort(expected);
        Collections.sort(started);
        assertEquals(expected, started);
    }

    @Test
    public void pagesAndNamesComeBackAsLastChosen() {
        String[] crates = {"DESPERADO", "BIKER", "SURVIVOR", "WANDERER", "GAMESCOM", "FEVER", "MILITIA", "TRIUMPH",
                "RAIDER", "EQUINOX"};
        // Runs from 9 down to 0, so every pass changes both pagers away from the choice stored by
        // the pass before.
        for (int i = 9; i >= 0; i--) {
            SelectInventoryActivity chosen = openSelection();
            chosen.viewPagerUp.setCurrentItem(i % 2);
            chosen.viewPagerDown.setCurrentItem(i);
            // Even positions of the down pager go with the clothes page on the up pager, odd ones
            // with the weapons page.
            String top = i % 2 == 0 ? "CLOTHES INVENTORY" : "WEAPONS INVENTORY";
            assertEquals(top, text(chosen, R.id.randomCrateText));
            assertEquals(crates[i] + "\nCRATE", text(chosen, R.id.crateName));

            // A second screen from the launcher must restore both positions and both labels.
            SelectInventoryActivity back = openSelection();
            assertEquals(i % 2, back.viewPagerUp.getCurrentItem());
            assertEquals(i, back.viewPagerDown.getCurrentItem());
            assertEquals(top, text(back, R.id.randomCrateText));
            assertEquals(crates[i] + "\nCRATE", text(back, R.id.crateName));
        }
    }

    @Test
    public void titleToastsAndThreeTapsResetWalletAndBP() {
        app.getSharedPreferences("MyWallet", 0).edit().putFloat("wallet", 12.5f).commit();
        app.getSharedPreferences("MybP", 0).edit().putInt("bP", 2100).commit();
        SelectInventoryActivity s = openSelection();
        assertEquals(" : 12.50 $", text(s, R.id.walletLabel));
        assertEquals("BP : 2,100", text(s, R.id.bPLabel));

        s.findViewById(R.id.battlegroundsText).performClick();
        assertEquals("You are AWESOME!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        String[] wallet = {"Press 2 more times to reset your wallet.", "Press 1 more time to reset your wallet.",
                "Your wallet has been reset!"};
        String[] bP = {"Press 2 more times to reset your BP.", "Press 1 more time to reset your BP.",
                "Your BP has been reset!"};
        for (int i = 0; i < 3; i++) {
            // Before each tap the stored values are unchanged; only the third tap zeroes them.
            assertEquals(12.5f, app.getSharedPreferences("MyWallet", 0).getFloat("wallet", -1), 0);
            // Wallet and BP taps are interleaved, so each reset keeps its own tap count.
            s.findViewById(R.id.wallet_and_text).performClick();
            assertEquals(wallet[i], ShadowToast.getTextOfLatestToast());
            assertEquals(2100, app.getSharedPreferences("MybP", 0).getInt("bP", -1));
            s.findViewById(R.id.bPLabel).performClick();
            assertEquals(bP[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(" : 0.00 $", text(s, R.id.walletLabel));
        assertEquals("BP : 0", text(s, R.id.bPLabel));
        assertEquals(0f, app.getSharedPreferences("MyWallet", 0).getFloat("wallet", -1), 0);
        assertEquals(0, app.getSharedPreferences("MybP", 0).getInt("bP", -1));
    }

    @Test
    public void inventoriesAreEmptyOnAFreshInstall() {
        // With no stored preferences, each inventory shows a single placeholder row.
        List<String> empty = Collections.singletonList("EMPTY INVENTORY");
        assertEquals(empty, shown(ClothesInventoryActivity.class));
        assertEquals(empty, shown(WeaponsInventoryActivity.class));
    }

    /**
     * Seeds what opening every crate of the nine crate screens writes: the crate's counter, the
     * inventory's flag and a count per item in the file the crate's table names. Returns the rows
     * the two inventories should show, item rows without their names.
     */
    static List<String> openAllCrates(Application app) {
        // Crates are constructed directly, not through Robolectric, and only setUpCrate runs to
        // fill their tables and file names.
        CrateActivity[] crates = {new Fever(), new Militia(), new Desperado(), new Survivor(), new Wanderer(),
                new Gamescom(), new Equinox(), new Triumph(), new Raider()};
        List<String> expected = new ArrayList<>();
        // The count goes up by one per item, so each item gets a distinct count (2, 3, 4 and so
        // on) and a wrong file or key shows up as a wrong number.
        int count = 1;
        for (CrateActivity crate : crates) {
            crate.setUpCrate();
            app.getSharedPreferences(crate.crateCounterFile, 0).edit().putInt(crate.crateCounterKey, 1).commit();
            // The header name comes from the counter file: a file named "FeverCounter" would give
            // "fever" and the header "inv_fever|ITEMS:|FEVER\nCRATE:".
            String name = crate.crateCounterFile.replace("Counter", "").toLowerCase(Locale.US);
            expected.add("inv_" + name + "|ITEMS:|" + name.toUpperCase(Locale.US) + "\nCRATE:");
            for (CrateActivity.CrateItem item : crate.crateItems) {
                app.getSharedPreferences(item.file, 0).edit().putInt(item.key, ++count).commit();
                expected.add(app.getResources().getResourceEntryName(item.image) + "|x " + count);
            }
        }
        // The clothes and weapons flags are set to 1 so that each inventory lists the seeded rows.
        app.getSharedPreferences("iC", 0).edit().putInt("ic", 1).commit();
        app.getSharedPreferences("iWepC", 0).edit().putInt("iwepc", 1).commit();
        return expected;
    }

    static List<String> shown(Class<? extends Activity> inventory) {
        return rows(Robolectric.buildActivity(inventory).setup().get());
    }

    @Test
    public void inventoriesShowEachOpenedCrateAndItsItems() {
        // The crates and items are seeded in the order the two inventories show them, clothes rows
        // first and then weapons rows.
        List<String> expected = openAllCrates(app);
        List<String> shown = shown(ClothesInventoryActivity.class);
        shown.addAll(shown(WeaponsInventoryActivity.class));
        assertEquals(expected.size(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            // Item rows also carry the item's name.
            assertTrue(shown.get(i), (shown.get(i) + "|").startsWith(expected.get(i) + "|"));
        }
    }

    @Test
    public void aSwipedRowIsRedrawnInPlace() throws Exception {
        openAllCrates(app);
        // ItemTouchHelper keeps its callback in the private field mCallback; reflection reads it
        // so the swipe can be reported directly.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        for (Class<? extends Activity> inventory : Arrays.asList(ClothesInventoryActivity.class, WeaponsInventoryActivity.class)) {
            RecyclerView list = Robolectric.buildActivity(inventory).setup().get().findViewById(R.id.recyclerView);
            // Runs pending layout so the list has view holders to find.
            settle(0);
            final List<Integer> redrawn = new ArrayList<>();
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int start, int count) {
                    redrawn.add(start);
                }
            });
            // The swipe as ItemTouchHelper reports it once the row has slid out.
            ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
            ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
            // A swipe must bring exactly one change notice for that position, with no removal.
            assertEquals(Collections.singletonList(1), redrawn);
        }
    }
}
