/*
 * Opens the app's private settings file and tracks which preference screen is shown. getEditor
 * lets all the writes made during inflation share one editor, so they can be applied together.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceGroup;

/**
 * Holds the settings file (the package name + "_preferences") and the screen shown. While
 * inflating, every edit goes through one pending editor, which the caller applies.
 */
public final class PreferenceManager {

    public final SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean inflating;
    public PreferenceGroup currentScreen;

    public PreferenceManager(Context context) {
        // The file name is the package name followed by "_preferences". The settings test reads
        // the same file.
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The pending editor while inflating, else a new one that the caller applies.
     */
    public SharedPreferences.Editor getEditor() {
        // Outside inflation, each call returns a separate editor, which its caller must apply.
        if (!inflating) {
            return sharedPreferences.edit();
        }
        if (editor == null) {
            // The editor is made on first use and then shared by every later call until the field
            // is cleared.
            editor = sharedPreferences.edit();
        }
        return editor;
    }
}
