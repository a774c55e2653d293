/*
 * Opens the app's store page from the given context. When an editor was supplied, it records that
 * the rate prompt should not show again, then closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.pelrono.mathtables.R;

/**
 *  Button click listener,
 *  switches to play store
 */
public final class RateStoreClickListener implements DialogInterface.OnClickListener
{

    public final Context context;
    public final SharedPreferences.Editor editor;

    public RateStoreClickListener( Context context, SharedPreferences.Editor editor ) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        String url = context.getString( R.string.play_store_url );
        Uri uri = Uri.parse( url );
        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
        context.startActivity(intent);

        if ( editor != null )
        {
            editor.putBoolean( "dontshowagain", true );
            // apply writes the preference asynchronously, so the tap does not wait for storage.
            editor.apply();
        }

        dialog.dismiss();
    }
}
