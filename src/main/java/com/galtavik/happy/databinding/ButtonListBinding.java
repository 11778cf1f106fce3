/*
 * Binds a layout made of a button, a list, a linear-layout container and two text views to the
 * fields of ListPanelBinding2, and evaluates no expressions. The public constructor has
 * mapBindings walk the view tree into a five-slot array. The private constructor casts each slot
 * into the base fields. invalidateAll then marks the single dirty bit, and executeBindings only
 * clears it, so the binding keeps view references and reports pending work until its first bind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ButtonListBinding extends ListPanelBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, with slot 0 being the
     * root container; the value 5 passed below must cover the highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.a45, 1);
        sViewsWithIds.put(R.id.qu, 2);
        sViewsWithIds.put(R.id.a2b, 3);
        sViewsWithIds.put(R.id.dh, 4);
    }
    public ButtonListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (ListView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the layout tag left on the root container; setRootTag then attaches this binding
        // to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit stands for "bind everything"; it replaces the initial -1 set on the
            // field.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted even though this layout declares none and nothing
        // is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
