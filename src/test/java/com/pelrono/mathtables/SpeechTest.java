/*
 * Robolectric tests of reading a table aloud, using the shadow text-to-speech engine on the
 * multiplication table of 3. They check that speaking queues every question in order, with the
 * matching answer line as its id. They also check that stop works, that repeat queues the table
 * again after an utterance finishes, and that a range callback highlights the spoken line.
 */
package com.pelrono.mathtables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    private SingleActivity single;
    private ShadowTextToSpeech engine;

    @Before
    public void startTableThree() {
        // TAB 2 is table 3, with the multiplication operation.
        Intent intent = new Intent().putExtra("TAB", 2).putExtra("OP", "MUL");
        single = Robolectric.buildActivity(SingleActivity.class, intent).setup().get();
        engine = shadowOf(single.tts);
        // The engine's start, which Robolectric's engine leaves to the test.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The engine language is set to US English once init succeeds.
        assertEquals(Locale.US, engine.getCurrentLanguage());
    }

    @Test
    public void speakReadsTheTableInOrderWithTheLinesAsIdsAndStops() {
        List<String> ids = new ArrayList<>();
        single.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override public void onStart(String id) { }
            @Override public void onDone(String id) { ids.add(id); }
            @Override public void onError(String id) { }
        });
        // The first tap queues every question, in the same order as questions.
        single.speakButton.performClick();
        assertEquals(single.questions.length, engine.getSpokenTextList().size());
        assertArrayEquals(single.questions, engine.getSpokenTextList().toArray());
        // The second question shows the default read-style "3 2's are 6", with 3 padded by spaces.
        assertEquals("3   2's are 6", single.questions[1]);
        // Idling the main looper delivers the done callbacks, whose ids should be exactly the
        // answers in order.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(single.answers, ids.toArray());
        assertEquals(R.drawable.ic_speak, shadowOf(single.speakButton.getDrawable()).getCreatedFromResId());

        // The second tap stops the engine, clears speaking and shows the speak-off icon.
        single.speakButton.performClick();
        assertTrue(engine.isStopped());
        assertFalse(single.speaking);
        assertEquals(R.drawable.ic_speak_off, shadowOf(single.speakButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFinishedUtteranceQueuesTheTableAgainOnlyWithRepeatOn() {
        UtteranceProgressListener listener = engine.getUtteranceProgressListener();
        single.loopButton.performClick();
        assertEquals(R.drawable.ic_repeat_on, shadowOf(single.loopButton.getDrawable()).getCreatedFromResId());
        // With repeat on, one finished utterance queues the whole table of 20 questions again,
        // starting from the first.
        listener.onDone(single.answers[0]);
        assertEquals(20, engine.getSpokenTextList().size());
        assertEquals(single.questions[0], engine.getSpokenTextList().get(0));

        single.loopButton.performClick();
        // With repeat off, a finished utterance queues nothing new and stops the engine.
        listener.onDone(single.answers[0]);
        assertEquals(20, engine.getSpokenTextList().size());
        assertTrue(engine.isStopped());
    }

    @Test
    public void aRangeStartMarksTheLineBeingRead() {
        // A range start for the id of the third line should leave exactly one mark, covering that
        // line's text.
        engine.getUtteranceProgressListener().onRangeStart(single.answers[2], 0, 4, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) single.dataView.getText();
        BackgroundColorSpan[] marks = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(single.answers[2], text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
    }
}
