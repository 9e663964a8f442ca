/*
 * Binds view_analyzer_title, a layout whose only bound view is its root Toolbar. Because no ids
 * are mapped, mapBindings is given a single slot, and the private constructor passes slot 0 to
 * TitleBindingBase. The dirty flag only records whether a rebind is pending; executeBindings
 * clears it without binding values.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

public class ViewAnalyzerTitleBinding extends TitleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // A null map means no child views are looked up by id, so only the tagged root is
        // collected.
        viewsWithIds = null;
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
            // Sets one pending bit and asks for a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public ViewAnalyzerTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, viewsWithIds));
    }

    private ViewAnalyzerTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, which is the Toolbar itself.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
        );
        // The Toolbar's layout tag is cleared after mapping, and setRootTag ties this binding to
        // it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
