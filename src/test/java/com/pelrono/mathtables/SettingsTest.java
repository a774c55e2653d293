/*
 * Robolectric test of the settings flow. It opens settings from the home screen and checks the
 * stored defaults and the rows the list shows. It then changes three settings through the list,
 * returns home with up, and confirms that the grid and table screens use the new values.
 */
package com.pelrono.mathtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String row(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    /**
     * A choice of -1 means no dialog is expected: the row toggles directly, as the read-aloud
     * switch does.
     */
    private static void tap(ListView list, int position, int choice) {
        list.performItemClick(null, position, position);
        if (choice >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsAreListedSavedAndUsed() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.settingsButton.performClick();
        SettingsActivity settings = TablesTest.next(home, SettingsActivity.class);
        // Opening settings has already written the defaults: 20 tables, 20 lines, read-style 1,
        // and read aloud on.
        SharedPreferences prefs = settings.getSharedPreferences("com.pelrono.mathtables_preferences", Context.MODE_PRIVATE);
        assertEquals("20", prefs.getString("tables", null));
        assertEquals("20", prefs.getString("length", null));
        assertEquals("1", prefs.getString("multi_opts", null));
        assertTrue(prefs.getBoolean("playsound", false));

        // The list is the first child of the settings container, with one row per preference.
        ListView list = (ListView) ((ViewGroup) settings.findViewById(R.id.settings)).getChildAt(0);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Number of tables\n20", row(list, 0));
        assertEquals("Times tables read as\n3 2's are 6", row(list, 2));
        assertEquals("Read aloud\nOn", row(list, 3));

        // Picking choice 0 on row 0 gives 10 tables, choice 1 on row 1 gives 12 lines, and tapping
        // row 3 turns read aloud off.
        tap(list, 0, 0);
        tap(list, 1, 1);
        tap(list, 3, -1);
        assertEquals("Number of tables\n10", row(list, 0));
        assertEquals("Lines in a table\n12", row(list, 1));
        assertEquals("Read aloud\nOff", row(list, 3));
        // The change is saved in the file, not only shown in the row.
        assertEquals("12", prefs.getString("length", null));

        // Up navigation is enabled, and pressing it starts the home screen.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, settings.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        TablesTest.next(settings, MainActivity.class);

        GridActivity grid = Robolectric.buildActivity(GridActivity.class, new Intent().putExtra("SRC", "ADD")).setup().get();
        // The grid shows 10 cells and the table shows 12 lines, following the new settings.
        assertEquals(10, grid.numGrid.getAdapter().getCount());
        SingleActivity single = Robolectric.buildActivity(SingleActivity.class, new Intent().putExtra("TAB", 0).putExtra("OP", "ADD")).setup().get();
        assertEquals(12, single.dataView.getText().toString().split("\n").length);
        // With read aloud off, the speak button is hidden and the repeat button takes no space.
        assertEquals(View.INVISIBLE, single.speakButton.getVisibility());
        assertEquals(View.GONE, single.loopButton.getVisibility());
    }
}
