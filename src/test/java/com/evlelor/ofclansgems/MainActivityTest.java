/*
 * Robolectric tests of MainActivity that pin both converters' gem costs to fixed tables, check
 * toast-only handling of bad input, and check the exit menu item. They also check the ad calls
 * recorded in the log by the stub SDKs, at launch and after OK. Each test gets a freshly set-up
 * activity from launch(). convert() is the shared step that types an amount, clicks, runs the main
 * looper and hands back the newest dialog.
 */
package com.evlelor.ofclansgems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the amount into the field, taps the button and returns the dialog shown, or null. */
    private AlertDialog convert(int field, int button, String amount) {
        // Clears the remembered dialog so that a click showing nothing returns null instead of the
        // dialog from an earlier call.
        ShadowAlertDialog.reset();
        ((EditText) activity.findViewById(field)).setText(amount);
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Each row is {amount, expected gems}; the row {500, 2} with "gold or elixir" expects "Getting
     * this much gold or elixir will cost: 2 gems".
     */
    private void assertCosts(int field, int button, String resource, long[][] amountsAndGems) {
        for (long[] amountAndGems : amountsAndGems) {
            AlertDialog dialog = convert(field, button, Long.toString(amountAndGems[0]));
            assertEquals("Gems Cost", shadowOf(dialog).getTitle());
            assertEquals("Getting this much " + resource + " will cost: " + amountAndGems[1] + " gems",
                    shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void launchShowsBothConvertersAndFallsBackToStartAppWhenTheFacebookLoadFails() {
        for (int id : new int[] {R.id.editText, R.id.btnfi, R.id.editText2, R.id.btnsc}) {
            assertNotNull(activity.findViewById(id));
        }
        // The Facebook stub's loadAd always fails with "Network Error", so the activity is
        // expected to log that message first under "interstitialAd" and show the StartApp ad
        // exactly once.
        assertEquals("Network Error", ShadowLog.getLogsForTag("interstitialAd").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void goldOrElixirCostFollowsItsSixTiers() {
        // Costs must match exactly, so 1 and 100 both costing 1 gem pin a shared minimum, and
        // 2000000 pins the top of the table.
        assertCosts(R.id.editText, R.id.btnfi, "gold or elixir", new long[][] {{1, 1}, {100, 1},
                {500, 2}, {1000, 5}, {5000, 13}, {10000, 25}, {100000, 125}, {1000000, 600},
                {2000000, 866}});
    }

    @Test
    public void darkElixirCostFollowsItsTiers() {
        assertCosts(R.id.editText2, R.id.btnsc, "Dark Elixir", new long[][] {{1, 1}, {2, 1},
                {10, 5}, {100, 27}, {10000, 607}, {100000, 3032}, {200000, 5735}});
    }

    @Test
    public void emptyOrUnreadableAmountShowsOnlyAToastAndZeroShowsNothing() {
        convert(R.id.editText, R.id.btnfi, "");
        assertEquals("Please enter an amount!", ShadowToast.getTextOfLatestToast());
        convert(R.id.editText2, R.id.btnsc, "");
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        // Twenty nines exceed Long.MAX_VALUE, about 9.22e18, and must be treated like an empty
        // field.
        convert(R.id.editText, R.id.btnfi, "99999999999999999999");
        assertEquals("Please enter an amount!", ShadowToast.getTextOfLatestToast());
        convert(R.id.editText2, R.id.btnsc, "1.5");
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        convert(R.id.editText, R.id.btnfi, "0");
        convert(R.id.editText2, R.id.btnsc, "0");
        // Only the four earlier inputs toast; "0" on either converter shows neither a toast nor,
        // per the next check, any dialog.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void okClosesEitherDialogAndShowsTheFacebookInterstitial() {
        int[][] converters = {{R.id.editText, R.id.btnfi}, {R.id.editText2, R.id.btnsc}};
        for (int i = 0; i < converters.length; i++) {
            AlertDialog dialog = convert(converters[i][0], converters[i][1], "500");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // The log is not cleared inside a test, so the count grows by one per OK: 1 after the
            // first converter, 2 after the second.
            assertEquals(i + 1, ShadowLog.getLogsForTag("FacebookInterstitialAd").size());
        }
    }

    @Test
    public void optionsMenuExitItemFinishesTheActivity() {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        // clickMenuItem goes through the activity's menu item handler, which must finish the
        // activity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        assertTrue(activity.isFinishing());
    }
}
