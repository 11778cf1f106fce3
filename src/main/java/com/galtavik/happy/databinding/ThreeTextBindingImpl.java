/*
 * Binds a layout with no variables. Three ids map to slots 1 to 3, and the constructor hands them
 * to the superclass in reverse. One dirty flag holds all the binding's state: invalidateAll() sets
 * it, executeBindings() clears it and hasPendingBindings() reads it.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ThreeTextBindingImpl extends ThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.a45, 1);
        sViewsWithIds.put(R.id.a1g, 2);
        // The id mapped to slot 1 ends up as closeButton, and the one mapped to slot 3 as
        // titleText.
        sViewsWithIds.put(R.id.a1a, 3);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ThreeTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 is root slot 0 plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: title is slot 3, confirm button slot 2 and close button slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // -1 sets every bit, so work is pending before invalidateAll() narrows the flag to 1.
        dirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One flag bit; executeBindings() only clears it and writes no view.
            dirtyFlags = 1;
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
        // Every id is reported as set, even though no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
