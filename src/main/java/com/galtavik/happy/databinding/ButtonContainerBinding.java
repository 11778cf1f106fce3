/*
 * Binds a layout whose root is a LinearLayout container holding one button found by id. No data
 * values are bound, so each rebind only clears the pending flag. Construction maps the views, tags
 * the root with this binding and schedules one initial pass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;

public final class ButtonContainerBinding extends ButtonContainerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Puts the button at slot 1 of the mapped array; slot 0 is the root container.
        viewsWithIds.put(R.id.ge, 1);
    }

    public ButtonContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes,
                viewsWithIds));
    }

    private ButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 1 and the container from slot 0, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[0]);
        this.container.setTag(null);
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
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
