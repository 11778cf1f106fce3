/*
 * Binds the searchable list layout to the four views of AbstractRecyclerBinding. mapBindings fills
 * a five-slot array from sViewsWithIds. The private constructor casts the slots to fields, clears
 * the root LinearLayout's tag, attaches this binding and marks it dirty. With no variables,
 * executeBindings only resets the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class RecyclerBinding extends AbstractRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these four ids take slots 1 to 4. The same ids feed the same
        // fields in CityBinding, at other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e6, 1);
        sViewsWithIds.put(R.id.pm, 2);
        sViewsWithIds.put(R.id.a1p, 3);
        sViewsWithIds.put(R.id.ta, 4);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText comes from slot 3 (a1p) and recyclerView from slot 4 (ta), which crosses the
        // parameter order.
        super(bindingComponent, root, 0, (ClearEditText) bindings[1], (LinearLayout) bindings[2],
                (OneRecyclerView) bindings[4], (TextView) bindings[3]);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any earlier flags are replaced by this single bit.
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
