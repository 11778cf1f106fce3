/*
 * Binds a LinearLayout root and a RecyclerView, both handed to DialogPickBinding, and carries no
 * variables. A dirty flag starts at -1, is set to 1 by invalidateAll and is cleared by
 * executeBindings, which does nothing else; hasPendingBindings reports the flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of layout/pick_gallery_layout. Its views are found by their binding_N tags.
 */
public final class PickGalleryLayoutBinding extends DialogPickBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PickGalleryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 passed to mapBindings sizes the result array. Slot 0, the root view, also goes to
        // the superclass as its LinearLayout, and slot 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PickGalleryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // setRootTag stores this binding on the root view so DataBindingUtil can later find it
        // from the view. invalidateAll then queues the first executeBindings through
        // requestRebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
