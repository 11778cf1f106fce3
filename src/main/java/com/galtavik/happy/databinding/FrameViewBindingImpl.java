/*
 * Creates a FrameViewBinding by looking up two views by id into a three-slot array, with the root
 * FrameLayout in slot 0, and casting them into the parent's fields. There are no variables, so
 * each pass only resets the dirty flag that invalidateAll raises.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;

public final class FrameViewBindingImpl extends FrameViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        viewsWithIds.put(R.id.xw, 1);
        viewsWithIds.put(R.id.gl, 2);
    }

    public FrameViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FrameViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the second id, becomes container, and slot 1, the first id, becomes divider.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (View) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock before requestRebind. hasPendingBindings therefore
        // reports the pass as pending as soon as it is requested.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
