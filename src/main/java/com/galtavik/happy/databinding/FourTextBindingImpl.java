/*
 * Maps a six-view layout under a FrameLayout root into FourTextBinding's fields and schedules one
 * initial bind. That bind does nothing but clear the dirty flag, because the binding has no
 * variables or expressions. hasPendingBindings is therefore true only between construction or
 * invalidateAll and the next executeBindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class FourTextBindingImpl extends FourTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot index for each id. Slot 0 is the root and is kept separately in mboundView0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        viewsWithIds.put(R.id.xw, 1);
        viewsWithIds.put(R.id.a45, 2);
        viewsWithIds.put(R.id.a42, 3);
        viewsWithIds.put(R.id.a43, 4);
        viewsWithIds.put(R.id.j1, 5);
        viewsWithIds.put(R.id.a1k, 6);
    }

    public FourTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FourTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes container, 1 divider, 6 labelOne, 3 labelTwo, 4 labelThree and 2
        // labelFour. Any reordering of the id table needs matching changes here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (View) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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
        // The value is ignored and true is returned for any id.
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
