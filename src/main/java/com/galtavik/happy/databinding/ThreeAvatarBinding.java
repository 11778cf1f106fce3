/*
 * Concrete binding for a LinearLayout row of three rounded avatars, each found by id. The ids fill
 * slots 1, 2 and 3 and are passed to the base in the same order, so slot n becomes the nth image.
 * With no variables, executeBindings only clears the single flag that invalidateAll sets.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ThreeAvatarBinding extends ThreeAvatarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my, 1);
        sViewsWithIds.put(R.id.mz, 2);
        sViewsWithIds.put(R.id.n0, 3);
    }

    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    public ThreeAvatarBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        // 4 is the slot count: the root in slot 0 plus the three ids.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ThreeAvatarBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (RoundedImageView) bindings[1]
                , (RoundedImageView) bindings[2]
                , (RoundedImageView) bindings[3]

        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];

        // The root's binding tag is cleared, then setRootTag stores this binding on root_ before
        // the first rebind is requested.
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
            // A nonzero flag means a rebind is still due; the flag stays set from construction
            // until executeBindings runs.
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
