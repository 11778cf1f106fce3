/*
 * Binds the transition layout to the container and transition views of AbstractTransitionBinding.
 * mapBindings fills a three-slot array from sViewsWithIds. The private constructor casts the slots
 * to fields, clears the root FrameLayout's tag, attaches this binding to the root and marks it
 * dirty. executeBindings only resets the flag, as nothing is bound from code.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.random.QmTransition;

public final class TransitionBinding extends AbstractTransitionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so jj takes slot 1 and ux takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jj, 1);
        sViewsWithIds.put(R.id.ux, 2);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mRootLayout;

    public TransitionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TransitionBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // container is the FrameLayout in slot 1 (jj), separate from the root FrameLayout in slot
        // 0 that mRootLayout keeps.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (QmTransition) bindings[2]);
        mRootLayout = (FrameLayout) bindings[0];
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
        // No observable field is registered, since the super call passes a local field count of 0,
        // so this never asks for a rebind.
        return false;
    }
}
