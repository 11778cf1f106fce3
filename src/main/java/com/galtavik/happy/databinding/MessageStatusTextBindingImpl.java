/*
 * Concrete binding for a layout holding a send-state view, a text view referred to as timeText and
 * a rounded image view referred to as avatar, using fields inherited from SendStateItemBinding.
 * Setting the text or the item marks a dirty bit and requests a rebind. executeBindings writes the
 * item's originalText into timeText and loads an avatar from the text string into avatar. On a
 * full rebind it gives timeText a background that depends on layout direction.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.utility.AppUtils;

public final class MessageStatusTextBindingImpl extends SendStateItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The send-state view is found by id and sits at slot 3 of the bindings array.
        sViewsWithIds.put(R.id.xo, 3);
    }

    private final FrameLayout container;
    /**
     * Bit 0x1 means the text changed, 0x2 the item, 0x4 a full rebind. The constructor sets it to
     * 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MessageStatusTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageStatusTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.galtavik.happy.ui.widgets.drawable.RoundedImageView) bindings[2]
        );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        // Slots 1 and 2 were located through tags, so their tags are cleared; the id-mapped view
        // keeps its tag.
        this.timeText.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (51 == variableId) {
            // Id 51 sets the text string that later drives the avatar load, not the text shown in
            // timeText.
            setText((String) variable);
        } else if (32 == variableId) {
            // The item is stored inline with bit 0x2, the same steps a setter would take.
            this.item = (TranslateMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String User) {
        // Flagging 0x1 means the next pass reloads only the avatar, since 0x6 & 0x1 is 0.
        this.text = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and reset atomically with respect to the setters' locked updates.
            mDirtyFlags = 0;
        }
        java.lang.String user = this.text;
        TranslateMessage item = this.item;
        java.lang.String itemOriginalText = null;

        long dirtyFlagsInit = dirtyFlags & 0x4L;
        if (dirtyFlagsInit != 0 && dirtyFlagsInit != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Covers bit 0x2 and the full-rebind bit 0x4, so the first pass after construction writes
        // timeText even with no item set.
        long dirtyFlagsItem = 0x6L & dirtyFlags;
        // With a null item, originalText is never read and null is written to timeText.
        if (dirtyFlagsItem != 0 && item != null) {
            // read item.originalText
            itemOriginalText = item.originalText;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background depends on direction and is applied to the text view itself, only
            // when bit 0x4 is present.
            ViewBindingAdapter.setBackground(timeText, getDrawableFromResource(timeText, AppUtils.isRtl() ? R.drawable.z1 : R.drawable.yy));
        }
        if (dirtyFlagsItem != 0) {
            TextViewBindingAdapter.setText(timeText, itemOriginalText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The stored text string is the avatar source. This runs for bit 0x1 or 0x4.
            ImageBindingAdapter.loadAvatar(avatar, user);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
