/*
 * Binds the activity_singal_info layout. mapBindings walks the inflated tree into a nine-slot
 * array: slot 0 holds the root and slots 1 to 8 hold the views whose ids are listed in
 * viewsWithIds. The private constructor casts those slots into the WifiInfoBindingBase fields. The
 * dirty-flag methods only track whether a rebind is pending, because executeBindings sets no view
 * values.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.analyzer.R;

public class ActivitySingalInfoBinding extends WifiInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id's value is its slot in the bindings array. The size passed to mapBindings (9)
        // must exceed the largest slot (8), or that view would not fit.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_wifi_info, 1);
        viewsWithIds.put(R.id.tv_ssid, 2);
        viewsWithIds.put(R.id.tv_mac, 3);
        viewsWithIds.put(R.id.tv_security, 4);
        viewsWithIds.put(R.id.tv_signal_strength, 5);
        viewsWithIds.put(R.id.tv_channel, 6);
        viewsWithIds.put(R.id.tv_frequency, 7);
        viewsWithIds.put(R.id.fl_ad_container, 8);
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
            // Records one pending change under the lock and then asks the framework to schedule
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public ActivitySingalInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewsWithIds));
    }

    private ActivitySingalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 8 (fl_ad_container) is the second argument and becomes flAdContainer, while slot 2
        // (tv_ssid) is last and becomes tvSsid.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root LinearLayout. Its layout tag is cleared once mapping is done, and
        // setRootTag links this binding to the root view; both happen before invalidateAll queues
        // the first pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that hasPendingBindings reads, so it reports false
        // after each pass. No view expressions are evaluated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
