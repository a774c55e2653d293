package app.ui;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.pelrono.mathtables.SingleActivity;

import util.Helpers;

/**
 *  overridden UtteranceProgressListener class
 *  for speech synth listener, updates UI accordingly
 * */
public final class SpeechProgressListener extends UtteranceProgressListener
{

    public final SingleActivity activity;

    public SpeechProgressListener( SingleActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart( String s ) {
        Log.i( "TTS", "utterance started" );
    }

    @Override
    public void onDone( String synthkey )
    {
        // Runs on the speech engine's thread. With repeat on, passes questions, answers and engine
        // to Helpers.speakAll; otherwise stops the engine unless speaking is set.
        if ( activity.repeat )
            Helpers.speakAll( activity.questions, activity.answers, activity.tts );
        else if ( activity.tts != null && !activity.speaking )
            activity.tts.stop();

        Log.i( "TTS", "utterance done" );
    }

    @Override
    public void onError( String s ) {
        Log.i( "TTS", "utterance error" );
    }

    @Override
    public void onRangeStart( String synthKey, int start, int end, int frame )
    {
        super.onRangeStart( synthKey, start, end, frame ); // call superClass

        // must access UI element in UI thread
        activity.runOnUiThread( new SpokenLineHighlighter( this, 4, synthKey ) );
    }
}
