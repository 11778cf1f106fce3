/*
 * Resolves a RelativeLayout-rooted layout into a SaveMoneyBinding: three ids map to slots 1
 * through 3, which become saveMoneyView, titleView and priceView, and slot 0 is the root.
 * Construction tags the root and calls invalidateAll, so one rebind is pending. executeBindings
 * only clears the dirty flag and writes nothing to the views. hasPendingBindings reads the same
 * flag, and every later update to it runs under the instance lock.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.vip.SaveMoneyView;

public final class SaveMoneyBindingImpl extends SaveMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.y2, 1);
        sViewsWithIds.put(R.id.a2q, 2);
        sViewsWithIds.put(R.id.a3t, 3);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public SaveMoneyBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SaveMoneyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (SaveMoneyView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Returns true for any id while storing nothing, since executeBindings uses no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with zero observed fields, no change can request a rebind.
        return false;
    }

}
