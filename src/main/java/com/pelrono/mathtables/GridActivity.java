package com.pelrono.mathtables;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import app.ui.GridItemClickListener;

import compat.BaseActivity;

import adapter.TablesAdapter;

/**
 * This Activity displays a list of numbers as a grid {@link GridView}, numbers range from 1-20 by default,
 * number of items is loaded from Settings.
 */
public class GridActivity extends BaseActivity {

    public static final int ZERO = 0;
    public GridView numGrid;
    public TextView tablesLabel;
    public String source;


    /**
     * The caller must pass extras containing "SRC". If getExtras() is null, this throws
     * NullPointerException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        tablesLabel = (TextView) findViewById(R.id.tables);

        // Capturing the selection passed in by the caller
        source = getIntent().getExtras().getString("SRC");

        // Retrieve user preferences and set the grid to the specified # of tables.
        Context context = getBaseContext();
        // Reads the file named after the package plus "_preferences", the same file the settings
        // screen edits.
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName() + "_preferences", MODE_PRIVATE);

        // Grab the 'tables' key and if nothing returned, default to 20.
        int tables = Integer.valueOf(sharedPref.getString("tables", "20"));
        // "tables" is stored as a string, and a non-numeric value throws NumberFormatException
        // above. A value of 20 gives "1 To 20 Tables".
        tablesLabel.setText("1 To " + tables + " Tables");

        numGrid = (GridView) findViewById(R.id.numGrid);
        // The grid and the label both use the same preference value, so they always agree.
        numGrid.setAdapter(new TablesAdapter(this, tables));
        //attach a listener on a GridItem
        numGrid.setOnItemClickListener(new GridItemClickListener(this, 2));
    }


    @Override
    public final void onBackPressed() {
        // Back always returns to MainActivity and finishes this activity, whatever the back stack
        // holds.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
