/*
 * Binds two image views in a root FrameLayout. mapBindings fills three slots, the root plus two
 * mapped ids. The private constructor passes slots 1 and 2 to TwoImageBindingBase, keeps the root
 * frame, clears its layout tag, tags it with this binding and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word under the instance lock;
 * executeBindings just zeroes it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

public final class TwoImageBinding2 extends TwoImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.m6, 1);
        sViewsWithIds.put(R.id.mo, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public TwoImageBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, the first image at 1 and the second image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, then false until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
