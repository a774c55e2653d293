package androidx.appcompat.widget;

import android.app.ActionBar;

/**
 * Stand-in for AndroidX's toolbar wrapper, under the minified name the app uses: keeps the display
 * options (b) and hands them to the framework's action bar.
 */
public final class k4 {

    public final ActionBar actionBar;
    public int b;

    public k4(ActionBar actionBar) {
        this.actionBar = actionBar;
        this.b = actionBar.getDisplayOptions();
    }

    public void a(int options) {
        b = options;
        actionBar.setDisplayOptions(options);
    }
}
