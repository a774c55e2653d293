package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Arrays;

/**
 * Stand-in for AndroidX's ListPreference: a string setting chosen from entries in a dialog.
 */
public class ListPreference extends Preference {

    public CharSequence[] entries;
    public CharSequence[] entryValues;

    public String getValue() {
        return preferenceManager.sharedPreferences.getString(key, (String) defaultValue);
    }

    private int index() {
        return Arrays.asList(entryValues).indexOf(getValue());
    }

    @Override
    public CharSequence getSummary() {
        int index = index();
        // This stub always shows the chosen entry, or the raw value when no entry value matches;
        // AndroidX shows the entry only through a summary provider or a %s summary.
        return index < 0 ? getValue() : entries[index];
    }

    @Override
    public void onClick(Context context, Runnable done) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries, index(), (dialog, which) -> {
                    persist(entryValues[which].toString());
                    dialog.dismiss();
                    done.run();
                })
                .show();
    }
}
