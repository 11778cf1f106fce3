/*
 * Holds an icon view and two text views as final fields, assigned in the constructor from views a
 * subclass has already located.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractIconBinding extends ViewDataBinding {
    /**
     * The first TextView argument becomes title and the second subtitle.
     */
    protected AbstractIconBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView title
            , TextView subtitle
    ) {
        super( bindingComponent, root, localFieldCount);

        this.icon = imageView;
        this.title = title;
        this.subtitle = subtitle;
    }

    // views
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
}
