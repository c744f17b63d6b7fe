/*
 * Drives the real activity screen by screen from system properties rather than asserting anything.
 * Each value is typed into a field, the button is clicked and the main looper is drained so work
 * the click posted runs. It then reports whichever came up: a showing dialog, a new toast or
 * nothing. Dialogs are closed with OK before the next value, so each value starts from a clear
 * screen.
 */
package com.evlelor.ofclansgems;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here, with Robolectric as its host (README): launches MainActivity, types each
 * amount of -Dgold and -Ddark (comma-separated) into its field, taps the button, prints what the
 * screen shows and taps OK. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        // Routes android.util.Log output to the console before setup, so lines logged during
        // launch, such as those from the ad stubs, appear in the printout.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        enter(activity, System.getProperty("gold"), R.id.editText, R.id.btnfi);
        enter(activity, System.getProperty("dark"), R.id.editText2, R.id.btnsc);
    }

    private static void enter(MainActivity activity, String amounts, int field, int button) {
        if (amounts == null) {
            return;
        }
        // A limit of -1 keeps trailing empty pieces, so "5," tries both "5" and an empty field.
        for (String amount : amounts.split(",", -1)) {
            // Baseline count, so a toast left from an earlier value is not reported again for this
            // one.
            int toasts = ShadowToast.shownToastCount();
            ((EditText) activity.findViewById(field)).setText(amount);
            activity.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.print("'" + amount + "' -> ");
            // The latest dialog can be one from an earlier value that OK already closed, so only a
            // showing one counts.
            if (dialog != null && dialog.isShowing()) {
                System.out.println(shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Drains the looper again so the dismissal finishes before the next value is
                // typed.
                shadowOf(Looper.getMainLooper()).idle();
            } else if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                System.out.println("nothing shown");
            }
        }
    }
}
