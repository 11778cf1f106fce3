/*
 * Binds a layout with a LinearLayout root holding a TextView and a Button, and no variables.
 * mapBindings fills three slots. The Button (slot 2) and the TextView (slot 1) go to
 * BaseButtonTextBinding, and the root stays here. invalidateAll sets one dirty bit, which
 * executeBindings clears without touching any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class LinearButtonTextBinding extends BaseButtonTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        // The TextView id maps to slot 1 and the Button id to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.a44, 1);
        sViewsWithIds.put(R.id.dg, 2);
    }

    public LinearButtonTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinearButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the Button first, so slot 2 comes before slot 1 here.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id with true; no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the bit that invalidateAll set; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
