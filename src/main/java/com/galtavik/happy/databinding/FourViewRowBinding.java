/*
 * Maps a LinearLayout row holding two icons and two labels, found by id, into the inherited public
 * fields. It binds no data: executeBindings just clears the dirty mask that invalidateAll sets to
 * 0x1.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class FourViewRowBinding extends AbstractFourViewBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final LinearLayout mRoot;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each resource id maps to its slot in the five-slot array, and the root takes slot 0.
		sViewsWithIds.put(R.id.n9, 1);
		sViewsWithIds.put(R.id.a2h, 2);
		sViewsWithIds.put(R.id.a3k, 3);
		sViewsWithIds.put(R.id.nu, 4);
	}

	private long mDirtyFlags = -1;

	public FourViewRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private FourViewRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are reordered: 1 becomes icon, 4 secondIcon, 2 firstLabel and 3 secondLabel.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);

		this.mRoot = (LinearLayout) bindings[0];
		// Only the root carries a binding tag to clear; the other views were matched by id.
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Nothing else sets bits, so hasPendingBindings is true only between this call and the
			// next executeBindings.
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
