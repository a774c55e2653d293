/*
 * Displays one addition or multiplication table and can read it aloud. onCreate reads the row
 * count, table count, wording option and sound setting from the default preferences, takes the
 * table index and operation from the intent, builds the text, and wires the buttons and number
 * spinner to listeners that act on this activity's public fields. buildQuestions reads
 * currentTable, length, operation and dataView, so it must run after they are set. The
 * text-to-speech engine is created in onCreate, configured in onInit and released in onDestroy.
 */
package com.pelrono.mathtables;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.ControlClickListener;
import app.ui.SpeechProgressListener;
import app.ui.TableSpinnerListener;

import util.Helpers;

import compat.BaseActivity;

import java.util.Locale;

public class SingleActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    /**
     * length is the number of rows per table, maxTable the number of tables offered in the
     * spinner, multiOption selects the multiplication wording, and currentTable is 1-based.
     */
    public int length, maxTable,
            multiOption,
            tableIndex,
            currentTable = 1;
    /**
     * questions and answers are parallel arrays with one entry per row, passed together to the
     * speech helper.
     */
    public String[] questions;
    public String[] answers;
    /**
     * speaking is flipped by toggleSpeech; playSound comes from the playsound preference.
     */
    public Boolean speaking = Boolean.FALSE,
            repeat = Boolean.FALSE,
            playSound;
    public String operation,
            dataText;
    public TextView dataView;
    public TextView titleView;
    public ScrollView scrollView;
    public TextToSpeech tts;
    public ImageButton nextButton,
            prevButton,
            speakButton,
            loopButton;

    public Spinner numberSpinner;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        Context context = getBaseContext();
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName() + "_preferences", MODE_PRIVATE);
        // These preferences are stored as strings and parsed here; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        length = Integer.valueOf(sharedPref.getString("length", "20"));
        maxTable = Integer.valueOf(sharedPref.getString("tables", "20"));
        multiOption = Integer.valueOf(sharedPref.getString("multi_opts", "1"));
        playSound = sharedPref.getBoolean("playsound", true);
        tableIndex = getIntent().getExtras().getInt("TAB");
        operation = getIntent().getExtras().getString("OP");
        // The intent carries a 0-based index, so index 0 shows table 1.
        currentTable = tableIndex + 1;

        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        speakButton = findViewById(R.id.speakoff);
        loopButton = findViewById(R.id.loop);
        titleView = findViewById(R.id.tables);
        dataView = findViewById(R.id.data);
        scrollView = findViewById(R.id.scroll);
        // The engine starts asynchronously and reports back through onInit on this activity.
        tts = new TextToSpeech(this, this);
        buildQuestions();
        // With sound off, the speak button is hidden but keeps its space, while the loop button is
        // removed from the layout.
        if (!playSound) {
            speakButton.setVisibility(ImageButton.INVISIBLE);
            loopButton.setVisibility(ImageButton.GONE);
        }

        prevButton.setOnClickListener(new ControlClickListener(this, 0));
        nextButton.setOnClickListener(new ControlClickListener(this, 1));
        speakButton.setOnClickListener(new ControlClickListener(this, 2));
        loopButton.setOnClickListener(new ControlClickListener(this, 3));

        numberSpinner = findViewById(R.id.number_spinner);
        String[] tables = new String[maxTable];
        for (int i = 0; i < maxTable; i++) {
            String numStr = String.valueOf(i + 1);
            // Labels are padded to line up in the spinner: 5 gets four spaces before and two
            // after, 12 gets two before and two after; numbers of three or more digits stay
            // unpadded.
            if (numStr.length() == 2) {
                numStr = "  " + numStr;
                numStr = numStr + "  ";
            } else if (numStr.length() == 1) {
                numStr = "    " + numStr;
                numStr = numStr + "  ";
            }
            tables[i] = numStr;
        }
        // Create an ArrayAdapter using the string array and a custom spinner layout.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.custom_spinner_item, tables);

        // Apply the list adapter to the spinner.
        numberSpinner.setAdapter(adapter);

        numberSpinner.setOnItemSelectedListener(new TableSpinnerListener(3, this));
        // Selects the spinner entry for the current table and sets the arrow visibility.
        updateNavigation(currentTable);

    }

    @Override
    public final void onInit(int status) {
        // The progress listener is attached whatever the status; the US language is set only when
        // the engine started.
        if (status != TextToSpeech.SUCCESS) {
            Log.e("TTS", "Initialization Failed!");
        } else {
            tts.setLanguage(Locale.US);
        }
        tts.setOnUtteranceProgressListener(new SpeechProgressListener(SingleActivity.this));
    }

    /**
     * Builds one row for each value from 1 to length for currentTable; the outer loop runs exactly
     * once, with i equal to the table. For table 3, row 4 gives 7 under ADD and 12 under MUL, with
     * the row number passed through Helpers.formatNumber. MUL questions read as "3  <row>'s are
     * 12" when multiOption is 1 and "3 times <row>=12" otherwise, while answers read "3  x  <row>
     * =  12"; ADD rows are identical in both arrays. Only the answers, one per line, are shown.
     */
    public final void buildQuestions() {
        String[] question = new String[length];
        int table = currentTable,
                l = length,
                opt = multiOption;
        String op = operation;
        int count = 0;
        for (int i = table; i < table + 1; i++) {
            for (int j = 1; j <= l; j++) {
                String eq = String.valueOf(j);
                StringBuilder que = new StringBuilder();
                if (op.equalsIgnoreCase("ADD")) {
                    question[count] = que.append(i).append("  +  ").append(Helpers.formatNumber(eq)).append("  =  ").append(j + i).toString();
                } else if (op.equalsIgnoreCase("MUL")) {
                    que.append(i);
                    /* The Question should be relative to the configured setting from the user,1 or 2 options*/
                    if (opt == 1) {
                        question[count] = que.append("  ").append(Helpers.formatNumber(eq)).append("'s are ").append(j * i).toString();
                    } else {
                        question[count] = que.append(" times ").append(Helpers.formatNumber(eq)).append("=").append(j * i).toString();
                    }
                }
                count++;
            }
        }
        this.questions = question;
        String[] answers = new String[length];
        count = 0;
        for (int i = table; i < table + 1; i++) {
            for (int j = 1; j <= l; j++) {
                String eq = String.valueOf(j),
                        s;
                StringBuilder que = new StringBuilder();
                if (op.equalsIgnoreCase("ADD")) {
                    answers[count] = que.append(i).append("  +  ").append(Helpers.formatNumber(eq)).append("  =  ").append(j + i).toString();
                } else if (op.equalsIgnoreCase("MUL")) {
                    s = que.append(i).append("  x  ").append(Helpers.formatNumber(eq)).append("  =  ").append(j * i).toString();
                    answers[count] = s;
                }
                count++;
            }
        }
        this.answers = answers;
        StringBuilder result = new StringBuilder();
        for (String text : answers) {
            result.append(text);
            result.append("\n");
        }
        String allText = result.toString();
        // dataText keeps the same text that the view shows.
        dataText = allText;
        dataView.setText(allText);
    }

    /**
     * Hides next on the last table and prev on the first, showing both in between; n is 1-based,
     * so the spinner position is n - 1.
     */
    public final void updateNavigation(int n) {
        titleView.setText("Table No:");
        numberSpinner.setSelection(n - 1);
        if (n == maxTable) {
            nextButton.setVisibility(ImageButton.INVISIBLE);
            prevButton.setVisibility(ImageButton.VISIBLE);
        } else if (n == 1) {
            prevButton.setVisibility(ImageButton.INVISIBLE);
            nextButton.setVisibility(ImageButton.VISIBLE);
        } else if (n > 1 && n < maxTable) {
            nextButton.setVisibility(ImageButton.VISIBLE);
            prevButton.setVisibility(ImageButton.VISIBLE);
        }
    }

    // Turns reading aloud on or off and updates the speak button icon.
    public static void toggleSpeech(SingleActivity app) {
        // Speech is stopped before either branch, so turning it on never overlaps an utterance
        // already playing, and turning it off silences it at once.
        app.speaking = !app.speaking;
        if (app.tts != null) {
            app.tts.stop();
        }
        if (app.speaking) {
            app.speakButton.setImageResource(R.drawable.ic_speak);
            Helpers.speakAll(app.questions, app.answers, app.tts);
        } else {
            app.speakButton.setImageResource(R.drawable.ic_speak_off);
        }
    }

    @Override
    public final void onBackPressed() {
        // Returns to the grid, passing the operation back as SRC, the extra GridActivity reads
        // when it is created.
        Intent intent = new Intent(this, GridActivity.class);
        intent.putExtra("SRC", operation);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        // stop ends any current utterance and shutdown releases the engine's resources before the
        // activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
