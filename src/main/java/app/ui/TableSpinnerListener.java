/*
 * Handles a selection in the table number spinner. It sets the activity's current table and then
 * runs the same refresh steps as the prev and next buttons: rebuild the questions, update
 * navigation, handle speech, and scroll to the top.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pelrono.mathtables.SingleActivity;

/**
 * Spinner selection listener. Kind 3 shows the chosen table (position p is table p + 1) the way
 * the prev and next buttons do; the table already shown is left as it is.
 */
public final class TableSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final SingleActivity activity;

    public TableSpinnerListener(int kind, SingleActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the table already shown does nothing. For example, position 6 while table 7 is
        // shown rebuilds nothing.
        if (kind != 3 || position + 1 == activity.currentTable) {
            return;
        }
        // speaking is set before toggleSpeech runs, and currentTable is set before buildQuestions
        // reads it.
        activity.speaking = Boolean.TRUE;
        activity.currentTable = position + 1;
        activity.buildQuestions();
        activity.updateNavigation(activity.currentTable);
        SingleActivity.toggleSpeech(activity);
        // Brings the new table's first line into view.
        activity.scrollView.scrollTo(0, 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
