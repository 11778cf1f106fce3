/*
 * Builds the loading-and-marquee binding. mapBindings fills a three-slot array with the root frame
 * and the two identified views, the constructor stores them, and a first rebind is requested at
 * once. Nothing is bound to data, so each rebind only clears the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.random.LoadingView;
import com.galtavik.happy.random.UpMarqueeView;

public final class LoadingMarqueeBindingImpl extends LoadingMarqueeBinding {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Zero until the constructor body sets every bit, then 1 after invalidateAll. Any nonzero
     * value means a rebind is pending.
     */
    private long dirtyFlags;
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.qg, 1);
        viewsWithIds.put(R.id.a57, 2);
    }

    public LoadingMarqueeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedBindings, viewsWithIds));
    }

    private LoadingMarqueeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the loading view and slot 2 the marquee, matching their IDs in
        // viewsWithIds.
        super(bindingComponent, root, 0, (LoadingView) bindings[1], (UpMarqueeView) bindings[2]);
        this.dirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root frame.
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
