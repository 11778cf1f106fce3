/*
 * Binds a chat header layout that has views but no variables. The constructor maps fourteen views,
 * passes thirteen of them to MessageChatLayoutBinding in the order that class expects, and keeps
 * the ConstraintLayout root for itself. The rebind cycle only sets and clears a dirty flag,
 * because executeBindings has no expressions to write to any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;

public final class ChatHeaderBinding4 extends MessageChatLayoutBinding{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout3;
	/**
	 * Starts with every bit set; the constructor's invalidateAll call replaces it with 1, the only
	 * bit this class uses.
	 */
	private long mDirtyFlags = 0-0x1;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.kd, 1);
		sViewsWithIds.put(R.id.ke, 2);
		sViewsWithIds.put(R.id.dx, 3);
		sViewsWithIds.put(R.id.a45, 4);
		sViewsWithIds.put(R.id.tr, 5);
		sViewsWithIds.put(R.id.d6, 6);
		sViewsWithIds.put(R.id.nb, 7);
		sViewsWithIds.put(R.id.a3_, 8);
		sViewsWithIds.put(R.id.hs, 9);
		sViewsWithIds.put(R.id.w6, 10);
		sViewsWithIds.put(R.id.w5, 11);
		sViewsWithIds.put(R.id.w1, 12);
		sViewsWithIds.put(R.id.w4, 13);
	}

	public ChatHeaderBinding4(final DataBindingComponent dataBindingComponent, final View view) {
		// mapBindings fills a 14-slot array: slot 0 is the root, and slots 1 to 13 are the views
		// whose ids are registered in sViewsWithIds under those indices.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, ChatHeaderBinding4.sIncludes, ChatHeaderBinding4.sViewsWithIds));
	}

	private ChatHeaderBinding4(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view, 0, (ConstraintLayout)array[6], (CardView)array[3], (View)array[9], (Space)array[1], (MessageChatHeader)array[2], (ImageView)array[7], (TextView)array[5], (TextView)array[12], (Group)array[13], (TextView)array[11], (TextView)array[10], (TextView)array[8], (TextView)array[4]);
		this.rootLayout3 = (ConstraintLayout) array[0];
		this.rootLayout3.setTag((Object)null);
		// setRootTag links the root view to this binding so the binding can later be found from
		// the view.
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void executeBindings() {
		// Only clears the flags under the lock, so hasPendingBindings reports false afterwards; no
		// view is touched.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	/**
	 * Accepts every variable id and ignores the value, reporting it as handled.
	 */
	public boolean setVariable(final int n, final Object o) {
		return true;
	}
}
