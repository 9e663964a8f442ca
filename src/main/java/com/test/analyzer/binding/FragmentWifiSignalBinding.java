/*
 * Binds the fragment_wifi_signal layout to WifiSignalBindingBase, including its two custom views.
 * mapBindings builds a ten-slot array: slot 0 is the root LinearLayout and slots 1 to 9 are the
 * ids in viewsWithIds. The private constructor hands those slots to the base class, then clears
 * the root's tag and registers the binding on it. A pending-rebind flag is set by invalidateAll
 * and cleared by executeBindings, which binds no values.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.test.analyzer.R;
import com.test.analyzer.view.ChannelStyleView;
import com.test.analyzer.view.SignalGraphicsView;

public class FragmentWifiSignalBinding extends WifiSignalBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Values are slots 1 to 9 and must stay below the 10 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_wifi_info, 1);
        viewsWithIds.put(R.id.tv_wifi_connected, 2);
        viewsWithIds.put(R.id.main_channel_style_view, 3);
        viewsWithIds.put(R.id.tv_2g, 4);
        viewsWithIds.put(R.id.tv_5g, 5);
        viewsWithIds.put(R.id.main_table, 6);
        viewsWithIds.put(R.id.graphics, 7);
        viewsWithIds.put(R.id.tv_table_x, 8);
        viewsWithIds.put(R.id.tv_table_y, 9);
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
            // Marks a single pending change and then schedules a rebind through requestRebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public FragmentWifiSignalBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, viewsWithIds));
    }

    private FragmentWifiSignalBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (id graphics) becomes signalGraphics and slot 3 (id main_channel_style_view)
        // becomes channelStyle. The remaining slots are passed in the base class's parameter
        // order, ending with slot 2 as tvWifiConnected.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (SignalGraphicsView) bindings[7]
                , (ChannelStyleView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
        );
        // The root in slot 0 has its tag cleared after mapping; setRootTag then links this binding
        // to it before the initial invalidateAll.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock so that hasPendingBindings returns false; no view is
        // updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
