/*
 * Concrete binding for the compact variant of the scrolling row, sharing its base class and its
 * six id-addressed views with ScrollableTagsBinding. The root FrameLayout sits in slot 0 and the
 * other views in slots 1 to 6. Nothing is data-bound, so invalidateAll sets one bit that
 * executeBindings simply clears.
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

public final class ScrollableTagsCompactBinding extends ScrollableTagsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The last two ids take slots 5 and 6 in the opposite order from ScrollableTagsBinding.
        // The constructor reads icon from slot 5 and subtitleText from slot 6 to match, so
        // changing one list without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q7, 1);
        sViewsWithIds.put(R.id.kq, 2);
        sViewsWithIds.put(R.id.qb, 3);
        sViewsWithIds.put(R.id.a25, 4);
        sViewsWithIds.put(R.id.n2, 5);
        sViewsWithIds.put(R.id.a46, 6);
    }

    private final FrameLayout mRootLayout;
    private long mDirtyFlags;

    public ScrollableTagsCompactBinding(android.databinding.DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludedLayouts, sViewsWithIds));
    }

    private ScrollableTagsCompactBinding(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (HorizontalScrollView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]

        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (FrameLayout) bindings[0];

        this.mRootLayout.setTag(null);
        setRootTag(root_);
        // invalidateAll runs last, after every field is assigned, so the first rebind request sees
        // a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one bit is used because no variable or observable field can dirty this binding.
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
