/*
 * An abstract data-binding base that holds one ImageView and three TextViews as public final
 * fields. The subclass CardBinding finds these views in the inflated layout and passes them to
 * this constructor in a fixed order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CardBindingBase extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView ageView;
    public final TextView cityView;

    protected CardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconView
            , TextView nameView
            , TextView ageView
            , TextView cityView
    ) {
        // The views are stored only after the superclass constructor has run, so the fields are
        // still unset while it runs.
        super(bindingComponent, root, localFieldCount);

        this.iconView = iconView;
        this.nameView = nameView;
        this.ageView = ageView;
        this.cityView = cityView;
    }

}
