/*
 * Binds the video match layout, casting a FrameLayout root and ten id-mapped views into
 * ConstraintVideoBinding's fields. The static table assigns slots 1–10, and the constructor passes
 * them in that parent's parameter order, for example slot 1 as the VideoView and slot 2 as the
 * LinearLayout. No variables or expressions are bound. hasPendingBindings reports a single dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.VideoView;

public final class VideoMatchBinding extends ConstraintVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;

    static {
        sViewsWithIds.put(R.id.a5y, 1);
        sViewsWithIds.put(R.id.wm, 2);
        sViewsWithIds.put(R.id.d5, 3);
        sViewsWithIds.put(R.id.n5, 4);
        sViewsWithIds.put(R.id.d4, 5);
        sViewsWithIds.put(R.id.mx, 6);
        sViewsWithIds.put(R.id.a6z, 7);
        sViewsWithIds.put(R.id.o_, 8);
        sViewsWithIds.put(R.id.a63, 9);
        sViewsWithIds.put(R.id.qk, 10);
    }

    public VideoMatchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the ten mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoMatchBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three ConstraintLayout and four ImageView slots are positional, so their order must
        // match the parent constructor; a cast throws if the view at an id is of another class.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (ImageView) bindings[6], (ImageView) bindings[4]
                , (ImageView) bindings[8], (ImageView) bindings[10], (LinearLayout) bindings[2],
                (VideoView) bindings[1], (TextView) bindings[9], (ConstraintLayout) bindings[7]);
        mRootView = (FrameLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind right after the fields are wired.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings uses to clear it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
