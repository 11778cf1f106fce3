package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding whose root view is itself the RecyclerView.
 */
@SuppressWarnings("unused")
public final class ListBinding extends AbstractListBinding {

    private static final ViewDataBinding.b sIncludes = null;
    /**
     * No ids are mapped, so only index 0, the root, is filled.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ListBinding(android.databinding.e bindingComponent, View root) {
        // The 1 is the array size needed for the root alone.
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        // List is the root, so this clears the root's tag.
        list.setTag(null);

        this.a(root);
        d();
    }

    @Override
    public final void d() {
        synchronized(this) {
            // This replaces all pending bits with 0x1 and then calls f() outside the lock.
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void c() {
        // This clears all flags, so e() returns false until d() runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
