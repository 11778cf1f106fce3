/*
 * Binds a layout with no variables that holds a StateAnimatorButton. Three ids map to slots 1 to
 * 3, and the constructor casts them into the superclass fields. One dirty flag tracks pending
 * rebinds through invalidateAll(), executeBindings() and hasPendingBindings().
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public final class StateButtonBindingImpl extends StateButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.hj, 1);
        sViewsWithIds.put(R.id.a45, 2);
        // The constructor reads these out of order: slot 3 is the button, slot 1 the LinearLayout
        // and slot 2 the label.
        sViewsWithIds.put(R.id.dd, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public StateButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 is root slot 0 plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StateButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StateAnimatorButton) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
        // All bits start set, so hasPendingBindings() reports pending work before invalidateAll() runs.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag() attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single flag bit is set by invalidateAll() and cleared by executeBindings(). No view is written in between.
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
        // Every variable id is reported as set, even though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always reports that nothing changed.
        return false;
    }
}
