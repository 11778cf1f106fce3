/*
 * Binds a frame layout holding two text views to TwoTextBinding2, with no variables. mapBindings
 * fills a three-slot array with the frame at slot 0 and the two texts at slots 1 and 2. The
 * constructor stores the frame, clears its tag and calls invalidateAll. The dirty bit is cleared
 * again by the first executeBindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class FrameTwoTextBinding extends TwoTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root frame taken from slot 0; the base class only holds the two texts.
     */
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1;

    static {
        // The two ids map to slots 1 and 2, which become firstText and secondText in that order.
        sViewsWithIds.put(R.id.a08, 1);
        sViewsWithIds.put(R.id.a09, 2);
    }
    public FrameTwoTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameTwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Strips the frame's layout tag before setRootTag attaches this binding to the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Once cleared, hasPendingBindings returns false until invalidateAll sets the bit
            // again.
            this.mDirtyFlags = 0;
        }
    }
}
