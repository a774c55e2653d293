/*
 * Starts the next screen when a grid cell is tapped. The kind field picks between the home grid
 * and the tables grid. A home tap sends the chosen operation as SRC. A tables tap sends the
 * zero-based table position as TAB, plus the grid screen's source as OP. The current screen then
 * finishes.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelrono.mathtables.GridActivity;
import com.pelrono.mathtables.SingleActivity;

/**
 * Grid item click listener. Kind 2 opens the tapped table of the tables grid; any other kind opens
 * the tables grid of the home screen's option: position 0 addition, 1 multiplication. Either way
 * the next screen starts and this one finishes.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

    public final Activity activity;
    public final int kind;

    public GridItemClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // With kind 2 the owning activity must be a GridActivity, or the cast below fails.
        if (kind == 2) {
            intent = new Intent(activity, SingleActivity.class);
            // The position stays zero-based, so tapping cell 6 opens table 7.
            intent.putExtra("TAB", position);
            intent.putExtra("OP", ((GridActivity) activity).source);
        } else {
            intent = new Intent(activity, GridActivity.class);
            // Every position other than 0 gives MUL, so the two home cells map as 0 to ADD and 1
            // to MUL.
            intent.putExtra("SRC", position == 0 ? "ADD" : "MUL");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
