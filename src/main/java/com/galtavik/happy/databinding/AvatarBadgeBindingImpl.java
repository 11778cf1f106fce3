/*
 * Builds an AvatarBadgeBinding from an inflated view tree. The public constructor has mapBindings
 * collect the root and each listed view into a six-slot array, and the private one casts each slot
 * to its field. The binding then runs the usual dirty-flag cycle, but because the layout binds no
 * values, a rebind only clears the flag, and variables and field changes have no effect.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class AvatarBadgeBindingImpl extends AvatarBadgeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number after each id is its array slot; for example the view with id R.id.m9 goes to
        // slot 5 and becomes photoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m9, 5);
        sViewsWithIds.put(R.id.a2s, 1);
        sViewsWithIds.put(R.id.a6f, 3);
        sViewsWithIds.put(R.id.a6p, 4);
        sViewsWithIds.put(R.id.a1v, 2);
    }
    // views
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll replaces the
     * value with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public AvatarBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AvatarBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Slot 0 is the root itself; its tag is cleared, and setRootTag then links the root view
        // to this binding.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
