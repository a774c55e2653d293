/*
 * Hosts the settings screen: the activity places a SettingsFragment in its container, shows the up
 * arrow, and sends both the back key and any menu item back to MainActivity. The fragment inflates
 * the root preference XML itself, attaches the resulting tree to its preference manager and writes
 * any pending edits. It then makes the chosen screen current and, while resumed, queues one
 * message on the fragment's handler.
 */
package com.pelrono.mathtables;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import compat.BaseActivity;

import prefs.BaseFragment;
import prefs.PreferenceInflater;

/**
 * Activity to manage the user preferences.<br>
 * Changes include Math Table properties.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        setTitle("Settings");
        // On recreation the fragment manager restores the existing fragment, so this transaction
        // runs only on first creation and the restored fragment keeps its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        }
        // Show the up arrow in the action bar.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            int i = actionBar.getDisplayOptions();
            // Clears the DISPLAY_HOME_AS_UP bit (4), then sets it, keeping the other option bits.
            // For example, 0b1011 becomes 0b1111.
            actionBar.setDisplayOptions(i & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
        }
    }

    @Override
    public final void onBackPressed() {
        // Starts MainActivity and finishes this one, so Settings is not left on the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, is treated as back; returning true marks the
        // event handled.
        onBackPressed();
        return true;
    }

    /**
     * This fragment shows the preferences for the root header.
     */
    public static class SettingsFragment extends BaseFragment {

        @Override
        public final void onCreatePreferences(String rootKey) {

            // The message states that preferenceManager is only available after super.onCreate;
            // without it nothing can be inflated or attached, so the call fails at once.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context prefContext = requireContext();
            // The inflating flag stays raised while the tree is inflated and attached, and is
            // lowered only after the pending edits are applied.
            preferenceManager.inflating = true;
            PreferenceInflater inflater = new PreferenceInflater(prefContext, preferenceManager);

            XmlResourceParser parser = prefContext.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup rootGroup;
            // The parser is closed even when inflation throws.
            try {
                rootGroup = inflater.inflate(parser);
            } finally {
                parser.close();
            }
            // The root element of root_preferences must be a PreferenceScreen, or this cast throws
            // ClassCastException.
            PreferenceScreen rootScreen = (PreferenceScreen) rootGroup;
            Preference preference = rootScreen;
            preference.onAttachedToHierarchy(preferenceManager);

            // Any edits collected during inflation and attachment are written together in one
            // asynchronous apply.
            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }

            preferenceManager.inflating = false;

            // With no rootKey the whole root screen is used; with one, the matching nested screen
            // is used instead. A missing key makes findPreference return null, which fails the
            // instanceof test and throws just like a key for a non-screen preference.
            if (rootKey != null) {
                preference = rootScreen.findPreference(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            }

            PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
            PreferenceGroup preferenceGroup = preferenceManager.currentScreen;
            boolean changed;
            // Switching screens detaches the previous one first; setting the same screen again
            // leaves changed false, so nothing is queued.
            if (preferenceScreen != preferenceGroup) {
                if (preferenceGroup != null) {
                    preferenceGroup.onDetached();
                }
                preferenceManager.currentScreen = preferenceScreen;
                changed = true;
            } else {
                changed = false;
            }
            // bindPending is set, and a message of type 1 is queued only while resumed and only if
            // none is already waiting, so repeated calls queue at most one.
            if (changed && preferenceScreen != null) {
                bindPending = true;
                if (resumed && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}
