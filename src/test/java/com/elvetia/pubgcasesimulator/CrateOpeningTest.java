/*
 * Drives the crate screens through Robolectric, using the host set-up from AppTestBase. It covers
 * two crates opened side by side from the selection screen, the fast, muted and background-video
 * settings, the interstitial schedule, and the three-tap resets of wallet and BP. Timed steps run
 * on timer threads, so the tests wait with settle before checking views, except that with FastOpen
 * stored they check right after each click. Values written on pause are read back from
 * SharedPreferences or from a new SelectCrateActivity.
 */
package com.elvetia.pubgcasesimulator;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrateOpeningTest extends AppTestBase {

    /**
     * The price label must look like "Price: 1.50$". substring(7, length - 1) cuts off the 7
     * characters of "Price: " and the trailing $, leaving "1.50".
     */
    static float price(Activity crate) {
        String price = text(crate, R.id.textPrice);
        assertTrue(price, price.matches("Price: \\d+\\.\\d\\d\\$"));
        return Float.parseFloat(price.substring(7, price.length() - 1));
    }

    /**
     * A Biker is read through Biker's own openSong field, and every other crate through
     * CrateActivity's field.
     */
    static MediaPlayer openSong(Activity crate) {
        return crate instanceof Biker ? ((Biker) crate).openSong : ((CrateActivity) crate).openSong;
    }

    // Sum of the counts a crate writes, files <prefix>1 to <prefix><n> with keys in lower case.
    int owned(String prefix, int n) {
        int sum = 0;
        for (int i = 1; i <= n; i++) {
            // A file or key not yet written reads as 0, so after one open the sum is 1, whichever
            // item was won.
            sum += app.getSharedPreferences(prefix + i, 0).getInt(prefix.toLowerCase(Locale.US) + i, 0);
        }
        return sum;
    }

    @Test
    public void openShowsThePrizeReceiveTheNextCrateAndBackKeepsTheValues() {
        // Each pair holds the position given to selectionOn and the crate drawable that page looks
        // for on the upper pager.
        int[][] pages = {{2, R.drawable.menu_biker_crate}, {4, R.drawable.menu_wanderer_crate}};
        Class<?>[] classes = {Biker.class, Wanderer.class};
        String[] titles = {"BIKER CRATE #", "WANDERER CRATE #"};
        // These are the count-file prefixes for owned: B for Biker and C for Wanderer, 26 files
        // each.
        String[] files = {"B", "C"};
        SelectCrateActivity[] selections = new SelectCrateActivity[2];
        for (int i = 0; i < 2; i++) {
            selections[i] = CrateSelectionTest.selectionOn(R.id.viewPagerUp, pages[i][0]);
        }
        // One wait covers both selection screens: settle(1000) sleeps 1250 ms and then runs what
        // the timers posted.
        settle(1000);
        List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CrateSelectionTest.page(selections[i], R.id.viewPagerUp, pages[i][1]).performClick();
            settle(900);
            Intent intent = shadowOf(selections[i]).getNextStartedActivity();
            assertEquals(classes[i], classOf(intent));
            // The crate is built from the intent the selection screen sent, so it starts as that
            // click would start it.
            controllers.add(Robolectric.buildActivity(classes[i].asSubclass(Activity.class), intent).setup());
        }
        // Both screens run side by side; each keeps its own wallet and BP until it is paused.
        settle(800);
        for (int i = 0; i < 2; i++) {
            Activity crate = controllers.get(i).get();
            // Nothing has been opened yet, so each crate title ends in 1.
            assertEquals(titles[i] + 1, text(crate, R.id.crateTrack));
            crate.findViewById(R.id.openButton).performClick();
        }
        // The prize shows at 800 ms and the wallet label follows at 950 ms.
        settle(1000);
        for (int i = 0; i < 2; i++) {
            Activity crate = controllers.get(i).get();
            assertEquals(View.VISIBLE, crate.findViewById(R.id.prizeImage).getVisibility());
            assertNotNull(((ImageView) crate.findViewById(R.id.prizeImage)).getDrawable());
            assertFalse(text(crate, R.id.textName).isEmpty());
            assertTrue(text(crate, R.id.textDrop).endsWith("%"));
            // After one open, the wallet label equals this crate's price with two decimals, so a
            // price of 1.5 shows as " : 1.50 $".
            assertEquals(String.format(" : %.2f $", price(crate)), text(crate, R.id.walletLabel));
            assertEquals("BP : 700", text(crate, R.id.bPLabel));
            assertTrue(openSong(crate).isPlaying());
            // With MuteCrate not stored, the open sound plays at a volume above 0.
            assertTrue(shadowOf(openSong(crate)).getLeftVolume() > 0);
            crate.findViewById(R.id.receiveButton).performClick();
        }
        settle(1400);
        for (int i = 0; i < 2; i++) {
            Activity crate = controllers.get(i).get();
            assertEquals(titles[i] + 2, text(crate, R.id.crateTrack));
            // After receive, the crate number goes up to 2 and the crate image comes back in place
            // of the prize.
            assertEquals("1,400 BP", text(crate, R.id.bPCrate));
            assertEquals(View.GONE, crate.findViewById(R.id.prizeImage).getVisibility());
            assertEquals(View.VISIBLE, crate.findViewById(R.id.crateImage).getVisibility());
            crate.onBackPressed();
        }
        settle(1000);
        for (int i = 0; i < 2; i++) {
            Activity crate = controllers.get(i).get();
            assertEquals(SelectCrateActivity.class, startedBy(crate));
            // Pause writes this crate's wallet and BP. The second crate's write replaces the
            // first's, so each new selection screen shows the values of the crate closed just
            // before it.
            controllers.get(i).pause().stop().destroy();
            SelectCrateActivity back = Robolectric.buildActivity(SelectCrateActivity.class).setup().get();
            assertEquals(text(crate, R.id.walletLabel), text(back, R.id.walletLabel));
            assertEquals("BP : 700", text(back, R.id.bPLabel));
            // One open wrote exactly one count among this crate's 26 files.
            assertEquals(1, owned(files[i], 26));
        }
    }

    @Test
    public void easyModeFastOpenMutedSoundAndBackgroundVideo() {
        // Each of these four files gets 1 under its key before the crates are built, so both
        // screens read the values during setup.
        CrateSelectionTest.store("MyHardMode", "HardMode", 1);
        CrateSelectionTest.store("MyFastOpen", "FastOpen", 1);
        CrateSelectionTest.store("MyMuteCrate", "MuteCrate", 1);
        CrateSelectionTest.store("MyAnimation", "animation", 1);
        Activity[] crates = {Robolectric.buildActivity(Biker.class).setup().get(),
                Robolectric.buildActivity(Wanderer.class).setup().get()};
        settle(800);
        for (Activity crate : crates) {
            assertEquals(View.VISIBLE, crate.findViewById(R.id.player).getVisibility());
            crate.findViewById(R.id.openButton).performClick();
            // With FastOpen, the prize and the new wallet and BP show right after the click, with
            // no settle.
            assertEquals(View.VISIBLE, crate.findViewById(R.id.prizeImage).getVisibility());
            assertEquals(View.GONE, crate.findViewById(R.id.openButton).getVisibility());
            assertEquals(String.format(" : %.2f $", price(crate)), text(crate, R.id.walletLabel));
            assertEquals("BP : 700", text(crate, R.id.bPLabel));
            assertTrue(openSong(crate).isPlaying());
            // MuteCrate keeps the open sound playing, but at volume 0.
            assertEquals(0f, shadowOf(openSong(crate)).getLeftVolume(), 0f);

            crate.findViewById(R.id.receiveButton).performClick();
            assertEquals(View.VISIBLE, crate.findViewById(R.id.openButton).getVisibility());
            assertEquals(View.GONE, crate.findViewById(R.id.prizeImage).getVisibility());
            assertTrue(text(crate, R.id.crateTrack).endsWith("CRATE #2"));
            assertEquals("1,400 BP", text(crate, R.id.bPCrate));
        }
    }

    @Test
    public void anInterstitialShowsAtTheThirdOpenThenEverySecondOpen() {
        // Only FastOpen is stored, so open and receive finish on the click and the loop needs no
        // timed waits.
        CrateSelectionTest.store("MyFastOpen", "FastOpen", 1);
        Activity[] crates = {Robolectric.buildActivity(Biker.class).setup().get(),
                Robolectric.buildActivity(Wanderer.class).setup().get()};
        settle(800);
        for (Activity crate : crates) {
            // The array holds boxed Booleans because Arrays.asList on a boolean[] would give a
            // one-element list holding the array itself.
            Boolean[] adShown = new Boolean[6];
            for (int open = 0; open < 6; open++) {
                // The music is started before each open, so a paused player can only come from
                // that open.
                music.startMusic();
                crate.findViewById(R.id.openButton).performClick();
                // An ad coming up pauses the music.
                adShown[open] = !music.mPlayer.isPlaying();
                crate.findViewById(R.id.receiveButton).performClick();
                // settle(0) does not sleep; it only runs what is already posted to the main
                // looper.
                settle(0);
            }
            // Each crate shows ads at the 3rd and 5th opens, indexes 2 and 4, and none at the 6th.
            assertEquals(Arrays.asList(false, false, true, false, true, false), Arrays.asList(adShown));
        }
    }

    @Test
    public void threeTapsResetWalletAndBpOnSelectionAndCrateScreens() {
        Class<?>[] screens = {SelectCrateActivity.class, Biker.class, Wanderer.class};
        for (Class<?> screenClass : screens) {
            // commit writes at once, so the screen built next reads 3.5 and 2100.
            app.getSharedPreferences("MyWallet", 0).edit().putFloat("wallet", 3.5f).commit();
            CrateSelectionTest.store("MybP", "bP", 2100);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screenClass.asSubclass(Activity.class)).setup();
            Activity screen = controller.get();
            assertEquals(" : 3.50 $", text(screen, R.id.walletLabel));
            // Each tap shows a toast that counts down, and the third tap resets the wallet.
            for (String toast : Arrays.asList("Press 2 more times to reset your wallet.",
                    "Press 1 more time to reset your wallet.", "Your wallet has been reset!")) {
                screen.findViewById(R.id.wallet_and_text).performClick();
                assertEquals(toast, ShadowToast.getTextOfLatestToast());
            }
            for (String toast : Arrays.asList("Press 2 more times to reset your BP.",
                    "Press 1 more time to reset your BP.", "Your BP has been reset!")) {
                screen.findViewById(R.id.bPLabel).performClick();
                assertEquals(toast, ShadowToast.getTextOfLatestToast());
            }
            assertEquals(" : 0.00 $", text(screen, R.id.walletLabel));
            assertEquals("BP : 0", text(screen, R.id.bPLabel));
            // Pause writes the zeros. The -1 defaults show that the keys were written rather than
            // just missing.
            controller.pause();
            assertEquals(0f, app.getSharedPreferences("MyWallet", 0).getFloat("wallet", -1), 0f);
            assertEquals(0, app.getSharedPreferences("MybP", 0).getInt("bP", -1));
        }
    }
}
