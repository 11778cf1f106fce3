/*
 * Binds a profile header whose detailLabel background follows the hasChanged flag. setVariable
 * with id 15 stores the flag, sets dirty bit 0x1 and schedules a rebind, and executeBindings then
 * picks one of two drawables. Bit 0x2 comes from invalidateAll, so the first pass also sets the
 * background, using the default false. The other header views are found by id and left to callers.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ProfileHeaderBinding2 extends AbstractProfileHeaderBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final ConstraintLayout mRoot;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 6 are matched by id; slot 1, detailLabel, and slot 0, the root, are found by
		// binding tags.
		sViewsWithIds.put(R.id.a2d, 2);
		sViewsWithIds.put(R.id.m9, 3);
		sViewsWithIds.put(R.id.nw, 4);
		sViewsWithIds.put(R.id.a2s, 5);
		sViewsWithIds.put(R.id.hs, 6);
	}

	private long mDirtyFlags = -1;

	public ProfileHeaderBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ProfileHeaderBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 6 is the divider, 3 the avatar, 4 the badge, 2 nameLabel, 5 timeLabel and 1
		// detailLabel.
		super(bindingComponent, root, 0, (View) bindings[6], (RoundedImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);

		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		// detailLabel is a bound view, so its lookup tag is cleared like the root's.
		this.detailLabel.setTag(null);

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
		if (15 == variableId) {
			// The cast unboxes, so the variable must be a non-null Boolean, or a
			// NullPointerException is thrown.
			hasChanged = (Boolean) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(15);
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
		boolean hasChanged1 = hasChanged;
		android.graphics.drawable.Drawable detailLabelHasChangedB0G1caLightGrayB0G4caColorPrimaryDrawableLandroidGraphicsDrawableDrawable = null;

		if ((dirtyFlags & 0x3L) != 0) {
			if ((dirtyFlags & 0x3L) != 0) {
				if (hasChanged1) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}


			// Example: hasChanged true picks R.drawable.u0 and false picks R.drawable.u4;
			// getDrawableFromResource resolves the drawable through detailLabel's context.
			if (hasChanged1) {

				detailLabelHasChangedB0G1caLightGrayB0G4caColorPrimaryDrawableLandroidGraphicsDrawableDrawable = getDrawableFromResource(detailLabel, R.drawable.u0);
			} else {

				detailLabelHasChangedB0G1caLightGrayB0G4caColorPrimaryDrawableLandroidGraphicsDrawableDrawable = getDrawableFromResource(detailLabel, R.drawable.u4);
			}
		}
		// This runs on either bit, so invalidateAll alone, with hasChanged still false, applies
		// u4.
		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.ViewBindingAdapter.setBackground(this.detailLabel, detailLabelHasChangedB0G1caLightGrayB0G4caColorPrimaryDrawableLandroidGraphicsDrawableDrawable);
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
