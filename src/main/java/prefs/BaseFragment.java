/*
 * Base of the settings screens. onCreate makes the PreferenceManager and then asks the subclass to
 * build its preference tree. onCreateView makes a ListView. bindPreferences fills that list with
 * one row per child of the current screen, each row the title and the summary. Tapping a row calls
 * that preference's onClick, with bindPreferences as the callback that redraws the rows.
 */
package prefs;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a settings fragment: makes the PreferenceManager, lets the subclass build its screen in
 * onCreatePreferences, and shows preferenceManager.currentScreen as a list whose rows are each
 * preference's title and current value; tapping a row edits the value.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created in onCreate, before the subclass builds its preferences.
     */
    public PreferenceManager preferenceManager;
    /**
     * When true at onViewCreated, the list is bound as soon as it exists. bindPreferences clears
     * it.
     */
    public boolean bindPending;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed;
    public ListView listView;
    /**
     * Message 1 binds the current screen.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Message 1 asks for a bind. Because the handler runs on the main looper, the binding
        // happens on the UI thread whatever thread sends the message.
        if (message.what == 1) {
            bindPreferences();
        }
        return true;
    });

    public abstract void onCreatePreferences(String rootKey);

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            // Calls made before attach or after detach fail here, not later with a null.
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before onCreatePreferences, which builds its screen through it.
        preferenceManager = new PreferenceManager(requireContext());
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setOnItemClickListener((parent, view, position, id) ->
                preferenceManager.currentScreen.children.get(position).onClick(requireContext(), this::bindPreferences));
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here covers a request made before the list existed.
        if (bindPending) {
            bindPreferences();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        // resumed is cleared before the platform pause runs.
        resumed = false;
        super.onPause();
    }

    /**
     * Needs listView, so it must not run before onCreateView. Each call replaces the whole
     * adapter.
     */
    public void bindPreferences() {
        bindPending = false;
        List<String> rows = new ArrayList<>();
        for (Preference preference : preferenceManager.currentScreen.children) {
            // For example, "Number of tables\n20".
            rows.add(preference.title + "\n" + preference.getSummary());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
    }
}
