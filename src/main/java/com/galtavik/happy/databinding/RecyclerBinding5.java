/*
 * Holds references to a layout's container, RecyclerView, title and divider, and binds no data to
 * them. The views are found by id through the static viewsWithIds table and passed to
 * RecyclerBindingBase. invalidateAll() marks a pending rebind, and executeBindings() just resets
 * the mark. setVariable returns true for any id without storing anything, and onFieldChange
 * returns false for every change.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class RecyclerBinding5 extends RecyclerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout root;
    /**
     * The bits only record whether a rebind is pending. executeBindings() applies nothing to the views.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps four view ids to slots 1 to 4 of the mapBindings array. Slot 0 is the root, whose
        // tag the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.a5n, 1);
        viewsWithIds.put(R.id.pl, 2);
        viewsWithIds.put(R.id.vj, 3);
        viewsWithIds.put(R.id.a1f, 4);
    }

    public RecyclerBinding5(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private RecyclerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 goes to container, 3 to recyclerView, 4
        // to title and 1 to divider. Changing the table above requires changing these indexes to
        // match.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, so hasPendingBindings() reports no pending changes afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
