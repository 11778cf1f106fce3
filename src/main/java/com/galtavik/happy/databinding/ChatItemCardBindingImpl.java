/*
 * Fills a chat card from a LinkMessage: the title text gets item.title, the subtitle text gets
 * item.link, and the container background picks one of two drawables by layout direction.
 * setVariable stores the item and marks bit 0x1, and invalidateAll marks 0x2. executeBindings
 * takes and clears the flags under the lock, then redraws only what those bits call for.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;

public final class ChatItemCardBindingImpl extends ChatItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views located by id fill slots 4 to 7, after the root and the three tagged views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.a5j, 4);
        sViewsWithIds.put(R.id.r1, 5);
        sViewsWithIds.put(R.id.rp, 6);
        sViewsWithIds.put(R.id.r0, 7);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ChatItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root plus the container, subtitle and title views are the tagged slots 0 to 3; the
        // label, divider, footer and avatar come from the id table.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (RoundedImageView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 32 is the only variable accepted; any other id returns false so the caller knows it
        // was not applied.
        if (32 == variableId) {
            this.mItem = (LinkMessage) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made while binding set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkMessage item = mItem;
        if ((dirtyFlags & 0x2L) != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        String itemA = null;
        String itemB;
        // Mask 0x3 means the item changed or a full rebind is due; with a null item both texts are
        // set to null, which clears them.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemA = item.title;
            itemB = item.link;
        }
        else {
            itemB = null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind: AppUtils.isRtl() selects the first drawable, otherwise
            // the second, so a change of direction needs invalidateAll to take effect.
            ViewBindingAdapter.setBackground(this.containerLayout, AppUtils.isRtl() ? getDrawableFromResource(this.containerLayout, R.drawable.yx) : getDrawableFromResource(this.containerLayout, R.drawable.yu));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemA);
            TextViewBindingAdapter.setText(this.subtitleText, itemB);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
