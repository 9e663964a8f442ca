/*
 * Data-binding class for a login form layout. The public constructor maps the inflated view tree
 * into an array indexed by the static id table. The private constructor hands the three found
 * views to the base class, tags the root and calls invalidateAll() to mark a pending rebind.
 * executeBindings() only reads and clears the dirty flag and sets no view values, so after a
 * rebind hasPendingBindings() reports false until invalidateAll() runs again.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifitest.nettools.wifi.R;

public class LoginFormBinding extends LoginFormBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 marks everything dirty; the constructor's call to invalidateAll() then sets it to 1 until executeBindings() clears
     * it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    // View id -> index in the bindings array
    static {
        viewsWithIds.put(R.id.tv_http_tip, 1);
        viewsWithIds.put(R.id.edit_user_name, 2);
        viewsWithIds.put(R.id.edit_pwd, 3);
    }

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout and slots 1 to 3 follow
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the id table, bindings[3], bindings[2] and bindings[1] are the password edit,
        // user-name edit and tip text views, in the order the base constructor takes them.
        super(bindingComponent, root, 0, (EditText) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag(root) links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock ends the pending state that hasPendingBindings()
            // reports.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
