/*
 * Binds the fragment_signal_intensity layout to SignalIntensityBindingBase. mapBindings fills a
 * thirteen-slot array, with the root in slot 0 and twelve id-mapped views in slots 1 to 12. The
 * private constructor casts those slots into the base fields and keeps the root LinearLayout
 * privately. State is limited to a dirty flag that records whether a rebind is pending;
 * executeBindings only clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.analyzer.R;

public class FragmentSignalIntensityBinding extends SignalIntensityBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Values are slot positions 1 to 12; the 13 passed to mapBindings covers these plus slot 0
        // for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_wifi_info, 1);
        viewsWithIds.put(R.id.cv_wifi_info, 2);
        viewsWithIds.put(R.id.tv_signal_intensity_connected_ssid, 3);
        viewsWithIds.put(R.id.tv_signal_intensity_ip, 4);
        viewsWithIds.put(R.id.tv_signal_intensity_channel, 5);
        viewsWithIds.put(R.id.tv_signal_intensity_speed, 6);
        viewsWithIds.put(R.id.tv_signal_intensity_title_ssid_count, 7);
        viewsWithIds.put(R.id.tv_signal_intensity_title_2g, 8);
        viewsWithIds.put(R.id.tv_signal_intensity_title_5g, 9);
        viewsWithIds.put(R.id.cv_suggest, 10);
        viewsWithIds.put(R.id.tv_signal_strength, 11);
        viewsWithIds.put(R.id.rv_signal_intensity_list, 12);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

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
            // Sets a single pending bit and asks for a rebind. The initial value of -1 means the
            // binding already counts as pending before this first call.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentSignalIntensityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewsWithIds));
    }

    private FragmentSignalIntensityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slots. cvSuggest takes slot 10, cvWifiInfo
        // slot 2 and lvWifiInfo slot 1 (a RelativeLayout); the TextViews take slots 5, 3, 4, 6, 8,
        // 9, 7 and 11, and the list takes slot 12.
        super(bindingComponent, root, 0
                , (CardView) bindings[10]
                , (CardView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
        );
        // Slot 0 is the root. Its layout tag is cleared now that mapping is complete, and
        // setRootTag attaches this binding to the root before the first invalidateAll.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock that hasPendingBindings also takes. No expressions
        // are bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
