/*
 * Binds one conversation row: it maps ten view slots, stores the Conversation set under variable
 * id 41 and, on each rebind, shows or hides the badge from that conversation's unread count. Dirty
 * bit 1 marks a new conversation and bit 2 a full invalidation. setVariable and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the bits under the lock before it
 * touches any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ConversationItemBinding extends ConversationItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 2 to 9 come from this table; mapBindings finds slot 0 (the root container) and
        // slot 1 (the badge) without it.
        viewIds.put(R.id.kv, 2);
        viewIds.put(R.id.nn, 3);
        viewIds.put(R.id.a6x, 4);
        viewIds.put(R.id.a5k, 5);
        viewIds.put(R.id.a1f, 6);
        viewIds.put(R.id.og, 7);
        viewIds.put(R.id.rr, 8);
        viewIds.put(R.id.a3i, 9);
    }

    public ConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private ConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes badge, the only view that executeBindings changes.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RoundedImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[5], (ImageView) bindings[4]);
        this.container.setTag(null);
        // Clears the tag that mapBindings used to find the badge.
        this.badge.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        if (41 == variableId) {
            this.conversation = (Conversation) variable;
            synchronized (this) {
                // Bit 1 marks the conversation as changed; OR keeps any bits that are already
                // pending.
                this.mDirtyFlags |= 1;
            }
            // Tells observers of this binding that property 41 changed before the rebind is
            // scheduled.
            notifyPropertyChanged(41);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long conversationsUnreadCount;
        int conversationUnreadCount;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs meanwhile sets
            // fresh bits for the next pass instead of losing them.
            conversationsUnreadCount = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Conversation conversation = this.conversation;
        int badgeViewVISIBLE = 0;
        // Mask 3 covers both the conversation bit and the invalidation bit, so either one makes
        // the badge be recomputed.
        long conversationDirty = conversationsUnreadCount & 3;
        if (conversationDirty != 0) {
            // A null conversation counts as zero unread, so the badge is hidden.
            conversationUnreadCount = conversation != null ? conversation.unreadCount : 0;
            boolean conversationUnreadCountEq0 = conversationUnreadCount == 0;
            if (conversationDirty != 0) {
                if (conversationUnreadCountEq0) {
                    conversationsUnreadCount |= 8;
                    conversationsUnreadCount |= 8;
                } else {
                    conversationsUnreadCount |= 4;
                    conversationsUnreadCount |= 4;
                }
            }
            // no unread messages: badge becomes INVISIBLE
            if (conversationUnreadCountEq0) {
                badgeViewVISIBLE = 4;
            }
        }
        // Example: unreadCount 5 leaves badgeViewVISIBLE at 0 (View.VISIBLE). An unreadCount of 0,
        // or no conversation, sets it to 4 (View.INVISIBLE), which keeps the badge's space in the
        // layout.
        if ((3 & conversationsUnreadCount) != 0) {
            this.badge.setVisibility(badgeViewVISIBLE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
