/*
 * Concrete binding for the view_alarm layout. The public constructor has mapBindings collect two
 * views; the private constructor casts slot 0 to the root FrameLayout and slot 1 to the label,
 * clears the tags and marks the binding dirty. It declares no variables, so executeBindings only
 * clears the dirty flags.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of layout/view_alarm. Its views are found by their binding_N tags.
 */
public final class ImageTextBindingImpl2 extends ImageTextBinding4 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mRootView;
    private long mDirtyFlags = -1L;

    public ImageTextBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of slots mapBindings fills; the private constructor reads indexes 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageTextBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.mRootView = (FrameLayout) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // The tags are cleared before setRootTag so that the loop does not wipe the binding stored
        // on the root.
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
