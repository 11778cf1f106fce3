/*
 * Holds the views of a button layout under a FrameLayout root (a StateAnimatorButton, an icon, a
 * title and a subtitle) and binds no data to them. The views are found by id through viewsWithIds
 * and handed to StateButtonBindingBase. invalidateAll() sets one pending bit and schedules a
 * rebind, and executeBindings() only clears it. setVariable returns true for any id and stores
 * nothing, and onFieldChange returns false.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public final class StateButtonBinding2 extends StateButtonBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout root;
    private long dirtyFlags = -1L;

    static {
        // Four ids map to slots 1 to 4, and slot 0 is the FrameLayout root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.a3p, 1);
        viewsWithIds.put(R.id.mi, 2);
        viewsWithIds.put(R.id.a1f, 3);
        viewsWithIds.put(R.id.de, 4);
    }

    public StateButtonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private StateButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to button, 2 to icon, 3 to title and 1 to subtitle, so the slot numbers in
        // the table above must stay in step with this order.
        super(bindingComponent, root, 0
                , (StateAnimatorButton) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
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
            // Only clears the pending flag, so hasPendingBindings() reports no pending changes afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
