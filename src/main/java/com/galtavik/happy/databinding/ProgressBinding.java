/*
 * Binds a progress layout with a FrameLayout root. mapBindings fills three slots: slot 2 becomes
 * the parent's image, slot 1 its ContentLoadingProgressBar, and slot 0 is kept as root. No
 * variables or observed fields are bound, so the dirty-flag word only says whether a rebind is
 * pending.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

@SuppressWarnings("unused")
public final class ProgressBinding extends AbstractProgressBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.xr maps to slot 1 (progress) and R.id.xn to slot 2 (image); the casts in the private
     * constructor depend on this pairing.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xr, 1);
        sViewsWithIds.put(R.id.xn, 2);
    }

    /**
     * The root FrameLayout from slot 0, kept here because the parent only exposes image and
     * progress.
     */
    private final FrameLayout root;

    private long mDirtyFlags = -1L;

    public ProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ContentLoadingProgressBar) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        this.setRootTag(root);
        // Runs after all fields are set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces all pending bits with 0x1 and then calls requestRebind() outside the lock.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // This clears all flags, so hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
