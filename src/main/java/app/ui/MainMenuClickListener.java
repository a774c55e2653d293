package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.l;

import com.pelrono.mathtables.MainActivity;
import com.pelrono.mathtables.R;
import com.pelrono.mathtables.SettingsActivity;

import compat.DialogParams;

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
        // Mode 0 opens settings and finishes this activity, mode 1 shows the rate dialog, and any
        // other value shares the app.
        switch ( mode )
        {
            case 0:
                intent = new Intent( activity.getBaseContext(), SettingsActivity.class );
                activity.startActivity( intent );
                activity.finish();
                break;
            case 1:
                l builder = new l( activity );
                DialogParams params = (DialogParams) builder.b;

                params.title = activity.getResources().getString( R.string.ic_rate );
                params.message = activity.getString( R.string.rate_message );
                params.iconId = R.drawable.ic_star;
                params.positiveButtonText = activity.getString( R.string.rate_now );
                // Mode 2 falls to the default branch of RatePromptClickListener, which opens the
                // store with this activity.
                params.positiveButtonListener = new RatePromptClickListener( 2, activity );
                params.neutralButtonText = activity.getString( R.string.later );
                params.neutralButtonListener = new DismissClickListener();

                builder.a().show();
                break;
            default:
                intent = new Intent();
                resources = activity.getResources();
                Intent chooser = Intent.createChooser( intent, resources.getString( R.string.rate_it ) );
                intent.setAction( Intent.ACTION_SEND );
                // The share text and the store URL are joined with no separator between them.
                intent.putExtra( Intent.EXTRA_TEXT, resources.getString( R.string.share_text ) + resources.getString( R.string.play_store_url ) );
                intent.putExtra( Intent.EXTRA_SUBJECT, resources.getString( R.string.email_subject ) );
                intent.setType( "text/plain" );

                // Starts the chooser only when some app can handle a plain-text send; otherwise
                // the click does nothing.
                if ( intent.resolveActivity( activity.getPackageManager() ) != null )
                    activity.startActivity( chooser );

                break;
        }

    }
}
