/*
 * Handles taps on a SingleActivity's play controls, choosing the action from the mode fixed at
 * construction. Modes 0 and 1 step the current table back or forward, rebuild the questions,
 * refresh navigation, toggle speech and scroll to the top. Mode 2 only toggles speech, and any
 * other mode flips repeat. It reads and writes the activity's public fields directly, sharing that
 * state with SpeechProgressListener.
 */
package app.ui;

import android.view.View;

import com.pelrono.mathtables.R;
import com.pelrono.mathtables.SingleActivity;

/**
 *  Button click listener, for play controls
 *
 */
public final class ControlClickListener implements View.OnClickListener
{

    public final int mode;
    public final SingleActivity activity;

    public ControlClickListener( SingleActivity activity, int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {

        switch ( mode )
        {
            case 0:
                // Speaking is set before toggling speech, so SpeechProgressListener's onDone does
                // not stop the engine while the new table starts.
                activity.speaking = Boolean.TRUE;
                activity.currentTable--;
                activity.buildQuestions();
                activity.updateNavigation( activity.currentTable );
                SingleActivity.toggleSpeech( activity );
                activity.scrollView.scrollTo( 0, 0 );
                break;

            case 1:
                activity.speaking = Boolean.TRUE;
                activity.currentTable++;
                activity.buildQuestions();
                activity.updateNavigation( activity.currentTable );
                SingleActivity.toggleSpeech( activity );
                activity.scrollView.scrollTo( 0, 0 );
                break;

            case 2:
                SingleActivity.toggleSpeech( activity );
                break;

            // Any other mode lands here; for example, repeat false becomes true and the loop
            // button shows ic_repeat_on.
            default:
                activity.repeat = !activity.repeat;
                int resId;
                if ( activity.repeat )
                {
                    resId = R.drawable.ic_repeat_on;
                }
                else
                    resId = R.drawable.ic_repeat;
                activity.loopButton.setImageResource( resId );
                break;
        }
    }
}
