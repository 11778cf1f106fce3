/*
 * Concrete binding for a LinearLayout layout with five id-addressed views, which it resolves once
 * and passes to the AbstractBadgeBinding constructor. No variables or expressions are bound.
 * executeBindings only clears the dirty flag that invalidateAll sets, so the views keep whatever
 * the layout and other code give them.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProfileCardBinding5 extends AbstractBadgeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the array that mapBindings returns; slot 0 is the root, so the
        // five ids take slots 1 to 5 and the array size is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a0k, 1);
        sViewsWithIds.put(R.id.n9, 2);
        sViewsWithIds.put(R.id.a2h, 3);
        sViewsWithIds.put(R.id.nu, 4);
        sViewsWithIds.put(R.id.cu, 5);
    }

    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    public ProfileCardBinding5(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, sIncludedLayouts, sViewsWithIds));
    }

    private ProfileCardBinding5(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The argument order here, not the slot order, decides which base parameter receives which
        // view; for example, slot 5 is passed first and slot 1 fourth.
        super(bindingComponent, root_, 0
                , (View) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (View) bindings[1]
                , (TextView) bindings[3]

        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];

        this.mRootLayout.setTag(null);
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
            // Only this binding's own flag is checked, since the layout has no included child
            // bindings.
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
