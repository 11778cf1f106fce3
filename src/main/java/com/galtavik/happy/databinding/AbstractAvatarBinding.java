/*
 * Holds final references to the seven views of an avatar-style row so callers can reach them
 * without lookups. A subclass finds the views and passes them to the constructor, which stores
 * each one once.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unused")
public abstract class AbstractAvatarBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView image;
    public final AppCompatImageView arrow;
    public final LinearLayout container;
    public final View separator;
    public final TextView title;

    public final TextView subtitle;

    /**
     * Arguments are matched to fields by position, not by name: view goes to divider and view1 to
     * separator, so reordering parameters silently swaps which view each field holds.
     */
    protected AbstractAvatarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , View view
            , ImageView imageView
            , AppCompatImageView arrowView
            , LinearLayout container
            , View view1
            , TextView title
            , TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = view;
        this.image = imageView;
        this.arrow = arrowView;
        this.container = container;
        this.separator = view1;
        this.title = title;
        this.subtitle = subtitle;
    }

}
