/*
 * Resolves a LinearLayout-rooted layout into a FlexTextBinding by mapping four ids to slots 1
 * through 4 and casting each slot into the parent's fields. The constructor ends with
 * invalidateAll, which sets the dirty flag to 1 and requests a rebind. executeBindings then only
 * resets the flag, so hasPendingBindings turns false after the first pass. The flag is the only
 * mutable state and is guarded by the instance lock.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.hoogo.hoogo.R;

public final class FlexTextBindingImpl extends FlexTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a45, 1);
        sViewsWithIds.put(R.id.a1n, 2);
        sViewsWithIds.put(R.id.a2b, 3);
        sViewsWithIds.put(R.id.ir, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public FlexTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FlexTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 feeds flexLayout and slot 1 feeds detailView, so the ids in the static map and
        // these casts must change together.
        super(bindingComponent, view, 0, (FlexboxLayout) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Every id is reported as set, but the value is not kept.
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
