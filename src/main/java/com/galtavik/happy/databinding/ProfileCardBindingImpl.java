/*
 * Builds a ProfileCardBinding from an eleven-slot array that mapBindings fills from the root frame
 * and ten listed ids, then casts each slot to its field. The binding keeps one dirty bit and binds
 * no values, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProfileCardBindingImpl extends ProfileCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from field order: R.id.j4 goes to slot 1, which becomes avatarFrame,
        // and R.id.a3o goes to slot 3, which becomes bioView.
        sViewsWithIds.put(R.id.a1f, 5);
        sViewsWithIds.put(R.id.a0x, 6);
        sViewsWithIds.put(R.id.a2n, 2);
        sViewsWithIds.put(R.id.a33, 7);
        sViewsWithIds.put(R.id.j4, 1);
        sViewsWithIds.put(R.id.a3o, 3);
        sViewsWithIds.put(R.id.ol, 4);
        sViewsWithIds.put(R.id.on, 9);
        sViewsWithIds.put(R.id.a3n, 10);
        sViewsWithIds.put(R.id.mh, 8);
    }
    // views
    private final FrameLayout rootLayout;
    /**
     * Starts at -1, with all bits set, until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Slot 0 is the root; its tag is cleared, and setRootTag ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind rather than running it here, so several invalidations can share one
        // pass.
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
