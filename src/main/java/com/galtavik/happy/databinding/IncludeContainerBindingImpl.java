/*
 * Binds a LinearLayout root that includes the beauty layout and holds a footer view. The included
 * binding is watched as local field 0: a change it reports with field id 0 sets bit 0 here.
 * hasPendingBindings also asks the child, and executeBindings gives the child its own pass through
 * executeBindingsOn. invalidateAll passes down to the child, so a full refresh reaches both
 * bindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;

public final class IncludeContainerBindingImpl extends IncludeContainerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    private long mDirtyFlags;

    static {
        // The include tagged beauty_layout inside slot 0 is bound into slot 1 using layout
        // R.layout.bf; of the three slots, slot 2 comes from sViewsWithIds and becomes the footer.
        sIncludes.setIncludes(0, new String[]{"beauty_layout"}, new int[]{1}, new int[]{R.layout.bf});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a5n, 2);
    }

    public IncludeContainerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private IncludeContainerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves one watched slot, and onFieldChange maps slot 0 to the
        // included binding.
        super(bindingComponent, view, 1, (BeautyLayoutBinding) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh; bit 0 is left for changes reported by the included
            // binding.
            this.mDirtyFlags = 2;
        }
        this.beauty.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.beauty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBeautyChanged((BeautyLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onBeautyChanged(BeautyLayoutBinding beauty, int fieldId) {
        // Any field id other than 0 is ignored and returns false, telling the caller that no
        // rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.beauty);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
