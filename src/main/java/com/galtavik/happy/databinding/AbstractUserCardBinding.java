/*
 * Base binding for a user card with avatar, nickname, age and gems views, driven by a
 * VCProto.UserVCard. Callers set the card through setUserVCard, which UserCardBinding3 implements
 * by marking itself dirty and scheduling a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public abstract class AbstractUserCardBinding extends ViewDataBinding {

	public final FrameLayout container;

	public final ImageView avatar;

	public final LinearLayout infoLayout;

	public final TextView nickNameLabel;

	public final TextView ageLabel;

	public final TextView gemsLabel;

	public final ImageView verifiedIcon;

	/**
	 * Null until a card is set; with a null card UserCardBinding3 binds null text, a count of 0
	 * and a null URL.
	 */
	protected VCProto.UserVCard userCard;

	protected AbstractUserCardBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
	                                  FrameLayout container, ImageView avatar, LinearLayout infoLayout, TextView nickNameLabel, TextView ageLabel,
	                                  TextView gemsLabel, ImageView verifiedIcon) {
		super(bindingComponent, root_view, localFieldCount);
		this.container = container;
		this.avatar = avatar;
		this.infoLayout = infoLayout;
		this.nickNameLabel = nickNameLabel;
		this.ageLabel = ageLabel;
		this.gemsLabel = gemsLabel;
		this.verifiedIcon = verifiedIcon;
	}

	/**
	 * UserCardBinding3 stores the card, sets dirty bit 0x1 and schedules executeBindings.
	 */
	public abstract void setUserVCard(VCProto.UserVCard userVCard);
}
