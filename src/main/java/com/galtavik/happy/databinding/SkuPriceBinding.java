/*
 * Binds a SKU price layout with a ConstraintLayout root and one variable. The public constructor
 * maps six slots; the private one passes slots 1 to 5 to the parent's badge, price, name, skuFlag
 * and description fields and keeps slot 0 as root. setVariable takes only id 52 and stores its
 * Integer in boundVariableId, while the dirty flags just record whether a rebind is pending.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.SkuItemFlagView;

@SuppressWarnings("unused")
public final class SkuPriceBinding extends AbstractSkuPriceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Traced through the constructor: R.id.a2q feeds badge (slot 1), R.id.a2p price (2), R.id.oy
     * name (3), R.id.m0 skuFlag (4) and R.id.ty description (5).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a2q, 1);
        sViewsWithIds.put(R.id.a2p, 2);
        sViewsWithIds.put(R.id.oy, 3);
        sViewsWithIds.put(R.id.m0, 4);
        sViewsWithIds.put(R.id.ty, 5);
    }

    private final ConstraintLayout root;

    /**
     * Starts with all bits set, so a pass counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public SkuPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SkuPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkuItemFlagView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2. Any non-zero value keeps hasPendingBindings() returning true.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 52 unboxes the value into boundVariableId, so null or a non-Integer throws; every
        // other id returns false and leaves the field alone.
        if (52 == variableId) {
            boundVariableId = (Integer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This clears all flags, so hasPendingBindings() returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
