/*
 * Base binding for a row of two icons and two labels, exposed as public final fields so callers
 * can set content directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractFourViewBinding extends ViewDataBinding {

	public final ImageView icon;

	public final ImageView secondIcon;

	public final TextView firstLabel;

	public final TextView secondLabel;

	/**
	 * Argument order differs from the layout's array order; FourViewRowBinding passes slots 1, 4,
	 * 2 and 3.
	 */
	protected AbstractFourViewBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                  ImageView icon, ImageView secondIcon, TextView firstLabel, TextView secondLabel) {
		super(bindingComponent, root_view, localFieldCount);
		this.icon = icon;
		this.secondIcon = secondIcon;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
	}
}
