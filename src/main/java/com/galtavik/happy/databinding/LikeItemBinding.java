/*
 * Binds a like item built around a LikeButton. mapBindings fills six slots, the root plus five
 * mapped ids. The private constructor casts them in LikeItemBindingBase's parameter order, keeps
 * the root frame in its own field, clears the root's tag, tags the root with this binding and
 * calls invalidateAll. The dirty-flag word, locked on the instance, is set there, tested by
 * hasPendingBindings and zeroed by executeBindings, which updates no view.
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
import com.galtavik.happy.ui.widgets.like.LikeButton;

public final class LikeItemBinding extends LikeItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pk, 1);
        sViewsWithIds.put(R.id.nj, 2);
        sViewsWithIds.put(R.id.qd, 3);
        sViewsWithIds.put(R.id.a4c, 4);
        sViewsWithIds.put(R.id.n1, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public LikeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: likeButton 5, iconImage 2, container 1, badgeFrame 3, labelText 4. Each cast
        // throws ClassCastException if the view in that slot is of another type.
        super(bindingComponent, root, 0
            , (LikeButton) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns false for any change, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
