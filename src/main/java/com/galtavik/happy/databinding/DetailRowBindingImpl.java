/*
 * Binds the detail-row layout. mapBindings collects the root and three identified text views into
 * a four-slot array, and the private constructor casts each slot into its base field. With no
 * variables, a pending rebind is only a nonzero dirty flag, and executeBindings clears it without
 * touching any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class DetailRowBindingImpl extends DetailRowBinding {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Begins with every bit set, so a rebind is pending from the moment the object is built.
     * invalidateAll later narrows it to 1.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.wt, 1);
        viewsWithIds.put(R.id.wy, 2);
        viewsWithIds.put(R.id.ws, 3);
    }

    public DetailRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedBindings, viewsWithIds));
    }

    private DetailRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root row layout and slot 3 the title. The order follows viewsWithIds, not
        // the parameter list.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clears the tag that mapBindings used to identify the root.
        this.rowLayout.setTag(null);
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
