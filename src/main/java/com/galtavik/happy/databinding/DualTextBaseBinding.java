/*
 * Base binding that holds a title and a subtitle TextView as public fields; the constructor takes
 * the subtitle before the title.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class DualTextBaseBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    protected DualTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
