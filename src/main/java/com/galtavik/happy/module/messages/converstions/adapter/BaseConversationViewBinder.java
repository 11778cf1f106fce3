package com.galtavik.happy.module.messages.converstions.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;

/**
 * Holds the click listener shared by header and conversation rows; subclasses wire the click
 * handlers themselves.
 */
public abstract class BaseConversationViewBinder<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> implements View.OnClickListener, View.OnLongClickListener {
    protected ConversationListener listener;

    public BaseConversationViewBinder(ConversationListener listener2) {
        this.listener = listener2;
    }
}
