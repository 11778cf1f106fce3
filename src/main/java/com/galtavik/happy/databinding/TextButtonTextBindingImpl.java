/*
 * Builds a TextButtonTextBinding by having mapBindings fill a four-slot array from the root frame
 * and three listed ids, then casting each slot into its base field. A single dirty bit tracks
 * whether a rebind is due; because the layout binds nothing, executeBindings only clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class TextButtonTextBindingImpl extends TextButtonTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.a1v goes to slot 2 and becomes titleView, R.id.a45 goes to slot 1 and becomes
        // subtitleView, and R.id.a3e goes to slot 3 and becomes actionButton.
        sViewsWithIds.put(R.id.a1v, 2);
        sViewsWithIds.put(R.id.a45, 1);
        sViewsWithIds.put(R.id.a3e, 3);
    }
    // views
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TextButtonTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Nonzero flags mean invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value and keeps nothing, so setting a variable has no effect
        // on the views.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
