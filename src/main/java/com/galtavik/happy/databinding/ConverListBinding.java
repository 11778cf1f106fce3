/*
 * Binds a ConverState to a conversation list layout: the title shows only when the state is
 * NORMAL, and the list gets a layout manager on a full rebind. setVariable stores the state, sets
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the
 * flags under the lock and updates only the views whose bits are set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.ui.widgets.BeautyView;

public final class ConverListBinding extends ConverBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached only by id: cb goes to slot 3 (avatar), a2_ to slot 4 (subtitle) and dp to
     * slot 5 (BeautyView). Slots 1 and 2, the title and the list, are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout container;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cb, 3);
        sViewsWithIds.put(R.id.a2_, 4);
        sViewsWithIds.put(R.id.dp, 5);
    }

    public ConverListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ConverListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[2], (BeautyView) bindings[5], (TextView) bindings[4]);
        // The title and the list carry bound expressions, so their binding tags are cleared; the
        // root's tag is cleared below.
        this.titleView.setTag(null);
        this.listView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind and bit 1 the conver variable, so mask 3 in executeBindings() reacts to
            // either.
            this.mDirtyFlags = 2;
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
        // Only variable id 8 is accepted. The value is cast to ConverState, and a null is stored
        // as it is.
        if (8 != variableId) {
            return false;
        }
        this.conver = (ConverState) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int titleViewVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConverState converValueOfLocale = this.conver;
        if ((dirtyFlags & 3) != 0) {
            // This compares identity with the enum constant, so a null conver compares false and
            // the title is hidden.
            boolean state = converValueOfLocale == ConverState.NORMAL;
            if ((dirtyFlags & 3) != 0) {
                if (state) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE: NORMAL gives 0, and any other state or null
            // gives 8.
            titleViewVisibility = state ? 0 : 8;
        } else {
            titleViewVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 2) != 0) {
            // This runs only on bit 2, that is after the constructor or invalidateAll. A change of
            // conver alone does not replace the layout manager.
            this.listView.setLayoutManager(RecyclerViewHelper.linearLayoutManager(mRoot.getContext(), 0));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
