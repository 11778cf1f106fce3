/*
 * Concrete binding for the layout_anchor_sms_status layout. The public constructor has mapBindings
 * collect twenty views. The private constructor casts slot 0 to the root LinearLayout and slots 1
 * to 19 to the parent's fields, then clears the tags, attaches the binding to the root and marks
 * it dirty. It declares no variables, so setVariable rejects every id and executeBindings only
 * resets the flags.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout/layout_anchor_sms_status. Its views are found by their binding_N tags.
 */
public final class LayoutAnchorSmsStatusBinding2 extends LayoutAnchorSmsStatusBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootView;
    /**
     * Every bit is set at first, so the binding reads as pending even before invalidateAll narrows
     * the value to 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutAnchorSmsStatusBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count: the root plus the nineteen views passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LayoutAnchorSmsStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                , (View) bindings[15]
                , (View) bindings[16]
                , (View) bindings[17]
                , (View) bindings[18]
                , (View) bindings[19]);
        this.mRootView = (LinearLayout) bindings[0];
        // The tags are cleared so they are not read again, and this runs before setRootTag so the
        // root keeps the binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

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
