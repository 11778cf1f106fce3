/*
 * Binds a SKU item layout with a RelativeLayout root and one variable. mapBindings fills seven
 * slots; the private constructor hands slots 1 to 6 to the parent's fields and keeps slot 0 as
 * root. setVariable accepts only id 3 and stores its Integer in boundVariableId. invalidateAll
 * requests a rebind, and executeBindings clears all flags without writing to any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.SkuItemFlagView;

@SuppressWarnings("unused")
public final class SkuItemFlagBinding extends AbstractSkuItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot mapping traced through the constructor: R.id.pl to 1 (container), R.id.mi to 2 (icon),
     * R.id.a1f to 3 (price), R.id.ty to 4 (title), R.id.m0 to 5 (skuFlag), R.id.w7 to 6
     * (subtitle).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pl, 1);
        sViewsWithIds.put(R.id.mi, 2);
        sViewsWithIds.put(R.id.a1f, 3);
        sViewsWithIds.put(R.id.ty, 4);
        sViewsWithIds.put(R.id.m0, 5);
        sViewsWithIds.put(R.id.w7, 6);
    }

    private final RelativeLayout root;

    private long mDirtyFlags = -1L;

    public SkuItemFlagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SkuItemFlagBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkuItemFlagView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than 0x1. Any non-zero value still makes hasPendingBindings() return true.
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
        // For id 3 the value is unboxed to int, so a null or non-Integer value throws; any other
        // id is refused with false.
        if (3 == variableId) {
            boundVariableId = (Integer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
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
