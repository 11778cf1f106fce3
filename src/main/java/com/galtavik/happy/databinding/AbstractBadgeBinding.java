/*
 * Keeps final references to a badge row's five views, filled once by a subclass through the
 * constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressWarnings("unused")
public abstract class AbstractBadgeBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final ImageView icon;
    public final ImageView badge;
    public final View separator;
    public final TextView label;

    /**
     * Position decides the field: imageView becomes icon, imageView1 badge, view divider and view1
     * separator, so callers must pass them in that order.
     */
    protected AbstractBadgeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , View view
            , ImageView imageView
            , ImageView imageView1
            , View view1
            , TextView textView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.divider = view;
        this.icon = imageView;
        this.badge = imageView1;
        this.separator = view1;
        this.label = textView;
    }

}
