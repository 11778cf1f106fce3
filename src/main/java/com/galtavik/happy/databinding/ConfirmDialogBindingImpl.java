/*
 * Binds a dialog layout of one text view and two buttons, with no variables. Three ids map to
 * slots 1 to 3, and the constructor hands them on to the superclass. One dirty flag holds the
 * pending-rebind state, which invalidateAll() sets, executeBindings() clears and
 * hasPendingBindings() reads.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ConfirmDialogBindingImpl extends ButtonBarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.hi, 1);
        sViewsWithIds.put(R.id.hh, 2);
        // Slot 1 becomes the text view and slots 2 and 3 are the buttons, passed to the superclass
        // in the order 2, 1, 3.
        sViewsWithIds.put(R.id.hl, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ConfirmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 leaves room for root slot 0 and the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1], (Button) bindings[3]);
        // Every bit is set at first, so hasPendingBindings() reports pending work even before invalidateAll() runs.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag() links the root view to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This class uses only one flag bit. invalidateAll() sets it, and executeBindings() clears it without writing to
            // any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so field changes never dirty this binding.
        return false;
    }
}
