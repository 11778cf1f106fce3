/*
 * Binds an image row whose root frame also serves as badgeFrame in ImageRowBindingBase.
 * mapBindings fills seven slots, the root plus six mapped ids. The private constructor casts each
 * slot in the base's parameter order, which differs from slot order. It then clears the root's
 * tag, tags the root with this binding and calls invalidateAll; the dirty-flag word is shared
 * under the instance lock with hasPendingBindings and executeBindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ImageRowBinding extends ImageRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qx, 1);
        sViewsWithIds.put(R.id.iq, 2);
        sViewsWithIds.put(R.id.vw, 3);
        sViewsWithIds.put(R.id.qy, 4);
        sViewsWithIds.put(R.id.lk, 5);
        sViewsWithIds.put(R.id.a3h, 6);
    }

    private long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: leftImage 2, rightImage 5, container 1, row 4, badgeFrame 0, titleText 3,
        // subtitleText 6. Each cast throws ClassCastException if the view in that slot is of
        // another type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // badgeFrame is slot 0, the root.
        this.badgeFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
