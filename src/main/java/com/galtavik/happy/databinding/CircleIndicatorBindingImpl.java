/*
 * Resolves a two-view layout into a CircleIndicatorBinding. mapBindings fills a three-slot array
 * (the root plus two ids), and the constructor casts the slots into the parent's fields and
 * triggers a first rebind. The dirty-flag word is the only state: it is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each under the instance lock. No view
 * changes on a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class CircleIndicatorBindingImpl extends CircleIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a6i, 1);
        sViewsWithIds.put(R.id.ek, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll lowers the flag to 1 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public CircleIndicatorBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CircleIndicatorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the indicator and slot 1 the pager, the reverse of the parameter order.
        super(bindingComponent, view, 0, (CircleIndicator) bindings[2],
                (RtlViewPager) bindings[1]);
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
        // Reports every variable id as accepted. The value is dropped, and executeBindings reads
        // no variables.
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
