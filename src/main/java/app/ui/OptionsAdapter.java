/*
 * Feeds a list or grid with one centred TextView per entry of a fixed two-item options list, each
 * built by the static cell helper. getItem and getItemId carry no real data, so callers identify a
 * tapped option by its position or by the view id, which cell sets to that position.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrono.mathtables.R;

public final class OptionsAdapter extends BaseAdapter
{

    public final String[] optionsList = {"Addition (+)", "Multiply (x)"};
    public final Context context;

    public OptionsAdapter( Context context ) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return optionsList.length;
    }

    @Override
    public Object getItem( int position ) {
        return null ;
    }

    @Override
    public long getItemId( int position ) {
        return 0 ;
    }

    @Override
    public View getView( int i, View recycledView, ViewGroup viewGroup ) {

        // A new view is built on every call, and recycledView is ignored.
        TextView txtView = cell( context, optionsList[i], i );

        txtView.setLinksClickable( true );

        return txtView;
    }

    /**
     * A cell of the app's grids: black text on the rounded button, centred.
     */
    public static TextView cell( Context context, String text, int id ) {
        TextView txtView = new TextView( context );
        txtView.setText( text );
        txtView.setId( id );
        txtView.setBackgroundResource( R.drawable.ic_roundedbutton );
        // Padding is in pixels: 10 on the left and right, 22 on the top and bottom. The text size
        // 22 is in scaled pixels, the TextView default unit.
        txtView.setPadding( 10, 22, 10, 22 );
        txtView.setTextColor( Color.BLACK );
        txtView.setTextSize( 22 );

        txtView.setTextAlignment( View.TEXT_ALIGNMENT_CENTER );

        return txtView;
    }
}
