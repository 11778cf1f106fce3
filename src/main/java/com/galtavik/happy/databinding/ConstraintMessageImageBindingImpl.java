/*
 * Concrete binding for the constraint image message layout. Each setter records a dirty bit and
 * asks for a rebind; executeBindings later takes and clears those bits and updates only the views
 * they cover. On a full rebind the container gets a background chosen by layout direction. The
 * message item's name feeds an image load into avatarView, and the nickname feeds an avatar load
 * into imageView.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.utility.AppUtils;

public final class ConstraintMessageImageBindingImpl extends ConstraintMessageImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two views found by id rather than by tag land in slots 4 and 5 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.xo, 4);
        sViewsWithIds.put(R.id.a26, 5);
    }

    private final FrameLayout rootLayout;
    /**
     * Dirty bits: 0x1 nickname, 0x2 message item, 0x4 full rebind. The field starts with every bit
     * set, but the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ConstraintMessageImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the inflated root, and the private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConstraintMessageImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.galtavik.happy.ui.widgets.drawable.RoundedImageView) bindings[3]
        );
        // Slots 0 to 3 are located through layout tags, so those tags are cleared once mapped; the
        // two id-mapped views keep theirs.
        this.container.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show a state before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full pass: it matches both the 0x6 item mask and the 0x5
            // nickname mask in executeBindings, and it also triggers the background step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a rebind was requested that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 51 routes to the nickname setter and id 32 to the item setter; any other id returns
        // false so the caller knows this layout does not declare it.
        if (51 == variableId) {
            setNickname((String) variable);
        } else if (32 == variableId) {
            setMessageItem((TranslatableMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNickname(String Nickname) {
        this.nickname = Nickname;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the bits,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setMessageItem(TranslatableMessage MessageItem) {
        this.messageItem = MessageItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so setters running after this point
            // set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickname = this.nickname;
        java.lang.String messageItemName = null;
        TranslatableMessage messageItem = this.messageItem;

        long dirtyFlagsInit = dirtyFlags & 0x4L;
        if (dirtyFlagsInit != 0 && dirtyFlagsInit != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Item work runs on bit 0x2 or 0x4. For example, after only setNickname the flags are 0x1,
        // so 0x6 & 0x1 is 0 and the image load is skipped, while the 0x5 mask still reloads the
        // avatar.
        long dirtyFlagsItem = 0x6L & dirtyFlags;
        // With a null item the name stays null, and that null is still passed to the image load
        // below.
        if (dirtyFlagsItem != 0 && messageItem != null) {
            // read messageItem.name
            messageItemName = messageItem.name;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background is set only on a full rebind, so a later change of layout direction
            // shows only after invalidateAll.
            ViewBindingAdapter.setBackground(container, getDrawableFromResource(container, AppUtils.isRtl() ? R.drawable.z0 : R.drawable.yz));
        }
        if (dirtyFlagsItem != 0) {
            ImageBindingAdapter.loadMediaImage(avatarView, messageItemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for bit 0x1 or 0x4, so setting only the message item (0x2) leaves this image
            // untouched.
            ImageBindingAdapter.loadAvatar(imageView, nickname);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (it passes 0 up), so it reports every field
        // change as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
