/*
 * Maps a FrameLayout holding a ContentLoadingProgressBar, found by id, into the inherited field;
 * callers drive the bar themselves. The binding holds no variables, so the dirty mask only tracks
 * the first pass that invalidateAll schedules.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;

public final class ProgressLayoutBinding extends AbstractProgressBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final FrameLayout mRoot;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is the progress bar and slot 0 is the root, hence a two-slot array.
		sViewsWithIds.put(R.id.xr, 1);
	}

	private long mDirtyFlags = -1;

	public ProgressLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ProgressLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ContentLoadingProgressBar) bindings[1]);

		this.mRoot = (FrameLayout) bindings[0];
		// Clears the root's binding tag; the bar was matched by id.
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 keeps hasPendingBindings true until executeBindings resets the mask to zero.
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
