/*
 * Binds the single-image layout, which has no variables, so a bind pass only clears the dirty
 * state. The constructor maps the views, stores the root FrameLayout and schedules one pass. After
 * that pass, hasPendingBindings reads false until the next invalidateAll.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

public final class ImageItemBindingImpl2 extends ImageItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // The view with this id fills slot 1 of the two-slot binding array; slot 0 is the root
        // view.
        sViewsWithIds.put(R.id.l0, 1);
    }

    public ImageItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the public image field. The image keeps its tag, because only the root's
        // tag is cleared below.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used here, since no variable can mark anything dirty.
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
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, ignores both and still returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
