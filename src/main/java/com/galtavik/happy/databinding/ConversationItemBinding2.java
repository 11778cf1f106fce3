/*
 * Binds a conversation row whose container and avatar are located in the view tree but receive no
 * data here. setVariable stores the Conversation in the inherited field, while executeBindings
 * only clears the dirty mask, so the views change only when callers set them through the public
 * fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

public final class ConversationItemBinding2 extends AbstractConversationBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The avatar is found by its id and placed in slot 1, so its tag is left untouched.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.s1, 1);
	}

	private long mDirtyFlags = -1;

	public ConversationItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ConversationItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1]);

		// The root was found by its binding tag, which is cleared here.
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
		// Id 41 stores the Conversation without setting a dirty bit or scheduling a rebind; other
		// ids return false.
		if (41 == variableId) {
			conversation = (com.galtavik.happy.module.messages.converstions.model.Conversation) variable;
		} else {
			variableSet = false;
		}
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
