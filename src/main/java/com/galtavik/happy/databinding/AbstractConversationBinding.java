/*
 * Base binding for a conversation row, exposing its root container and avatar image and holding
 * the Conversation a subclass sets.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class AbstractConversationBinding extends ViewDataBinding {

	public final FrameLayout container;

	public final ImageView avatar;

	protected com.galtavik.happy.module.messages.converstions.model.Conversation conversation;

	/**
	 * Subclasses pass the views found by mapBindings; both fields are final, so they stay fixed
	 * for the binding's lifetime.
	 */
	protected AbstractConversationBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                      FrameLayout container, ImageView avatar) {
		super(bindingComponent, root_view, localFieldCount);
		this.container = container;
		this.avatar = avatar;
	}
}
