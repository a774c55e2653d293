package com.pelrono.mathtables;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import app.ui.GridItemClickListener;
import app.ui.MainMenuClickListener;
import app.ui.OptionsAdapter;
import app.ui.RatePromptClickListener;
import app.ui.RateStoreClickListener;

import compat.BaseActivity;

/**
 * Home screen with a grid of options and the settings, rate and share buttons.
 * Also shows the prompt to rate the app.
 */

public class MainActivity extends BaseActivity {

    public static final int ZERO = 0;

    /**
     * Time in milliseconds of the back press that last showed the exit toast. It is 0 until the
     * first press.
     */
    public long lastBackPress;
    public GridView homeGrid;
    public ImageButton settingsButton;
    public ImageButton rateButton;
    public ImageButton shareButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        settingsButton = (ImageButton) findViewById(R.id.settings);
        rateButton = (ImageButton) findViewById(R.id.rateit);
        shareButton = (ImageButton) findViewById(R.id.shareit);

        // Wire the options grid.
        homeGrid = (GridView) findViewById(R.id.homeGrid);
        homeGrid.setAdapter(new OptionsAdapter(this));
        homeGrid.setOnItemClickListener(new GridItemClickListener(this, 3));

        // Settings button
        settingsButton.setOnClickListener(new MainMenuClickListener(this, ZERO));

        // Rate button
        rateButton.setOnClickListener(new MainMenuClickListener(this, 1));

        // Share button
        shareButton.setOnClickListener(new MainMenuClickListener(this, 2));


        // Rating-prompt state is kept in its own "apprater" file, separate from the settings file.
        final SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Check preferences to see if user already declined to rate the app.
        if (!prefs.getBoolean("dontshowagain", false)) {
            prefs.getBoolean("remindmelater", false);

            // Prompt after 5 launches or once 3 days have passed since the first launch.
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            // When nothing is stored, this launch is the first: its time is stored.
            long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // 3 * 1000 * 60 * 60 * 24 = 259,200,000 ms, which is three days. It fits in an int
            // before being added to the long.
            if (launch_count >= 5 || System.currentTimeMillis() >= date_firstLaunch + (3 * 1000 * 60 * 60 * 24)) {

                // Rate the App dialogue
                AlertDialog.Builder rateDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                rateDialogBuilder.setTitle(getString(R.string.ic_rate));
                rateDialogBuilder.setIcon(R.drawable.ic_star);
                rateDialogBuilder.setMessage(getString(R.string.rate_message));
                rateDialogBuilder.setCancelable(true);
                // All three buttons share this editor. The neutral and negative listeners are told
                // apart only by their 0 and 1 argument.
                rateDialogBuilder.setPositiveButton(getString(R.string.rate_now), new RateStoreClickListener(MainActivity.this, editor));
                rateDialogBuilder.setNeutralButton(getString(R.string.later), new RatePromptClickListener(ZERO, editor));
                rateDialogBuilder.setNegativeButton(getString(R.string.no_thanks), new RatePromptClickListener(1, editor));
                rateDialogBuilder.create().show();
            }
            // Apply any pending preference changes.
            editor.apply();
        }

    }

    @Override
    public final void onBackPressed() {
        // A second press within 2000 ms of the recorded one exits. For example, a press at t=1000
        // followed by one at t=2500 exits.
        if (lastBackPress + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Tap again to exit.", Toast.LENGTH_SHORT).show();
            // The time is recorded only on the toast path, so every press after a timeout starts a
            // fresh 2-second window.
            lastBackPress = System.currentTimeMillis();
        }
    }
}
