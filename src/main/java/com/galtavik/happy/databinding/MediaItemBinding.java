/*
 * Abstract data-binding base for a media item. It holds a container, a layered image, a caption
 * and an avatar view passed in by its subclass, plus a loading flag that the subclass sets through
 * setLoading.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MediaItemBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public final MultiLayerImageView layeredImage;
    public final TextView captionText;
    public final RoundedImageView avatarImage;
    /**
     * Written through setLoading, which is declared here and implemented by the subclass.
     */
    protected boolean mLoading;

    protected MediaItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout containerLayout, MultiLayerImageView layeredImage, TextView captionText, RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.layeredImage = layeredImage;
        this.captionText = captionText;
        this.avatarImage = avatarImage;
    }

    public abstract void setLoading(boolean loading);
}
