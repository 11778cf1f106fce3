/*
 * An abstract data-binding base that keeps two final view references, a LinearLayout and an
 * ImageView, which a subclass constructor passes in with the root view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class AvatarBindingBase extends ViewDataBinding {

    public final LinearLayout root;
    public final ImageView avatarView;

    protected AvatarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout
            , ImageView avatarView
    ) {
        super(bindingComponent, root, localFieldCount);

        // The root field takes the rootLayout argument, not the root View given to the superclass,
        // so the two can be different views.
        this.root = rootLayout;
        this.avatarView = avatarView;
    }

}
