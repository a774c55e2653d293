/*
 * Handles the main menu buttons of a MainActivity, with the mode given at construction choosing
 * the action. Mode 0 opens SettingsActivity and finishes the menu, so going back does not return
 * to it. Mode 1 builds the rate dialog: its positive button gets a RatePromptClickListener, and
 * its neutral button only dismisses. Any other mode shares a plain-text message, made of the share
 * text plus the store URL, through a chooser.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.pelrono.mathtables.MainActivity;
import com.pelrono.mathtables.R;
import com.pelrono.mathtables.SettingsActivity;

/**
 *  Button click listener, for main menu Buttons
 *
 */
public final class MainMenuClickListener implements View.OnClickListener
{

    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener( MainActivity activity, int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {

        Resources resources;
        Intent intent;
        switch ( mode )
        {
            case 0:
                intent = new Intent( activity.getBaseContext(), SettingsActivity.class );
                activity.startActivity( intent );
                activity.finish();
                break;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder( activity );

                builder.setTitle( activity.getResources().getString( R.string.ic_rate ) );
                builder.setMessage( activity.getString( R.string.rate_message ) );
                builder.setIcon( R.drawable.ic_star );
                // Mode 2 with the activity as target makes that listener open the store page
                // instead of writing preferences.
                builder.setPositiveButton( activity.getString( R.string.rate_now ), new RatePromptClickListener( 2, activity ) );
                builder.setNeutralButton( activity.getString( R.string.later ), new DismissClickListener() );

                builder.create().show();
                break;
            default:
                intent = new Intent();
                resources = activity.getResources();
                Intent chooser = Intent.createChooser( intent, resources.getString( R.string.rate_it ) );
                intent.setAction( Intent.ACTION_SEND );
                intent.putExtra( Intent.EXTRA_TEXT, resources.getString( R.string.share_text ) + resources.getString( R.string.play_store_url ) );
                intent.putExtra( Intent.EXTRA_SUBJECT, resources.getString( R.string.email_subject ) );
                intent.setType( "text/plain" );

                // The share starts only when some installed activity can handle the send intent;
                // otherwise the tap does nothing.
                if ( intent.resolveActivity( activity.getPackageManager() ) != null )
                    activity.startActivity( chooser );

                break;
        }

    }
}
