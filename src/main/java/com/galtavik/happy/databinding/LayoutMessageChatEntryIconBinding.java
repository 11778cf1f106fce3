/*
 * Binding that attaches a click handler to the ChatEntryView. mapBindings fills four slots, two of
 * them through sViewsWithIds, and the root ConstraintLayout is passed as both rootLayout and
 * entryRoot. setClickHandler stores the handler under variable id 24 and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then applies
 * the handler if either bit was set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.activities.view.ChatEntryView;

public final class LayoutMessageChatEntryIconBinding extends EntryLayoutWithTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* dirty flags
        0x1L: clickHandler
        0x2L: full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Views with id eh fill slot 2, the frame container, and views with id eg fill slot 3, the
        // title text.
        sViewsWithIds.put(R.id.eh, 2);
        sViewsWithIds.put(R.id.eg, 3);
    }

    public LayoutMessageChatEntryIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMessageChatEntryIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChatEntryView) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[0] // the entry the presenter adds to its parent: the inflated root
        );
        // Only slots 1 and 0 have their tags cleared; the views mapped by id in slots 2 and 3 are
        // left alone.
        this.entryView.setTag(null);
        this.rootLayout.setTag(null);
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
        if (24 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change to id 24 before the rebind is
        // scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setClickHandler call made while
        // views update leaves new work behind instead of being lost. For example, invalidateAll
        // gives 0x2 and a later setClickHandler ORs in 0x1 to make 0x3; either bit passes the 0x3
        // mask.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            this.entryView.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
