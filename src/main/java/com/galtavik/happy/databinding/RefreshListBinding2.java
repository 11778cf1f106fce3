/*
 * Binds a screen containing a refresh layout, a recycler, an empty view, a title text and a
 * progress bar to ListBaseBinding, and drives the progress bar's visibility from the loading
 * variable. setVariable dispatches by id to three setters, and only setLoading marks a dirty bit
 * and requests a rebind. executeBindings snapshots and clears the bits under the lock, then
 * updates the progress bar when the loading bit or the full-invalidate bit is set. The other two
 * variables are stored on base fields without touching the views here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.module.match.AnchorListFragment;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class RefreshListBinding2 extends ListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 1 is absent from sViewsWithIds, so mapBindings finds this view through its layout tag;
     * the base class has no field for it.
     */
    private final ProgressBar progressBar;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.a6e, 2);
        sViewsWithIds.put(R.id.r9, 3);
        sViewsWithIds.put(R.id.rb, 4);
        sViewsWithIds.put(R.id.r8, 5);
        sViewsWithIds.put(R.id.r6, 6);
    }
    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EmptyView) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[3], (SmartRefreshLayout) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[2]);
        this.progressBar = (ProgressBar) bindings[1];
        // Clears the layout tag used to find the progress bar; the next line does the same for the
        // base class's root field.
        this.progressBar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 means a full rebind, and setLoading uses bit 2; executeBindings tests both
            // through the mask 10.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23, 34 and 37 select list data, loading and title; any other id returns false so the
        // caller knows this binding does not own it. A value of the wrong type throws
        // ClassCastException, and a null for id 34 throws NullPointerException on unboxing.
        if (23 == variableId) {
            setListData((AnchorListFragment) variable);
        } else if (34 == variableId) {
            setLoading(((Boolean) variable).booleanValue());
        } else if (37 != variableId) {
            variableSet = false;
        } else {
            setTitle((String) variable);
        }
        return variableSet;
    }

    @Override
    public final void setListData(AnchorListFragment ListData) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.listData = ListData;
    }

    @Override
    public final void setLoading(boolean loading) {
        // Bit 2 is set under the lock before the property notification and the rebind request, so
        // the scheduled pass sees the change.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        // Like setListData, this stores the value without marking anything dirty.
        this.title = title;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        int loading1;
        boolean loading;
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the bits in one locked step, so a setter running at the same time
            // either lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        loading = this.loading;
        // Example: after setLoading(true) the snapshot is 2, and 2 & 10 = 2, so loading1 becomes 8
        // (View.GONE); with loading false it is 0 (View.VISIBLE).
        if ((dirtyFlags & 10) != 0) {
            if ((dirtyFlags & 10) != 0) {
                if (loading) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (loading) {
                loading1 = 8;
            } else {
                loading1 = 0;
            }
        } else {
            // Without bit 2 or 8 this value is never applied, because the check below uses the
            // same mask.
            loading1 = 0;
        }
        if ((10 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(loading1);
        }
    }
}
