/*
 * Binds the fragment_assessment layout to AssessmentBindingBase. The public constructor lets
 * mapBindings collect the root and the nine views listed in viewsWithIds into a ten-slot array,
 * and the private constructor casts each slot to the base field's type. The dirty flag starts
 * fully set, is reset to one pending bit by invalidateAll, and is cleared by executeBindings,
 * which binds no values.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.analyzer.R;
import com.test.analyzer.view.AssessmentStarsFrameLayout;

public class FragmentAssessmentBinding extends AssessmentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers run from 1 to 9, with slot 0 kept for the root, so mapBindings is given 10
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_wifi_info, 1);
        viewsWithIds.put(R.id.tv_assessment_connected, 2);
        viewsWithIds.put(R.id.tv_assessment_current_channel, 3);
        viewsWithIds.put(R.id.tv_assessment_connected_rate, 4);
        viewsWithIds.put(R.id.tv_assessment_recommend_channel, 5);
        viewsWithIds.put(R.id.activity_assessment_switch, 6);
        viewsWithIds.put(R.id.tv_assessment_2g, 7);
        viewsWithIds.put(R.id.tv_assessment_5g, 8);
        viewsWithIds.put(R.id.rv_assessment_list, 9);
    }

    // runtime
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending change and then calls requestRebind outside the lock to schedule
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentAssessmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, viewsWithIds));
    }

    private FragmentAssessmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order: slot 6 becomes
        // activityAssessmentSwitch, slot 0 becomes rootLayout and slot 4 becomes assessmentStars.
        // A cast fails at construction if the layout's view at that id has a different type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (AssessmentStarsFrameLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // The root is reached through the inherited rootLayout field, because this class declares
        // no root field of its own. Its tag is cleared after mapping, and setRootTag then ties
        // this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flags under the lock, so hasPendingBindings turns false. Nothing is
        // written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
