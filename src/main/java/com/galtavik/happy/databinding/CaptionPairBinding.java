/*
 * Abstract binding base that exposes two text views of an inflated layout as public final fields,
 * which the subclass constructor sets once after the library constructor runs.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class CaptionPairBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    protected CaptionPairBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
