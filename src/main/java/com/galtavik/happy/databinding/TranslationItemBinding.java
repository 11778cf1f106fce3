/*
 * Declares the views of a translated-message chat item (a container, two text views, a translation
 * state view and an avatar) and the TranslateMessage it shows. TranslationItemBindingImpl supplies
 * the views and binds the item's texts and the container background.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class TranslationItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TranslationStateView translationState;
    public final RoundedImageView avatar;
    /**
     * Set by TranslationItemBindingImpl.setVariable and read on each binding pass. It may be null,
     * which blanks both texts.
     */
    protected TranslateMessage item;

    protected TranslationItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, TextView primaryText, TextView secondaryText, TranslationStateView translationState, RoundedImageView avatar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.translationState = translationState;
        this.avatar = avatar;
    }

}
