/*
 * Holds final references to an icon image view and a label text view, for a subclass that finds
 * them in its layout and passes them through this constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    protected IconLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
