/*
 * Binds a frame layout holding two image views and a label to ImageTextBinding2, with no variables
 * or expressions. mapBindings fills a four-slot array whose slot 0 is the frame itself, and the
 * private constructor hands slots 1 to 3 to the base class. The dirty bit set by invalidateAll is
 * cleared by the first executeBindings, after which hasPendingBindings reports false until the
 * next invalidation.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class FrameImageTextBinding extends ImageTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 of the mapped array; kept here because the base class has no field for the root
     * frame.
     */
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.n9, 1);
        sViewsWithIds.put(R.id.a2s, 2);
        sViewsWithIds.put(R.id.ns, 3);
    }
    public FrameImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrameImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Removes the frame's layout tag before setRootTag attaches this binding to the root view.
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
        // Reads the bits under the same lock that invalidateAll and executeBindings use, so it
        // never sees a half-updated value.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although this binding stores no variables.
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
