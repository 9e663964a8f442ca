/*
 * Builds one small indicator RatingBar in code, with no layout file, and maps a score onto it
 * through setStar.
 */
package com.test.analyzer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RatingBar;

/**
 * Shows a channel score of 0 to 10 as up to five stars, in half steps.
 */
public class AssessmentStarsFrameLayout extends FrameLayout {
    private RatingBar stars;

    public AssessmentStarsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stars = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        stars.setNumStars(5);
        stars.setStepSize(0.5f);
        // Indicator mode keeps the user from changing the stars.
        stars.setIsIndicator(true);
        addView(stars, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStar(int score) {
        // Halving maps 10 to 5 stars, and an odd score such as 7 lands on 3.5.
        stars.setRating(score / 2f);
    }
}
