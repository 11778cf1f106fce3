/*
 * Binds the SkuDetail layout and accepts two variables, selectedIndex and selected, through
 * setVariable into SkuDetailBindingBase. mapBindings fills nine slots, the root plus eight mapped
 * ids. The private constructor casts them in the base's parameter order, keeps the root frame,
 * retags the root and calls invalidateAll. A dirty-flag word under the instance lock is set to 0x4
 * there, tested by hasPendingBindings and cleared by executeBindings, which writes no view from
 * the stored variables.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.SkuItemFlagView;

public final class SkuDetailBinding extends SkuDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gm, 1);
        sViewsWithIds.put(R.id.l0, 2);
        sViewsWithIds.put(R.id.ey, 3);
        sViewsWithIds.put(R.id.eu, 4);
        sViewsWithIds.put(R.id.k2, 5);
        sViewsWithIds.put(R.id.w7, 6);
        sViewsWithIds.put(R.id.ty, 7);
        sViewsWithIds.put(R.id.m0, 8);
    }

    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 52 sets selectedIndex and id 61 sets selected. A value of the wrong type throws
            // ClassCastException, and null throws NullPointerException on unboxing. Other ids
            // return false. For example, setVariable(61, Boolean.TRUE) stores true and returns
            // true.
            case 52 :
                selectedIndex = (Integer) variable;
                return true;
            case 61 :
                selected = (Boolean) variable;
                return true;
        }
        return false;
    }

    public SkuDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SkuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: priceText 4, container 3, contentLayout 1, titleText 5, iconImage 2,
        // flagView 8, valueText 7, footerText 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (SkuItemFlagView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending, so 0x4 works the same as 0x1 for
                // hasPendingBindings.
                mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
