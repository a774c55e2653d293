/*
 * Shows the quiz screen by inflating its layout, with no other behaviour attached.
 */
package com.pelrono.mathtables;

import android.os.Bundle;

import compat.BaseActivity;

public class QuizActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
    }
}
