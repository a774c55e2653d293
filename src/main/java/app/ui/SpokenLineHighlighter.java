/*
 * A runnable posted to the UI thread that highlights the table line being spoken. The owner is a
 * SpeechProgressListener, and arg is an utterance id. The runnable finds that id as a whole line
 * of the activity's dataText and shows the text again with that one line on a yellow background.
 */
package app.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import com.pelrono.mathtables.SingleActivity;

/**
 * UI-thread task. Kind 4 marks, in the table screen's data view, the line being read: the line
 * of dataText equal to the utterance id in arg.
 */
public final class SpokenLineHighlighter implements Runnable {

    public final Object owner;
    public final int kind;
    public final Object arg;

    public SpokenLineHighlighter(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Every other kind does nothing.
        if (kind != 4) {
            return;
        }
        SingleActivity activity = ((SpeechProgressListener) owner).activity;
        String line = (String) arg;
        // A newline is put in front of dataText and around the line, so that only whole lines
        // match, the first one included. The match begins at the newline before the line, and in
        // the unprefixed text that index is where the line starts. For example, for "a\nbb\n" and
        // "bb" the match is at 2, and bb starts at 2. A line is found only when a newline follows
        // it.
        int start = ("\n" + activity.dataText).indexOf("\n" + line + "\n");
        // An id that matches no line leaves the view as it is.
        if (start < 0) {
            return;
        }
        // The span is laid on a fresh copy of the plain text, so an earlier mark disappears and at
        // most one line is marked.
        SpannableString text = new SpannableString(activity.dataText);
        text.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.dataView.setText(text);
    }
}
