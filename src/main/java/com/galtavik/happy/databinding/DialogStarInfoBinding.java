/*
 * Binds layout dialog_star_info to ConfirmDialogBinding's eleven views in the same slot order as
 * DialogReminderWhiteBinding, with the root at slot 0 and the rest at slots 1 to 10. It holds no
 * variables and observes no fields, so its rebinding cycle only sets and clears a dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout/dialog_star_info. Its views are found by their binding_N tags.
 */
public final class DialogStarInfoBinding extends ConfirmDialogBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so the binding is pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogStarInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, matching the eleven view parameters of ConfirmDialogBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogStarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]);
        // Each slot must hold a view, because a null one throws here; clearing drops the binding_N
        // tags once the lookup has used them.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Refuses every variable id with false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * localFieldCount is 0, so no field is observed and every change notice is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
