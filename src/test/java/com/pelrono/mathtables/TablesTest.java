/*
 * Robolectric tests that go from the home screen to a grid and then to a table. They check the
 * table lines and their spacing, moving between tables with the prev and next buttons and the
 * spinner, where the navigation buttons are shown at the ends, and going back from table to grid
 * to home.
 */
package com.pelrono.mathtables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reads the intent the activity started most recently, checks its target class, and starts
        // that activity with the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SingleActivity table(String option, int cell) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // ADD taps home position 0, and anything else taps position 1.
        home.homeGrid.performItemClick(null, option.equals("ADD") ? 0 : 1, 0);
        GridActivity grid = next(home, GridActivity.class);
        // The cell index is zero-based, so cell 6 opens table 7.
        grid.numGrid.performItemClick(null, cell, cell);
        assertTrue(grid.isFinishing());
        return next(grid, SingleActivity.class);
    }

    static String[] lines(SingleActivity single) {
        return single.dataView.getText().toString().split("\n");
    }

    @Test
    public void multiplyCellSevenShowsTableSevenAndSteps() {
        SingleActivity single = table("MUL", 6);
        // With default settings, a table has 20 lines, from ×1 to ×20.
        assertEquals(20, lines(single).length);
        // The second operand is padded to two characters, so 1 shows as " 1" next to 20.
        assertEquals("7  x   1  =  7", lines(single)[0]);
        assertEquals("7  x  20  =  140", lines(single)[19]);

        single.nextButton.performClick();
        assertEquals("8  x   1  =  8", lines(single)[0]);

        // Spinner position 11 is table 12, and idling delivers the selection callback.
        single.numberSpinner.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, single.currentTable);
        assertEquals("12  x   2  =  24", lines(single)[1]);

        // Going back one table from 12 lands on 11.
        single.prevButton.performClick();
        assertEquals("11  x   1  =  11", lines(single)[0]);
    }

    @Test
    public void additionLinesAndNavigationEnds() {
        SingleActivity single = table("ADD", 0);
        assertEquals("1  +   2  =  3", lines(single)[1]);
        // Table 1 hides prev, and table 20 hides next.
        assertEquals(View.INVISIBLE, single.prevButton.getVisibility());
        assertEquals(View.VISIBLE, single.nextButton.getVisibility());

        single.numberSpinner.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20  +   1  =  21", lines(single)[0]);
        assertEquals(View.VISIBLE, single.prevButton.getVisibility());
        assertEquals(View.INVISIBLE, single.nextButton.getVisibility());
    }

    @Test
    public void gridShowsTheSetCountAndBackGoesToGridThenHome() {
        SingleActivity single = table("MUL", 2);
        // Back from a table starts its grid with the same source. Back from the grid starts the
        // home screen and finishes the grid.
        single.onBackPressed();
        GridActivity grid = next(single, GridActivity.class);
        assertEquals("MUL", grid.source);
        // The heading shows the configured number of tables.
        assertEquals("1 To 20 Tables", ((TextView) grid.findViewById(R.id.tables)).getText().toString());
        assertEquals(20, grid.numGrid.getAdapter().getCount());
        grid.onBackPressed();
        next(grid, MainActivity.class);
        assertTrue(grid.isFinishing());
    }
}
