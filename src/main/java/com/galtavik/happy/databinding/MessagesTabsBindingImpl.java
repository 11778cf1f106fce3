/*
 * Binds the messages tabs layout. It locates the panel, tab strip and pager by id, keeps the frame
 * root privately and passes the three views to the parent. There are no variables, so the single
 * dirty bit 0x1 only records an invalidation, and executeBindings clears it. hasPendingBindings is
 * therefore true from construction until the first pass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.messages.MessagesViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public final class MessagesTabsBindingImpl extends MessagesTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the tab strip, slot 2 the pager and slot 3 the panel; the constructor's
        // casts read them back by these numbers.
        sViewsWithIds.put(R.id.rq, 1);
        sViewsWithIds.put(R.id.rt, 2);
        sViewsWithIds.put(R.id.pt, 3);
    }
    // views
    private final FrameLayout rootFrame;

    public MessagesTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, with the frame root in slot 0 and no id entry for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessagesTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (SlidingTabLayout) bindings[1]
            , (MessagesViewPager) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the root, the one view outside the id map, gets a null tag.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because, with no variables, a pass only needs to know that
            // one was requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; any id and value are reported as set and ignored.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // A pass does no view work and only resets the mask, so hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
