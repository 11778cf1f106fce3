/*
 * Binds a layout with a LinearLayout root holding three TextViews and a Button, and no variables.
 * mapBindings fills five slots. Slots 1 to 4 are handed to BaseButtonThreeTextBinding in a
 * reordered sequence, and the root stays here. The only state is one dirty bit: invalidateAll sets
 * it and executeBindings clears it without changing any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class LinearButtonThreeTextBinding extends BaseButtonThreeTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 4 are found by view id; slot 0, the root, is filled by mapBindings without an
        // entry here.
        sViewsWithIds.put(R.id.a44, 1);
        sViewsWithIds.put(R.id.a1w, 2);
        sViewsWithIds.put(R.id.a1x, 3);
        sViewsWithIds.put(R.id.dg, 4);
    }

    public LinearButtonThreeTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LinearButtonThreeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: Button (slot 4), firstTextView (slot 2), secondTextView (slot 3),
        // thirdTextView (slot 1). For example, the view found for slot 1 ends up as thirdTextView,
        // not firstTextView.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id; nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Ends the pending state; no view is changed.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
