/*
 * Binds the list page layout, casting a LinearLayout root and ten id-mapped views into
 * BaseListPageBinding's fields. The static table assigns slots 1–10, and the constructor reorders
 * them into the parent's parameter order, so slot 9 becomes nameText and slot 2 becomes titleText.
 * No variables or expressions are bound. One dirty bit records that a rebind was requested, and
 * executeBindings only clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ListPageBinding extends BaseListPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sViewsWithIds.put(R.id.mh, 1);
        sViewsWithIds.put(R.id.qt, 2);
        sViewsWithIds.put(R.id.ql, 3);
        sViewsWithIds.put(R.id.qs, 4);
        sViewsWithIds.put(R.id.qr, 5);
        sViewsWithIds.put(R.id.qq, 6);
        sViewsWithIds.put(R.id.qn, 7);
        sViewsWithIds.put(R.id.qo, 8);
        sViewsWithIds.put(R.id.qm, 9);
        sViewsWithIds.put(R.id.qp, 10);
    }

    public ListPageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the ten mapped ids plus the root at slot 0; the count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three TextViews and three ImageViews are passed by position, so swapping two slots of
        // the same type compiles but wires the wrong views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7]
                , (View) bindings[8], (RecyclerView) bindings[10], (ImageView) bindings[6], (ProgressBar) bindings[5],
                (ImageView) bindings[4], (TextView) bindings[2]);
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the binding reports pending work until its
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every field id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
