/*
 * Robolectric tests of the home screen. They cover the layout, the two operation options, the rate
 * prompt and its stored state, the rate, share and settings buttons, and exiting with back. Each
 * test starts a fresh MainActivity and then inspects the intents it started, its dialogs and its
 * toasts.
 */
package com.pelrono.mathtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store page address that the rate and share actions are expected to carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.pelrono.mathtables";

    private static MainActivity start() {
        // Clears earlier dialogs, so the latest dialog can only come from this start.
        ShadowAlertDialog.reset();
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static SharedPreferences rater() {
        // The rate prompt keeps its state in this file: launch_count, date_firstlaunch and
        // dontshowagain.
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work that the button posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeAndQuizShowTheirLayouts() {
        MainActivity home = start();
        // The home grid has exactly two options: addition and multiplication.
        assertEquals(2, home.homeGrid.getAdapter().getCount());
        assertNotNull(home.settingsButton);
        assertNotNull(home.rateButton);
        assertNotNull(home.shareButton);

        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        ViewGroup content = quiz.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void optionsOpenTheirGrid() {
        for (int position = 0; position < 2; position++) {
            MainActivity home = start();
            // Position 0 should give ADD and 1 should give MUL. Each pass starts a new home
            // screen, because a tap finishes the current one.
            home.homeGrid.performItemClick(null, position, position);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(GridActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(position == 0 ? "ADD" : "MUL", next.getStringExtra("SRC"));
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void ratePromptShowsOnTheFifthStartUntilDeclined() {
        // Launches 1 to 4 show no prompt and leave launch_count at 4.
        for (int launch = 1; launch < 5; launch++) {
            start();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        assertEquals(4, rater().getLong("launch_count", 0));
        // The fifth start shows the prompt.
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Declining sets dontshowagain, and six more starts still show nothing.
        press(prompt, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(rater().getBoolean("dontshowagain", false));
        for (int launch = 0; launch < 6; launch++) {
            start();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void ratePromptLaterRestartsTheCountAndRateNowOpensTheStore() {
        // A first-launch time of 1 makes the very next start show the prompt, even though there
        // have not been five launches.
        rater().edit().putLong("date_firstlaunch", 1).apply();
        start();
        // The neutral button resets launch_count to 0, so the next start shows no prompt.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, rater().getLong("launch_count", -1));
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        rater().edit().putLong("date_firstlaunch", 1).apply();
        MainActivity home = start();
        // The positive button opens the store page and stops the prompt for good.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(rater().getBoolean("dontshowagain", false));
    }

    @Test
    public void rateButtonOffersTheStore() {
        MainActivity home = start();
        // The rate button asks through a dialog, and its positive button opens the store page and
        // closes the dialog.
        home.rateButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.rate_message), shadowOf(dialog).getMessage());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareButtonSendsTheTextWhenAnAppTakesIt() throws Exception {
        MainActivity home = start();
        home.shareButton.performClick();
        // With no app that accepts a plain-text send, nothing is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);
        home.shareButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is share_text followed by the store address, and the subject is
        // email_subject.
        assertEquals(home.getString(R.string.share_text) + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(home.getString(R.string.email_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void settingsButtonOpensSettings() {
        MainActivity home = start();
        home.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening settings also finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backExitsOnlyOnTheSecondPress() {
        MainActivity home = start();
        // The first back press only shows the toast. The second one finishes the screen.
        home.onBackPressed();
        assertEquals("Tap again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
