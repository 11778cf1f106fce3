/*
 * Base binding for chat item rows; subclasses bind text from the TextMessage held here.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractChatItemBinding extends ViewDataBinding {

	/**
	 * Set by subclasses in setVariable; ChatItemTextBinding2 handles it being null.
	 */
	protected com.galtavik.happy.module.chat.content.adapter.model.item.TextMessage item;

	protected AbstractChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount) {
		super(bindingComponent, root_view, localFieldCount);
	}
}
