/*
 * Base binding for an icon-and-label row, exposing both views as public final fields for callers
 * to fill directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

	public final ImageView icon;

	public final TextView label;

	/**
	 * Both views come from the subclass's mapped array and cannot be replaced afterwards.
	 */
	protected AbstractImageTextBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                   ImageView icon, TextView label) {
		super(bindingComponent, root_view, localFieldCount);
		this.icon = icon;
		this.label = label;
	}
}
