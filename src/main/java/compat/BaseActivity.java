/*
 * Base of the app's activities: the platform Activity, with its fragment manager offered under the
 * name the activities call.
 */
package compat;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Base of the app's activities: the framework's Activity, with the fragment manager under the
 * name the activities call.
 */
public class BaseActivity extends Activity {

    /**
     * This is the platform FragmentManager.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
