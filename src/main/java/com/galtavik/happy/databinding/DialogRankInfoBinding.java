/*
 * Stores a text dialog's content TextView and close ImageView; DialogRewardSmsRuleBinding, for
 * one, maps them from its tagged slots 1 and 2 and passes them in.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A text dialog with a close button.
 */
public abstract class DialogRankInfoBinding extends ViewDataBinding {
    public final TextView contentText;
    public final ImageView closeButton;

    protected DialogRankInfoBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView contentText,
            ImageView closeButton) {
        super(bindingComponent, _root, localFieldCount);
        this.contentText = contentText;
        this.closeButton = closeButton;
    }
}
