/*
 * Wires an inflated layout with a LinearLayout root to ListActionBinding. Five view ids map to
 * slots 1–5, mapBindings fills a six-slot array, and the constructor casts those slots into the
 * parent's fields. A single dirty flag tracks rebinds: it starts with every bit set, invalidateAll
 * narrows it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ListActionBindingImpl extends ListActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here do not follow field order. R.id.k8 is slot 1, which the constructor
        // passes as secondaryText, and R.id.k6 is slot 4, passed as recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.k8, 1);
        sViewsWithIds.put(R.id.k7, 2);
        sViewsWithIds.put(R.id.xl, 3);
        sViewsWithIds.put(R.id.k6, 4);
        sViewsWithIds.put(R.id.yt, 5);
    }
    // views
    private final LinearLayout mRootView;

    public ListActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot's view is not of the cast type, ClassCastException is thrown here, before any
        // tag is set.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[5]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
