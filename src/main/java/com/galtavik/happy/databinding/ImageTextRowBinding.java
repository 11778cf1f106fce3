/*
 * Maps a LinearLayout row with an icon and a label, both found by id, into the inherited fields
 * without binding any data. The dirty mask only tracks whether the first pass scheduled by
 * invalidateAll has run.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ImageTextRowBinding extends AbstractImageTextBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final LinearLayout mRoot;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is the icon and slot 2 the label; slot 0 is the root, hence three slots.
		sViewsWithIds.put(R.id.n2, 1);
		sViewsWithIds.put(R.id.a1n, 2);
	}

	private long mDirtyFlags = -1;

	public ImageTextRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ImageTextRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);

		this.mRoot = (LinearLayout) bindings[0];
		// Clears the root's binding tag; the id-matched children keep theirs.
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Set to 0x1 so hasPendingBindings reports true until executeBindings resets it to
			// zero.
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
		// There are no bound views to update, so clearing the mask is the only effect.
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
