package androidx.preference;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceManager;

/**
 * Stand-in for AndroidX's PreferenceGroup: a preference that holds others.
 */
public class PreferenceGroup extends Preference {

    public final List<Preference> children = new ArrayList<>();

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : children) {
            child.onDetached();
        }
    }

    /**
     * The preference of the key in this group or a group within it, or null.
     */
    public Preference findPreference(String key) {
        // A null key throws NullPointerException here, where AndroidX's findPreference throws
        // IllegalArgumentException.
        if (key.equals(this.key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).findPreference(key) : key.equals(child.key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
