/*
 * Binds a VCProto.UserVCard into a FrameLayout card: Glide loads the avatar URL into a rounded
 * image, the recharged gem count is shown as text, and the nickname goes into the gemsLabel field.
 * setUserVCard, called directly or through setVariable with id 12, sets dirty bit 0x1 and
 * schedules a rebind, and invalidateAll sets 0x2. executeBindings writes all three views when
 * either bit is set.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class UserCardBinding3 extends AbstractUserCardBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Slot 1; it is not among the inherited fields and is the view Glide loads into.
	 */
	private final RoundedImageView avatarView;

	/**
	 * Slot 3; it receives the gem count string.
	 */
	private final TextView gemsText;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 4 to 8 are matched by id; slots 0 to 3 are found by binding tags, nine slots in
		// all.
		sViewsWithIds.put(R.id.a6x, 4);
		sViewsWithIds.put(R.id.pm, 5);
		sViewsWithIds.put(R.id.mm, 6);
		sViewsWithIds.put(R.id.a1p, 7);
		sViewsWithIds.put(R.id.a43, 8);
	}

	private long mDirtyFlags = -1;

	public UserCardBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private UserCardBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 6 becomes avatar, 5 infoLayout, 7 nickNameLabel, 8 ageLabel, 2 gemsLabel and 4
		// verifiedIcon.
		super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (ImageView) bindings[4]);

		this.container.setTag(null);

		this.avatarView = (RoundedImageView) bindings[1];
		this.avatarView.setTag(null);

		this.gemsText = (TextView) bindings[3];
		this.gemsText.setTag(null);
		// Tags are cleared only on the tag-located views: the root, avatarView, gemsText and
		// gemsLabel.
		this.gemsLabel.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (12 == variableId) {
			// A ClassCastException is thrown if the variable is not a UserVCard; null passes the
			// cast.
			setUserVCard((VCProto.UserVCard) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setUserVCard(VCProto.UserVCard userVCard) {
		this.userCard = userVCard;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		int userCardLatelyRechargedGems = 0;
		java.lang.String userCardAvatarUrl = null;
		java.lang.String userCardNickName = null;
		java.lang.String userCardLatelyRechargedGemsJavaLangString = null;

		synchronized (this) {
			// Copying and resetting under the lock means a card set during binding raises a new
			// bit and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.galtavik.happy.module.api.protocol.nano.VCProto.UserVCard userCard = this.userCard;

		if ((dirtyFlags & 0x3L) != 0) {


			// A null card leaves the URL and nickname null and the count 0, so gemsText shows 0.
			if (userCard != null) {
				// read userCard.avatarUrl
				userCardAvatarUrl = userCard.avatarUrl;
				// read userCard.nickName
				userCardNickName = userCard.nickName;
				// read userCard.latelyRechargedGems
				userCardLatelyRechargedGems = userCard.latelyRechargedGems;
			}


			// read String.valueOf(userCard.latelyRechargedGems)
			userCardLatelyRechargedGemsJavaLangString = String.valueOf(userCardLatelyRechargedGems);
		}
		// Example: a card with latelyRechargedGems 120 puts the text 120 into gemsText and its
		// nickName into gemsLabel.
		if ((dirtyFlags & 0x3L) != 0) {
			// Glide loads the URL with placeholder a3s while loading.
			ImageView avatarImage = this.avatarView;
			Glide.with(avatarImage.getContext()).load(userCardAvatarUrl).placeholder(R.drawable.a3s).into(avatarImage);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.gemsText, userCardLatelyRechargedGemsJavaLangString);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.gemsLabel, userCardNickName);
		}
	}


	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
