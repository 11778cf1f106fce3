/*
 * Resolves a LinearLayout-rooted layout with two buttons into TwoButtonBinding's fields and keeps
 * one dirty bit for rebinding. Construction maps and casts the views, then invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings clears the bit and sets nothing on the
 * buttons.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;

public final class TwoButtonBindingImpl extends TwoButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a1g, 1);
        sViewsWithIds.put(R.id.a1a, 2);
    }
    // views
    private final LinearLayout mRootView;

    public TwoButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, R.id.a1g at 1 and R.id.a1a at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is crossed: slot 2 (R.id.a1a) becomes positiveButton and slot 1 (R.id.a1g)
        // becomes negativeButton.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing them, so any earlier bits are replaced by the
        // single 0x1 bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field; with localFieldCount 0, nothing is observed that could
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
