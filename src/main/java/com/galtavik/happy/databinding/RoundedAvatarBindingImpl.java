/*
 * Binds an avatar row: the avatar view loads the partner avatar URL from LiveHelper through
 * ImageBindingAdapter, and a badge image sits under the same LinearLayout root. The load runs only
 * in a pass where bit 1 is set, and only invalidateAll sets it. The image is therefore fetched
 * once after construction and again after each full invalidation, reading the URL at that moment.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class RoundedAvatarBindingImpl extends RoundedAvatarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout root;

    static {
        // Only the badge is looked up by id, in slot 2; the avatar in slot 1 is located through
        // its binding tag, which the constructor clears.
        sViewsWithIds.put(R.id.mu, 2);
    }

    public RoundedAvatarBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RoundedAvatarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RoundedImageView) bindings[1], (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 72 stores the text and returns true, and other ids return false. No dirty bit is set
        // and no rebind is requested, and executeBindings does not read mText.
        if (72 == variableId) {
            this.mText = (String) variable;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, LiveHelper.getPartnerAvatarUrl());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
