/*
 * Binds a MessageAction's label into the row's text view. setItem stores the item, marks bit 0
 * dirty and asks for a rebind. executeBindings later takes and clears the flags, and writes the
 * label when bit 0 or bit 1 is set. After construction, every read and change of the flags happens
 * under the instance lock, because callers and the bind pass share them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.action.MessageAction;

public final class ChatItemBindingImpl extends ChatItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0 marks a new item and bit 1 a full invalidation. Starting at -1 makes
     * hasPendingBindings report true before the first bind.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public ChatItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are needed: index 0 is the root FrameLayout and index 1 the text view. Both
        // are found by binding tags, since no ids are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Clears the binding tags on the mapped views, records this binding on the root and
        // schedules the first full bind.
        this.text.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        switch (variableId) {
            // Only this id is accepted; any other id returns false and leaves the item unchanged.
            case 18:
                setItem((MessageAction) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setItem( MessageAction Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setItem arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageAction item = this.item;
        String label = null;

        // Mask 3 covers both bits, and every case passes. After setItem the flags are 1, or 3 if a
        // full invalidation is still pending; after invalidateAll they are 2. A null item leaves
        // the label null, and that null is still handed to the text view.
        if ((dirtyFlags & 3) != 0) {
            if(item != null)
                label = item.getLabel();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, label);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
