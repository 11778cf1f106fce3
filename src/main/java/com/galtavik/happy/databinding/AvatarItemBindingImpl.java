/*
 * Fills an avatar chat item from shared chat state, not from its own item. On a full rebind it
 * takes the profile of ChatManager's primary conversation, loads that profile's avatar URL into
 * the avatar view, and sets the container background by layout direction. One long, dirtyFlags,
 * guarded by synchronizing on this, records what needs rebinding. invalidateAll sets bit 4 and
 * requestRebind schedules the pass. executeBindings snapshots and clears the flags before it
 * touches any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;

public final class AvatarItemBindingImpl extends AvatarItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id to their slots: R.id.a5q to slot 3 (badge) and R.id.va to
     * slot 4 (nameText).
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a5q, 3);
        sViewsWithIds.put(R.id.va, 4);
    }

    public AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the root: slot 0 is the root FrameLayout, 1 the
        // avatar, 2 the container, plus the id-mapped slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,  (TextView) bindings[4],  (RoundedImageView) bindings[1],  (ImageView) bindings[3],  (LinearLayout) bindings[2]);
        // All bits are set while construction runs, and invalidateAll below narrows this to bit 4.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tags of the slots not listed in sViewsWithIds (0, 1 and 2), while the
        // id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit executeBindings tests, so setting it is what makes the next
            // pass reload the avatar and the background.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Accepts only variable id 32 and returns false for any other id. The value is cast to
        // TimedMessage, so any other type throws ClassCastException.
        if (32 == variableId) {
            this.item = (TimedMessage) variable;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot (localFieldCount is 1) and is treated as a
        // UserProfile; other slots report no change.
        switch (localFieldId) {
            case 0:
                return markProfileDirty((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    private boolean markProfileDirty(UserProfile profile, int fieldId) {
        // Only fieldId 0 counts: it sets bit 1 and returns true. Any other fieldId returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String avatarUrl = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set while the views are being updated
            // stays pending for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The bits OR-ed in below (8 to 256) go only into the local copy, because the field was
        // already cleared above.
        if ((dirtyFlags & 4) != 0) {
            if ((dirtyFlags & 4) != 0) {
                if (ChatManager.getInstance().primaryConversation == null) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 4) != 0) {
                if (AppUtils.isRtl()) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 4) != 0) {
                if (ChatManager.getInstance().primaryConversation == null || ChatManager.getInstance().primaryConversation.profile == null) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        if ((dirtyFlags & 4) != 0) {
            UserProfile profile = null;
            // If either step is null (no conversation, or no profile), profile and avatarUrl stay
            // null, and loadAvatar is still called with null.
            if (!(ChatManager.getInstance().primaryConversation == null || ChatManager.getInstance().primaryConversation.profile == null)) {
                profile = ChatManager.getInstance().primaryConversation.profile;
            }
            if (profile != null) {
                avatarUrl = profile.getAvatarUrl();
            }
            ImageBindingAdapter.loadAvatar(this.avatar, avatarUrl);
            // Uses R.drawable.yx when AppUtils.isRtl() is true and R.drawable.yu otherwise,
            // checked again on each full rebind.
            ViewBindingAdapter.setBackground(this.container, getDrawableFromResource(this.container, AppUtils.isRtl() ? (int) R.drawable.yx : R.drawable.yu));
        }
    }
}
