/*
 * Binds the city-screen layout to the views declared by AbstractCityBinding. mapBindings gathers
 * the views into an array using sViewsWithIds. The private constructor casts each slot to its
 * field, clears the root's tag, attaches this binding to the root and calls invalidateAll. With no
 * variables or observed fields, executeBindings only resets the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.CityGroupView;
import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class CityBinding extends AbstractCityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is taken by the root, so these six ids fill slots 1 to 6. The ids e6, pm, a1p and
        // ta map to the same fields as in RecyclerBinding, though at different slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0h, 1);
        sViewsWithIds.put(R.id.e6, 2);
        sViewsWithIds.put(R.id.pm, 3);
        sViewsWithIds.put(R.id.a1p, 4);
        sViewsWithIds.put(R.id.e7, 5);
        sViewsWithIds.put(R.id.ta, 6);
    }

    /**
     * Starts nonzero, but invalidateAll in the constructor overwrites it with 0x1 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public CityBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the view with id a0h is in slot 1 and becomes toolbar, and ta in slot 6
        // becomes recyclerView.
        super(bindingComponent, root, 0, (ClearEditText) bindings[2], (CityGroupView) bindings[5],
                (LinearLayout) bindings[3], (OneRecyclerView) bindings[6], (Toolbar) bindings[1],
                (TextView) bindings[4]);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id but stores nothing, so no variable leads to a rebind here.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
