/*
 * Concrete binding for the standard variant of the scrolling row, rooted in a FrameLayout. Six
 * views are resolved by id into slots 1 to 6 and handed to the base constructor; slot 0 is the
 * root. No variables exist, so a rebind only clears the flag that invalidateAll sets.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ScrollableTagsBinding extends ScrollableTagsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Compared with ScrollableTagsCompactBinding, the last two ids trade slots and the
        // constructor casts trade with them, so each id still lands in the same field in both
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q7, 1);
        sViewsWithIds.put(R.id.kq, 2);
        sViewsWithIds.put(R.id.qb, 3);
        sViewsWithIds.put(R.id.a25, 4);
        sViewsWithIds.put(R.id.a46, 5);
        sViewsWithIds.put(R.id.n2, 6);
    }

    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    public ScrollableTagsBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludedLayouts, sViewsWithIds));
    }

    private ScrollableTagsBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Traced: slot 2 becomes scrollView, 6 becomes icon, 1 leftContainer, 3 rightContainer, 4
        // titleText and 5 subtitleText.
        super(bindingComponent, root_, 0
                , (HorizontalScrollView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]

        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (FrameLayout) bindings[0];

        // After the root's own binding tag is cleared, setRootTag stores this binding on root_ so
        // the binding can later be looked up from that view.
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
