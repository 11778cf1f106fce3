/*
 * Base binding for an icon-and-title list row whose item holds string and drawable resource ids
 * that a subclass copies into title and avatar.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractProfileItemBinding extends ViewDataBinding {

	/**
	 * When this is null, ProfileItemBinding passes resource id 0 to both views.
	 */
	protected com.galtavik.happy.module.items.IconTitleItem item;
	public final TextView title;
	public final AppCompatImageView avatar;
	public final RelativeLayout container;

	/**
	 * In ProfileItemBinding the container is the row root and is passed last.
	 */
	protected AbstractProfileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                     TextView title, AppCompatImageView avatar, RelativeLayout container) {
		super(bindingComponent, root_view, localFieldCount);
		this.title = title;
		this.avatar = avatar;
		this.container = container;
	}
}
