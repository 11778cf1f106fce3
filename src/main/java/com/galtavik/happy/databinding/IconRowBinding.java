/*
 * Maps a LinearLayout row with two icons and a label, located by id, into the inherited fields,
 * and binds no data. invalidateAll sets dirty bit 0x1 and schedules a pass whose executeBindings
 * only clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class IconRowBinding extends AbstractTwoIconBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final LinearLayout mRoot;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 3 are filled by id and slot 0 is the root, which gives the four-slot array.
		sViewsWithIds.put(R.id.n9, 1);
		sViewsWithIds.put(R.id.a2h, 2);
		sViewsWithIds.put(R.id.nu, 3);
	}

	private long mDirtyFlags = -1;

	public IconRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private IconRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 goes to secondIcon and slot 2 to label, not in array order.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);

		this.mRoot = (LinearLayout) bindings[0];
		// The root was found by its binding tag, so that tag is cleared; the id-matched views keep
		// theirs.
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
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
