package androidx.preference;

import android.content.Context;

/**
 * Stand-in for AndroidX's SwitchPreference: an on/off setting that a tap flips.
 */
public class SwitchPreference extends Preference {

    @Override
    public Object parse(String raw) {
        return raw == null ? null : Boolean.valueOf(raw);
    }

    public boolean isChecked() {
        return preferenceManager.sharedPreferences.getBoolean(key, Boolean.TRUE.equals(defaultValue));
    }

    @Override
    public CharSequence getSummary() {
        // This stub always gives "On" or "Off", while AndroidX shows summaryOn or summaryOff text
        // only when it is set.
        return isChecked() ? "On" : "Off";
    }

    @Override
    public void onClick(Context context, Runnable done) {
        persist(!isChecked());
        done.run();
    }
}
