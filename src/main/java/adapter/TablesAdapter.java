/*
 * Supplies the cells of the tables grid: count cells labelled 1 through count, each drawn by the
 * same cell builder the home options use.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.OptionsAdapter;

/**
 * The numbered cells 1..count of the tables grid, styled like the home screen's options.
 */
public final class TablesAdapter extends BaseAdapter
{

    public final Context context;
    public final int count;

    public TablesAdapter( Context context, int count ) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem( int position ) {
        // Position p stands for table p + 1, so position 6 gives 7.
        return position + 1;
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int i, View recycledView, ViewGroup viewGroup ) {
        // A new cell is built on every call and recycledView is ignored. The index i is passed
        // along so the builder can style the cell as it does the home options.
        return OptionsAdapter.cell( context, String.valueOf( i + 1 ), i );
    }
}
