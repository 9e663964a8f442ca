package com.test.analyzer.view.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The analyzer module's activity base.
 */
public abstract class AnalyzerBaseActivity extends AppCompatActivity {
}
