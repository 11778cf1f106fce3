/*
 * Base binding for a profile header made of a divider, rounded avatar, badge and three labels,
 * plus a hasChanged flag that a subclass turns into view state. Callers reach the views through
 * the public final fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractProfileHeaderBinding extends ViewDataBinding {

	public final View divider;

	public final RoundedImageView avatar;

	public final ImageView badge;

	public final TextView nameLabel;

	public final TextView timeLabel;

	public final TextView detailLabel;

	/**
	 * Written through setVariable; ProfileHeaderBinding2 uses it to pick detailLabel's background.
	 */
	protected boolean hasChanged;

	/**
	 * divider is typed as plain View, so any kind of view fits.
	 */
	protected AbstractProfileHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                       View divider, RoundedImageView avatar, ImageView badge, TextView nameLabel, TextView timeLabel,
	                                       TextView detailLabel) {
		super(bindingComponent, root_view, localFieldCount);
		this.divider = divider;
		this.avatar = avatar;
		this.badge = badge;
		this.nameLabel = nameLabel;
		this.timeLabel = timeLabel;
		this.detailLabel = detailLabel;
	}
}
