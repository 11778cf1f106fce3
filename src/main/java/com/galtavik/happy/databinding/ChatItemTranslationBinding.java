/*
 * Abstract data-binding base for a translation chat item. It holds the action button, bubble
 * layout, content text, translation state view and rounded image passed by its subclass, plus a
 * TranslateMessage item that the subclass sets from its variable setter.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ChatItemTranslationBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout bubbleLayout;
    public final TextView contentText;
    public final TranslationStateView translationState;
    public final RoundedImageView roundedImage;
    /**
     * No typed setter is declared; the subclass assigns it when setVariable receives id 32.
     */
    protected TranslateMessage mItem;

    protected ChatItemTranslationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button actionButton, LinearLayout bubbleLayout, TextView contentText, TranslationStateView translationState, RoundedImageView roundedImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.bubbleLayout = bubbleLayout;
        this.contentText = contentText;
        this.translationState = translationState;
        this.roundedImage = roundedImage;
    }

}
