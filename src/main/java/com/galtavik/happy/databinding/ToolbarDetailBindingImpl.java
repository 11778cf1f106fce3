/*
 * Builds ToolbarDetailBinding from an inflated layout with a LinearLayout root. Five ids map to
 * slots 1–5, mapBindings fills a six-slot array, and the private constructor casts slot 1 to the
 * Toolbar and slots 2, 4, 5 and 3 to the title, subtitle, left and right texts. The only runtime
 * state is the dirty flag, which starts as all ones, becomes 1 on invalidateAll and 0 after
 * executeBindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.Toolbar;

public final class ToolbarDetailBindingImpl extends ToolbarDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are not in field order: R.id.a4f is slot 3 and becomes rightText, while
        // R.id.a2o (slot 4) becomes subtitleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0h, 1);
        sViewsWithIds.put(R.id.a1t, 2);
        sViewsWithIds.put(R.id.a4f, 3);
        sViewsWithIds.put(R.id.a2o, 4);
        sViewsWithIds.put(R.id.a47, 5);
    }
    // views
    private final LinearLayout mRootView;

    public ToolbarDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length: slot 0 for the root plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
