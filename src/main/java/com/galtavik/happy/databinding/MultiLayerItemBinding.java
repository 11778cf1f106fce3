/*
 * Declares the views of a multi-layer image chat item and a visible flag. A concrete subclass
 * turns the flag into view visibility through the abstract setVisible.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MultiLayerItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final FrameLayout container;

    public final MultiLayerImageView multiLayerImage;

    public final TextView label;

    public final RoundedImageView avatar;

    /**
     * Holds the last value given to setVisible. MultiLayerItemBindingImpl reads it during
     * executeBindings rather than receiving it as a parameter.
     */
    protected boolean visible;

    public abstract void setVisible(boolean visible);

    /**
     * Takes the views in the order image, container, multiLayerImage, label, avatar, which is not
     * the order of the fields above, and stores each as a final field.
     */
    protected MultiLayerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, FrameLayout container, MultiLayerImageView multiLayerImage, TextView label, RoundedImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.multiLayerImage = multiLayerImage;
        this.label = label;
        this.avatar = avatar;
    }
}
