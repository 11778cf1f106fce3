/*
 * Binds an icon layout whose root is a FrameLayout. mapBindings fills a four-slot array; slots 1
 * to 3 go to the parent's title, subtitle and icon fields, and the root is kept privately. The
 * dirty flags only record whether a pass is pending, since there are no variables or observed
 * fields to bind.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

@SuppressWarnings("unused")
public final class IconBinding extends AbstractIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.a2b maps to slot 1 (title), R.id.a43 to slot 2 (subtitle) and R.id.no to slot 3 (icon),
     * matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a2b, 1);
        sViewsWithIds.put(R.id.a43, 2);
        sViewsWithIds.put(R.id.no, 3);
    }

    /**
     * The root FrameLayout from slot 0, held here because the parent class has no field for it.
     */
    private final FrameLayout root;

    private long mDirtyFlags = -1L;

    public IconBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        this.setRootTag(root);
        // Called last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This replaces all pending bits with 0x1 and then calls requestRebind() outside the lock.
        synchronized(this) {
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
