package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Base of the intro screen's binding; its start button calls the activity's onStartClick from
 * the layout, so no view is read in code.
 */
public abstract class AppTipActivityBinding extends StaticLayoutBinding {

protected AppTipActivityBinding(DataBindingComponent component, View rootView) {
  super(component, rootView);
}

}
