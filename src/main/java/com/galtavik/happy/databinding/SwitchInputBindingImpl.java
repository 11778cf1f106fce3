/*
 * Binds the input bar layout, which has no variables. The constructor maps the view tree once,
 * hands five views to SwitchInputBinding and keeps the ConstraintLayout from slot 0 separately as
 * rootLayout. After that, the dirty flag only records whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.hoogo.hoogo.R;
import com.galtavik.happy.utility.SwitchButton;

public final class SwitchInputBindingImpl extends SwitchInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 5 are found by id and hold, in slot order, the divider, root, toggle, input
        // and send button; mapBindings is sized 6 so that slot 0 can hold the outer layout.
        sViewsWithIds.put(R.id.a5n, 1);
        sViewsWithIds.put(R.id.en, 2);
        sViewsWithIds.put(R.id.x1, 3);
        sViewsWithIds.put(R.id.ik, 4);
        sViewsWithIds.put(R.id.ks, 5);
    }

    public SwitchInputBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SwitchInputBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2], (EditText) bindings[4], (ImageButton) bindings[5], (SwitchButton) bindings[3], (View) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without being stored, since the layout has no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
