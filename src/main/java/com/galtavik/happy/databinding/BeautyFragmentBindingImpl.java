/*
 * Builds a BeautyFragmentBinding from an inflated LinearLayout root by looking up seven views by
 * id and passing them to the parent in field order. It keeps only a dirty-flag word: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0 without touching any view,
 * and hasPendingBindings reports whether it is nonzero. Every read and write of the flag after
 * construction happens under the instance lock.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.BeautyView;

public final class BeautyFragmentBindingImpl extends BeautyFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to a slot index; the slot number decides which cast in the private
     * constructor receives each view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a5n, 1);
        sViewsWithIds.put(R.id.pl, 2);
        sViewsWithIds.put(R.id.q8, 3);
        sViewsWithIds.put(R.id.o3, 4);
        sViewsWithIds.put(R.id.dp, 5);
        sViewsWithIds.put(R.id.mt, 6);
        sViewsWithIds.put(R.id.vj, 7);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public BeautyFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 slots: index 0 for the root plus the seven ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private BeautyFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 5 becomes beautyView and slot 1 becomes rootView, so reordering the
        // map requires reordering these casts.
        super(bindingComponent, view, 0, (BeautyView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[4], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (RecyclerView) bindings[7], (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
