/*
 * Binds an avatar layout that has no bound variables. The public constructor has the data binding
 * library map the view tree into a seven-slot array, and the private constructor hands each slot
 * to the parent's fields. A dirty-flag word tracks whether a binding pass is pending:
 * invalidateAll marks it dirty and asks for a rebind, and executeBindings only clears the flag
 * because there is nothing to write into the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

@SuppressWarnings("unused")
public final class AvatarBinding3 extends AbstractAvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
     * example, the view with R.id.a0k lands in slot 1 and becomes separator.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0k, 1);
        sViewsWithIds.put(R.id.n9, 2);
        sViewsWithIds.put(R.id.a2h, 3);
        sViewsWithIds.put(R.id.a4v, 4);
        sViewsWithIds.put(R.id.nu, 5);
        sViewsWithIds.put(R.id.cu, 6);
    }

    /**
     * Starts at -1 (all bits set) so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AvatarBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AvatarBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        container.setTag(null);

        this.setRootTag(root);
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
        synchronized (this) {
            // This clears all flags, so hasPendingBindings() returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
