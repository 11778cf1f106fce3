/*
 * Base for TranslateStatusBinding that holds the avatar, progress bar, original-text and
 * translation views as public final fields, plus the protected TranslateMessage item. The
 * constructor stores the views in parameter order and forwards localFieldCount to ViewDataBinding.
 * The subclass reads the item in executeBindings() to fill the content and translation views and
 * to pick both visibilities.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class TranslateStatusBindingBase extends ViewDataBinding{

    public final RoundedImageView avatar;
    public final ProgressBar progressBar;
    public final TextView content;
    public final TextView translation;
    /**
     * Set through setVariable(int, Object) with variable id 39 in the concrete binding.
     */
    protected TranslateMessage item;

    protected TranslateStatusBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundedImageView avatar
            , ProgressBar progressBar
            , TextView content
            , TextView translation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.content = content;
        this.translation = translation;
    }

}
