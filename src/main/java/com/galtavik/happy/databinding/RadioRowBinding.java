/*
 * Maps a FrameLayout row holding a label and a RadioButton, both found by id, into the inherited
 * fields without binding data. The dirty mask only records whether the pass scheduled by
 * invalidateAll has run.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class RadioRowBinding extends AbstractRadioBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final FrameLayout mRoot;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 1 is the label and slot 2 the radio button; slot 0 is the root.
		sViewsWithIds.put(R.id.a2s, 1);
		sViewsWithIds.put(R.id.uz, 2);
	}

	private long mDirtyFlags = -1;

	public RadioRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private RadioRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The button is passed first, from slot 2, and the label second, from slot 1.
		super(bindingComponent, root, 0, (RadioButton) bindings[2], (TextView) bindings[1]);

		this.mRoot = (FrameLayout) bindings[0];
		// Only the root's binding tag needs clearing.
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x1 makes hasPendingBindings true until the scheduled executeBindings clears it.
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
