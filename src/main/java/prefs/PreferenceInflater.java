/*
 * Reads a preferences XML document into Preference objects. Each element name is turned into a
 * class by reflection. The android-namespace attributes set the fields. Nesting comes from a stack
 * of open elements: each new element becomes a child of the element that is open above it.
 */
package prefs;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;

/**
 * Builds the preference tree of a preferences XML file: each element names a class of the
 * androidx.preference package; key, title, defaultValue, entries and entryValues are read.
 */
public final class PreferenceInflater {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public final PreferenceManager preferenceManager;

    public PreferenceInflater(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    public PreferenceGroup inflate(XmlResourceParser parser) {
        // The preferences whose elements are open; the last one closed is the root.
        ArrayDeque<Preference> open = new ArrayDeque<>();
        Preference root = null;
        try {
            // Each event is read in document order until the end of the document. Text and other
            // events are skipped.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    // Each closing tag pops its own element, so after the last one root holds the
                    // outermost element. An empty document leaves root null.
                    root = open.pop();
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // The element name must be a simple class name in androidx.preference with a
                // no-argument constructor. For example, ListPreference becomes
                // androidx.preference.ListPreference.
                Preference preference = (Preference) Class.forName("androidx.preference." + parser.getName())
                        .getDeclaredConstructor().newInstance();
                preference.key = parser.getAttributeValue(ANDROID, "key");
                preference.title = parser.getAttributeValue(ANDROID, "title");
                // The text of the attribute is turned into a typed default by the preference's own
                // parse.
                preference.defaultValue = preference.parse(parser.getAttributeValue(ANDROID, "defaultValue"));
                if (preference instanceof ListPreference) {
                    ListPreference list = (ListPreference) preference;
                    // A missing entries or entryValues attribute gives resource id 0, and looking
                    // that up throws, which the catch below wraps.
                    list.entries = context.getResources().getTextArray(parser.getAttributeResourceValue(ANDROID, "entries", 0));
                    list.entryValues = context.getResources().getTextArray(parser.getAttributeResourceValue(ANDROID, "entryValues", 0));
                }
                // The parent that is open must be a PreferenceGroup. Otherwise the cast throws.
                if (!open.isEmpty()) {
                    ((PreferenceGroup) open.peek()).children.add(preference);
                }
                // The element stays open until its closing tag.
                open.push(preference);
            }
        } catch (Exception e) {
            // A class that is not found, a failed cast, a failed parse or a parser error all end
            // up as this one exception.
            throw new IllegalStateException("Cannot inflate preferences", e);
        }
        return (PreferenceGroup) root;
    }
}
