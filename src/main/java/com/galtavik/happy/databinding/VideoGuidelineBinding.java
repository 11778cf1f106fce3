/*
 * Concrete binding for the video layout with a ConstraintLayout root. The constructor maps nine
 * views and passes eight of them to VideoGuidelineBaseBinding in the order it expects, keeping the
 * root for itself. No expressions are bound, so the rebind cycle only sets the dirty flag to 1 and
 * clears it again.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.NoFocusScrollView;
import com.galtavik.happy.ui.widgets.VideoView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class VideoGuidelineBinding extends VideoGuidelineBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;
	/**
	 * All bits are set until invalidateAll, called from the constructor, replaces the value with
	 * 1.
	 */
	private long mDirtyFlags = 0-0x1;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.me, 1);
		sViewsWithIds.put(R.id.a5y, 2);
		sViewsWithIds.put(R.id.nd, 3);
		sViewsWithIds.put(R.id.zb, 4);
		sViewsWithIds.put(R.id.iz, 5);
		sViewsWithIds.put(R.id.m9, 6);
		sViewsWithIds.put(R.id.nw, 7);
		sViewsWithIds.put(R.id.kb, 8);
	}

	public VideoGuidelineBinding(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, VideoGuidelineBinding.sIncludes, VideoGuidelineBinding.sViewsWithIds));
	}

	private VideoGuidelineBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		// Slots map to fields as container 5, guideline 8, avatar 6, cover 1, thumbnail 3, play
		// icon 7, scroll view 4 and video view 2, following the indices in sViewsWithIds.
		super(dataBindingComponent, view, 0, (FrameLayout)array[5], (Guideline)array[8], (RoundedImageView)array[6], (ImageView)array[1], (ImageView)array[3], (ImageView)array[7], (NoFocusScrollView)array[4], (VideoView)array[2]);
		this.rootLayout = (ConstraintLayout) array[0];
		this.rootLayout.setTag((Object)null);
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
		// Clears pending state under the lock without touching any view.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	/**
	 * Accepts any variable id and ignores the value.
	 */
	public boolean setVariable(final int n, final Object o) {
		return true;
	}
}
