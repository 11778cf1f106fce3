/*
 * Concrete binding for a FrameLayout layout that holds an image and a loading bar, both found by
 * view id rather than through binding expressions. It declares no variables, and executeBindings
 * writes nothing and only clears the dirty flags. The views are therefore reachable only through
 * the public fields of the base class.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

public final class LoadingImageBinding extends LoadingImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id map puts the loading bar in slot 1 and the image in slot 2, matching the casts in
        // the private constructor; slot 0 is the root, which is why mapBindings is given 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xr, 1);
        sViewsWithIds.put(R.id.xn, 2);
    }

    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    public LoadingImageBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludedLayouts, sViewsWithIds));
    }

    private LoadingImageBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (ImageView) bindings[2]
                , (ContentLoadingProgressBar) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (FrameLayout) bindings[0];

        this.mRootLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable can dirty this binding;
            // hasPendingBindings reports true until the next executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }
}
