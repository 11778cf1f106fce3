/*
 * Binds the match tabs layout. It locates the tab strip and pager by id, keeps the constraint root
 * privately and passes the other two views to the parent. There are no variables, so the single
 * dirty bit 0x1 only records that an invalidation happened, and executeBindings simply clears it.
 * As a result, hasPendingBindings reports true from construction until the first pass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.match.MatchViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public final class MatchTabsBindingImpl extends MatchTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the pager and slot 2 the tab strip; the casts in the private constructor
        // depend on this numbering.
        sViewsWithIds.put(R.id.rd, 1);
        sViewsWithIds.put(R.id.rc, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public MatchTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, with the constraint root in slot 0, found without an id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MatchTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[2]
            , (MatchViewPager) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the bit and requests a rebind so that the first pass runs and clears the pending
        // state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is no view work to do, so a pass only resets the mask, which lets
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
