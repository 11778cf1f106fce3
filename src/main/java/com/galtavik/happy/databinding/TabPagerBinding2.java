/*
 * Binds a tab pager layout with a LinearLayout root. mapBindings fills three slots: slot 2 becomes
 * the parent's TabLayout, slot 1 its RtlViewPager, and slot 0 is kept as root. No variables or
 * observed fields are bound, so the dirty-flag word only tracks whether a rebind is pending.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

@SuppressWarnings("unused")
public final class TabPagerBinding2 extends AbstractTabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.a6i goes to slot 1 (pager) and R.id.zg to slot 2 (tabs); the constructor's casts rely
     * on this pairing.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a6i, 1);
        sViewsWithIds.put(R.id.zg, 2);
    }

    /**
     * Root view from slot 0, separate from the parent's tabs and pager.
     */
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public TabPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (RtlViewPager) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag attaches this binding to it.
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
        // True for every id; nothing is stored.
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
