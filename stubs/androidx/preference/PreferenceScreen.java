package androidx.preference;

/**
 * Stand-in for AndroidX's PreferenceScreen: the group a settings screen shows.
 */
public class PreferenceScreen extends PreferenceGroup {
}
