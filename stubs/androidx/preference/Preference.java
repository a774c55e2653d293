package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceManager;

/**
 * Stand-in for AndroidX's Preference: a setting under a key, with a title and a default, stored
 * in the manager's shared preferences.
 */
public class Preference {

    public String key;
    public String title;
    public Object defaultValue;
    public PreferenceManager preferenceManager;

    /**
     * The default value of this kind from its XML text.
     */
    public Object parse(String raw) {
        return raw;
    }

    /**
     * Attaches to the manager, storing the default when the key holds no value yet.
     */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        preferenceManager = manager;
        if (key != null && defaultValue != null && !manager.sharedPreferences.contains(key)) {
            persist(defaultValue);
        }
    }

    /**
     * Detaches from the manager.
     */
    public void onDetached() {
        preferenceManager = null;
    }

    public void persist(Object value) {
        SharedPreferences.Editor editor = preferenceManager.getEditor();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        if (!preferenceManager.inflating) {
            editor.apply();
        }
    }

    /**
     * The current value, as shown under the title.
     */
    public CharSequence getSummary() {
        // This stub always returns null, while AndroidX's Preference returns the summary text set
        // on it or the text its summary provider gives.
        return null;
    }

    /**
     * Edits the value on a tap; done runs once it is stored.
     */
    public void onClick(Context context, Runnable done) {
    }
}
