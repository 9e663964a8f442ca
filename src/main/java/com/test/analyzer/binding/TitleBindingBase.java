/*
 * Base binding that exposes only a Toolbar, stored after forwarding the component, root and
 * local-field count to ViewDataBinding.
 */
package com.test.analyzer.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class TitleBindingBase extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected TitleBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Toolbar toolbar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
    }
}
