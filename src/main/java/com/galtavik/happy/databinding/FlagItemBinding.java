/*
 * Binds a flag-item layout and carries one variable, selectedIndex, through setVariable into the
 * base class. The public constructor has mapBindings gather the root and five id-mapped views into
 * a six-slot array. The private constructor casts them, retags the root and requests a rebind. A
 * dirty-flag word under the instance lock is set to 0x2 by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.SkuItemFlagView;

public final class FlagItemBinding extends FlagItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mi, 1);
        sViewsWithIds.put(R.id.a1f, 2);
        sViewsWithIds.put(R.id.w7, 3);
        sViewsWithIds.put(R.id.m0, 4);
        sViewsWithIds.put(R.id.ty, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 3 stores the value. A non-Integer throws ClassCastException, and null throws
            // NullPointerException when unboxed into the int field. Any other id returns false.
            case 3 :
                selectedIndex = (Integer) variable;
                return true;
        }
        return false;
    }

    public FlagItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SkuItemFlagView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is 0x2 rather than 0x1; hasPendingBindings only tests for non-zero, so
                // either marks the binding pending.
                mDirtyFlags = 0x2;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
