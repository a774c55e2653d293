/*
 * Handles the rate dialog's buttons, with the meaning of target depending on the mode. Modes 0 and
 * 1 treat target as a SharedPreferences.Editor and reset the first-launch time and the launch
 * count. Mode 0 then sets remind-later, while mode 1 turns further prompts off. Any other mode
 * treats target as the activity and opens the store URL with a view intent. Every branch dismisses
 * the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.pelrono.mathtables.MainActivity;
import com.pelrono.mathtables.R;

/**
 *  Button click listener,
 *  for rate prompt
 */
public final class RatePromptClickListener implements DialogInterface.OnClickListener
{

    public final int mode;
    public final Object target;

    public RatePromptClickListener( int mode, Object target ) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        SharedPreferences.Editor editor;
        switch ( mode )
        {
            case 0:
                // A null editor skips the writes, but the dialog still closes.
                editor = (SharedPreferences.Editor) target;
                if ( editor != null )
                {
                    editor.putLong( "date_firstlaunch", System.currentTimeMillis() );
                    editor.putLong( "launch_count", 0 );
                    editor.putBoolean( "remindmelater", true );
                    editor.putBoolean( "dontshowagain", false );
                    editor.apply();
                }

                dialog.dismiss();
                break;

            case 1:
                editor = (SharedPreferences.Editor) target;
                if ( editor != null )
                {
                    editor.putBoolean( "dontshowagain", true );
                    editor.putBoolean( "remindmelater", false );
                    editor.putLong( "date_firstlaunch", System.currentTimeMillis() );
                    editor.putLong( "launch_count", 0 );

                    editor.apply();
                }
                dialog.dismiss();
                break;

            default:
                // The cast needs target to be a MainActivity, as the main menu passes with mode 2;
                // any other object throws ClassCastException.
                Context context = (MainActivity) target;
                Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse(context.getString( R.string.play_store_url ) ) );
                context.startActivity( intent );

                dialog.dismiss();
                break;
        }

    }
}
