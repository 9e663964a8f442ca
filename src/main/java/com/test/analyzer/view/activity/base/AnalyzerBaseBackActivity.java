/*
 * Base for screens that show a toolbar with an up arrow above a content area. onCreate sets one
 * shared frame layout, inflates the subclass's layout into that frame's content FrameLayout, and
 * shows the subclass's title in a separate TextView. Both abstract ids are read during
 * super.onCreate, so subclasses must not derive them from fields they set later in their own
 * onCreate.
 */
package com.test.analyzer.view.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.test.analyzer.R;

public abstract class AnalyzerBaseBackActivity extends AnalyzerBaseActivity {

    protected Toolbar toolbar;
    private FrameLayout contentLayout;
    private TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_back);

        initViews();
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.base_back_content);
        toolbar = (Toolbar) findViewById(R.id.base_back_toolbar);
        titleView = (TextView) findViewById(R.id.base_back_toolbar_title);

        // The toolbar's built-in title is emptied, and the visible title text goes into titleView.
        toolbar.setTitle("");
        titleView.setText(getString(getTitleResId()));

        // Passing contentLayout as the root attaches the inflated subclass layout as its child.
        getLayoutInflater().inflate(getContentLayoutId(), contentLayout);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tapping the up arrow calls finish, which closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected abstract int getContentLayoutId();

    protected abstract int getTitleResId();
}
