/*
 * Wires an inflated layout with a FrameLayout root to VideoBinding. R.id.a5y, R.id.a60 and
 * R.id.a5t take slots 1 to 3 of a four-slot array from mapBindings, and the constructor passes
 * slot 3 as imageView, slot 1 as videoView and slot 2 as frameLayout. With no variables to bind,
 * the rest of the class only tracks pending rebinds through one dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.VideoView;

public final class VideoBindingImpl extends VideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a5y, 1);
        sViewsWithIds.put(R.id.a60, 2);
        sViewsWithIds.put(R.id.a5t, 3);
    }
    // views
    private final FrameLayout mRootView;

    public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (VideoView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mRootView = (FrameLayout) bindings[0];
        // Clears the root FrameLayout's own tag before setRootTag(root) records this binding for
        // the root.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
