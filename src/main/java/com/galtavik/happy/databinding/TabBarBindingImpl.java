/*
 * Binds the tab bar layout. mapBindings fills a ten-slot array with the root linear layout and
 * nine identified views, and the private constructor casts them into the base fields. Nothing is
 * data-bound, so executeBindings only clears the pending flag that invalidateAll set, and
 * hasPendingBindings reports whether that flag is still nonzero.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class TabBarBindingImpl extends TabBarBinding {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 1, so a rebind is pending
     * from the start.
     */
    private long dirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 0 is kept for the root, so these IDs fill slots 1 to 9.
        sparseIntArray.put(R.id.pb, 1);
        viewsWithIds.put(R.id.v3, 2);
        viewsWithIds.put(R.id.pc, 3);
        viewsWithIds.put(R.id.v4, 4);
        viewsWithIds.put(R.id.j2, 5);
        viewsWithIds.put(R.id.a1e, 6);
        viewsWithIds.put(R.id.a0x, 7);
        viewsWithIds.put(R.id.pd, 8);
        viewsWithIds.put(R.id.v5, 9);
    }

    public TabBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedBindings, viewsWithIds));
    }

    private TabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order. For example, tabOne is slot 1 and its radio
        // slot 2, while tabThree is slot 8 and its radio slot 9; slot 5 is the frame.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[9], (TextView) bindings[7], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
