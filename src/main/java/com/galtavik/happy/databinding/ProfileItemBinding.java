/*
 * Binds an IconTitleItem's string resource and drawable resource into a RelativeLayout row.
 * setVariable with id 40 stores the item, sets dirty bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2. executeBindings writes both views when either bit is set.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProfileItemBinding extends AbstractProfileItemBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// All three views carry binding tags, so no id table is needed.
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1;

	public ProfileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ProfileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is the title, slot 1 the avatar and slot 0 the root container.
		super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0]);

		this.title.setTag(null);
		this.avatar.setTag(null);
		this.container.setTag(null);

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
		// Other ids return false and leave the item untouched.
		if (40 == variableId) {
			item = (com.galtavik.happy.module.items.IconTitleItem) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(40);
			super.requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.galtavik.happy.module.items.IconTitleItem item = this.item;
		int titleJavaLangObjectNull = 0;
		int avatarEmptyUrl = 0;

		if ((dirtyFlags & 0x3L) != 0) {


			// With a null item both resource ids stay 0 and are still passed to the views.
			if (item != null) {
				titleJavaLangObjectNull = item.titleResId;
				avatarEmptyUrl = item.iconResId;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// setText with an int looks the string up by resource id rather than showing the
			// number.
			this.title.setText(titleJavaLangObjectNull);
			this.avatar.setImageResource(avatarEmptyUrl);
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
