/*
 * Binds a chat message's text through a two-bit dirty mask: 0x1 marks a new item from setVariable,
 * and 0x2 marks invalidateAll. Both set their bit and schedule a rebind; executeBindings takes and
 * clears the mask under the lock, then writes the text if either bit was set.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binds a TextMessage's text into a single TextView under a FrameLayout root.
 */
public final class ChatItemTextBinding2 extends AbstractChatItemBinding {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final FrameLayout mRoot;

	private final TextView text;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
	 */
	private long mDirtyFlags = -1;

	public ChatItemTextBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a two-slot array: slot 0 is the FrameLayout root and slot 1 is the
		// TextView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ChatItemTextBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);

		this.mRoot = (FrameLayout) bindings[0];
		this.mRoot.setTag(null);

		this.text = (TextView) bindings[1];
		this.text.setTag(null);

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
		// Only id 65 is accepted; any other id returns false and leaves the state unchanged.
		if (65 == variableId) {
			item = (com.galtavik.happy.module.chat.content.adapter.model.item.TextMessage) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(65);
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
			// Copying and resetting under the lock means a setVariable arriving mid-binding raises
			// a fresh bit and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String textJavaLangString = null;
		com.galtavik.happy.module.chat.content.adapter.model.item.TextMessage item = this.item;

		if ((dirtyFlags & 0x3L) != 0) {

			// A null item binds null text, which the TextView shows as empty.
			if (item != null) {
				// read item.text
				textJavaLangString = item.text;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Example: invalidateAll gives 0x2, then setVariable ORs in 0x1 to give 0x3; either
			// way the 0x3 mask is nonzero and the text is written once.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textJavaLangString);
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
