/*
 * An abstract binding for a dialog with an image above its content; it exposes the root, the top
 * image, the content layout and a confirm text view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a picture on top of its content.
 */
public abstract class StarDialogBinding extends ViewDataBinding {
    /**
     * This field holds the ConstraintLayout view passed in as root, separate from the _root view
     * given to the superclass.
     */
    public final ConstraintLayout root;
    public final ImageView topImage;
    public final LinearLayout contentLayout;
    public final TextView confirmButton;

    /**
     * Subclasses pass root, image, content and confirm in this order.
     */
    protected StarDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ConstraintLayout root,
            ImageView topImage,
            LinearLayout contentLayout,
            TextView confirmButton) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.topImage = topImage;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
    }
}
