/*
 * Helpers used across the app: number padding, reading a table aloud, null checks and equality.
 */
package util;

import android.speech.tts.TextToSpeech;

/**
 * Small helpers shared by the screens and the contexts.
 */
public final class Helpers {

    private Helpers() {
    }

    /**
     * Pads a one-digit number with a leading space to the width of two-digit ones: "7" becomes " 7".
     */
    public static String formatNumber(String number) {
        // Only one-character strings are padded, and longer ones come back unchanged.
        return number.length() == 1 ? " " + number : number;
    }

    /**
     * Queues each question as its own utterance, its id the matching answers line. Does nothing
     * without an engine.
     */
    public static void speakAll(String[] questions, String[] answers, TextToSpeech tts) {
        // With no engine, nothing is queued.
        if (tts == null) {
            return;
        }
        for (int i = 0; i < questions.length; i++) {
            // QUEUE_ADD appends, so the questions are spoken in array order. Each utterance id is
            // answers[i], and the spoken-line highlighter looks that line up. answers must be at
            // least as long as questions.
            tts.speak(questions[i], TextToSpeech.QUEUE_ADD, null, answers[i]);
        }
    }

    public static void requireNotNull(Object value, String name) {
        if (value == null) {
            // The message names the parameter that was null.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // Null equals only null. Otherwise the first object's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
