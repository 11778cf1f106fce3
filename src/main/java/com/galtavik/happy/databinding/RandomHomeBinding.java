/*
 * Binds the home layout to the bottom bar and pager of AbstractRandomHomeBinding. mapBindings
 * fills a three-slot array from sViewsWithIds. The private constructor casts the slots to fields,
 * clears the root FrameLayout's tag, attaches this binding and marks it dirty. No variables or
 * observed fields exist, so executeBindings only clears the flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.random.QcBottomView;
import com.galtavik.happy.random.QcHomeViewPager;

public final class RandomHomeBinding extends AbstractRandomHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root, so uw takes slot 1 and uv takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uw, 1);
        sViewsWithIds.put(R.id.uv, 2);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mRootLayout;

    public RandomHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RandomHomeBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The slots cross over against the parameter order: slot 2 (uv) becomes bottomView and
        // slot 1 (uw) becomes viewPager.
        super(bindingComponent, root, 0, (QcBottomView) bindings[2], (QcHomeViewPager) bindings[1]);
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
        // Accepts any id without storing it, so no variable ever causes a rebind.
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
        return false;
    }
}
