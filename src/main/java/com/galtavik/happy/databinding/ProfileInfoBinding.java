/*
 * Concrete binding for the profile info layout, with the root LinearLayout serving as the
 * container field. Six views come from the id map and the root from slot 0. None are bound to
 * data, so invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProfileInfoBinding extends ProfileInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 are taken by id and slot 0 is the root, hence the size 7 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0k, 1);
        sViewsWithIds.put(R.id.a2h, 2);
        sViewsWithIds.put(R.id.a3k, 3);
        sViewsWithIds.put(R.id.nu, 4);
        sViewsWithIds.put(R.id.a2b, 5);
        sViewsWithIds.put(R.id.cu, 6);
    }

    private long mDirtyFlags;

    public ProfileInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludedLayouts, sViewsWithIds));
    }

    private ProfileInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot-to-field mapping, traced: 6 to divider, 4 to avatar, 0 to container, 1 to
        // dividerBottom, 5 to titleText, 2 to subtitleText and 3 to badge.
        super(bindingComponent, root_, 0
                , (View) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]

        );
        this.mDirtyFlags = -1L;

        // Clears the binding tag on the root, which is held as container rather than in a separate
        // field.
        this.container.setTag(null);
        setRootTag(root_);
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
            if (mDirtyFlags != 0L) {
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
            mDirtyFlags = 0L;
        }
    }

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
