/*
 * Base binding for a row with two icons and one label, exposed as public final fields that callers
 * set themselves.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractTwoIconBinding extends ViewDataBinding {

	public final ImageView icon;

	public final ImageView secondIcon;

	public final TextView label;

	/**
	 * IconRowBinding passes secondIcon from array slot 3 and label from slot 2.
	 */
	protected AbstractTwoIconBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                 ImageView icon, ImageView secondIcon, TextView label) {
		super(bindingComponent, root_view, localFieldCount);
		this.icon = icon;
		this.secondIcon = secondIcon;
		this.label = label;
	}
}
