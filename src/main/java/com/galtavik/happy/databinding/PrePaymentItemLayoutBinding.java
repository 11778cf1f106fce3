/*
 * Binds one payment-row layout: a LinearLayout root and six views passed to PaymentItemBinding in
 * slot order. It holds no variables, and its binding pass only clears the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout/pre_payment_item_layout. Its views are found by their binding_N tags.
 */
public final class PrePaymentItemLayoutBinding extends PaymentItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootView;
    private long mDirtyFlags = -1L;

    public PrePaymentItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root in slot 0, then ivIcon, tvName, bonusBackground,
        // bonusBadge, tvBonus and cbSelected in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrePaymentItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast only to View, so any widget is accepted there. Slot 6 must be a CheckBox,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (CheckBox) bindings[6]);
        this.mRootView = (LinearLayout) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Because mDirtyFlags is private to this class, this method and the initial -1 are the only
     * sources of a pending state.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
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
