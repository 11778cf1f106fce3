/*
 * Abstract data-binding base for a message layout with a multi-layer image. It keeps final
 * references to five views: an image view, a FrameLayout container, a send-state view, a
 * MultiLayerImageView and a rounded avatar view. It also holds a nickname and a video message item
 * for a subclass to bind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class MultiImageMessageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final FrameLayout container;
    public final SendStateView sendStateView;
    public final MultiLayerImageView multiImageView;
    public final RoundedImageView avatarView;
    /**
     * Bindable values read by a subclass. Only the nickname has an abstract setter here, so the
     * item is stored by the subclass directly.
     */
    protected String nickname;
    protected VideoMessage messageItem;

    /**
     * Each view reference is assigned once here and the fields are final, so a binding keeps the
     * same views for its whole life.
     */
    protected MultiImageMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , FrameLayout container
            , SendStateView sendStateView
            , MultiLayerImageView multiImageView
            , RoundedImageView avatarView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.sendStateView = sendStateView;
        this.multiImageView = multiImageView;
        this.avatarView = avatarView;
    }

    public abstract void setNickname(String nickname);
}
