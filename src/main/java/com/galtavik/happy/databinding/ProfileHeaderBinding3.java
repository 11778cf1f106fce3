/*
 * Concrete binding for the header layout whose root LinearLayout is itself one of the exposed
 * fields, held as container rather than in a private root field. Six views are found by id and the
 * root sits in slot 0; all seven go to the base constructor. With no variables, executeBindings
 * only clears the flag that invalidateAll sets.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProfileHeaderBinding3 extends ProfileHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 6, with slot 0 reserved for the root, which gives the array size
        // 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0k, 1);
        sViewsWithIds.put(R.id.n9, 2);
        sViewsWithIds.put(R.id.a2h, 3);
        sViewsWithIds.put(R.id.a3k, 4);
        sViewsWithIds.put(R.id.nu, 5);
        sViewsWithIds.put(R.id.cu, 6);
    }

    private long mDirtyFlags;

    public ProfileHeaderBinding3(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludedLayouts, sViewsWithIds));
    }

    private ProfileHeaderBinding3(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot order and parameter order differ: slot 0, the root, becomes container, and slot 6
        // becomes divider. Reordering either list changes which field receives which view.
        super(bindingComponent, root_, 0
                , (View) bindings[6]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]

        );
        this.mDirtyFlags = -1L;

        // container is the root here, so clearing its tag is the step other bindings perform on
        // mRootLayout.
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
