package compat;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.k4;

/**
 * Base of the app's activities: the framework's Activity, with the fragment manager and action bar
 * under the names the activities call.
 */
public class BaseActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /**
     * The window's action bar wrapped for the activities, or null when the window has none.
     */
    public ActionBar getCompatActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(new k4(actionBar));
    }
}
