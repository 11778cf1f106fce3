/*
 * Binds a pager layout with a FrameLayout root. The public constructor maps three slots; the
 * private one passes slot 2 as the LinearLayout container and slot 1 as the RtlViewPager to the
 * parent, and keeps slot 0 as root. With no variables or observed fields, the dirty flags only
 * record a pending pass.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

@SuppressWarnings("unused")
public final class PagerBinding2 extends AbstractPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.a6i lands in slot 1 (pager) and R.id.ek in slot 2 (container); a view of another
        // type under either id makes the constructor's cast throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a6i, 1);
        sViewsWithIds.put(R.id.ek, 2);
    }

    /**
     * Slot 0 of the bindings array; the parent has no field for it.
     */
    private final FrameLayout root;

    private long mDirtyFlags = -1L;

    public PagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RtlViewPager) bindings[1]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This replaces all pending bits with 0x1 and then calls requestRebind() outside the lock.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // This clears all flags, so hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
