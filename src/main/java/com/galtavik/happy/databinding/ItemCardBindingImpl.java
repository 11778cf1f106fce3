/*
 * Binds a card item layout that declares no variables. The constructor resolves the layout's views
 * into an array and hands five of them to the FrameOverlayBinding superclass. The rebinding cycle
 * here only sets and clears a dirty flag, because there is nothing to copy into the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ItemCardBindingImpl extends FrameOverlayBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mCardView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so ids use slots 1 to 5, and the array is sized 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a4_, 1);
        sViewsWithIds.put(R.id.xx, 2);
        sViewsWithIds.put(R.id.j1, 3);
        sViewsWithIds.put(R.id.a1f, 4);
        sViewsWithIds.put(R.id.mh, 5);
    }

    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in order: slot 3 goes first and slot 1 last. Changing a slot in
        // the static map means updating the matching cast here. Zero local fields are passed
        // because nothing is observed.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[5], (FrameLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the layout binds no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
