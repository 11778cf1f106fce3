/*
 * Binds a loading layout with a FrameLayout root and no variables, only views. The constructor
 * finds seven views with mapBindings, passes six of them to BaseLoadingBinding in the order it
 * expects and keeps the root itself. It then sets the one dirty bit. executeBindings only clears
 * that bit, so hasPendingBindings reports true only between an invalidateAll and the next pass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.random.LoadingView;

public final class FrameLoadingBinding extends BaseLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root view from slot 0, kept here because the base class has no field for it.
     */
    private final FrameLayout rootLayout;

    static {
        // Slots 1 to 6 are found by view id; slot 0, the root, is filled by mapBindings without an
        // entry here.
        sViewsWithIds.put(R.id.q4, 1);
        sViewsWithIds.put(R.id.qg, 2);
        sViewsWithIds.put(R.id.q3, 3);
        sViewsWithIds.put(R.id.a39, 4);
        sViewsWithIds.put(R.id.a38, 5);
        sViewsWithIds.put(R.id.a37, 6);
    }

    public FrameLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FrameLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the base class: 3 topLayout, 1 bottomLayout, 2 loadingView, 6
        // titleText, 5 subtitleText, 4 footerText. Changing a slot number here moves a different
        // view behind that field name.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (LoadingView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Only the root's tag is cleared here, and the root is then tagged with this binding
        // through setRootTag.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because the class keeps no variable
        // fields.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply; clearing the flags is what ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but its initializer runs before the constructor body, so invalidateAll in the
     * constructor replaces this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
