/*
 * Holds public final references to the views of the assessment screen, so callers can reach them
 * without looking views up. The protected constructor forwards the component, root and local-field
 * count to ViewDataBinding and stores each view exactly as given. Subclasses pass the views
 * positionally, so swapping two arguments of the same type, such as two TextViews, would silently
 * attach the wrong view to a field.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.analyzer.view.AssessmentStarsFrameLayout;

public abstract class AssessmentBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout activityAssessmentSwitch;

    @NonNull
    public final CardView cvWifiInfo;

    /**
     * In FragmentAssessmentBinding this is the root view itself (slot 0), and that subclass clears
     * its tag through this field.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvAssessmentList;

    @NonNull
    public final TextView tvAssessment2g;

    @NonNull
    public final TextView tvAssessment5g;

    @NonNull
    public final TextView tvAssessmentConnected;

    /**
     * Typed as the custom AssessmentStarsFrameLayout; FragmentAssessmentBinding fills it with the
     * view whose id is tv_assessment_connected_rate.
     */
    @NonNull
    public final AssessmentStarsFrameLayout assessmentStars;

    @NonNull
    public final TextView tvAssessmentCurrentChannel;

    @NonNull
    public final TextView tvAssessmentRecommendChannel;

    protected AssessmentBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout activityAssessmentSwitch
        , CardView cvWifiInfo
        , LinearLayout rootLayout
        , RecyclerView rvAssessmentList
        , TextView tvAssessment2g
        , TextView tvAssessment5g
        , TextView tvAssessmentConnected
        , AssessmentStarsFrameLayout assessmentStars
        , TextView tvAssessmentCurrentChannel
        , TextView tvAssessmentRecommendChannel
    ) {
        // The superclass must be initialised before these fields are assigned; localFieldCount is
        // the number of observed fields it tracks, and the only subclass shown passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.activityAssessmentSwitch = activityAssessmentSwitch;
        this.cvWifiInfo = cvWifiInfo;
        this.rootLayout = rootLayout;
        this.rvAssessmentList = rvAssessmentList;
        this.tvAssessment2g = tvAssessment2g;
        this.tvAssessment5g = tvAssessment5g;
        this.tvAssessmentConnected = tvAssessmentConnected;
        this.assessmentStars = assessmentStars;
        this.tvAssessmentCurrentChannel = tvAssessmentCurrentChannel;
        this.tvAssessmentRecommendChannel = tvAssessmentRecommendChannel;
    }
}
