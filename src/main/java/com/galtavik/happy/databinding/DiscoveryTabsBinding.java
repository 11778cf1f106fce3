/*
 * Concrete binding for the discovery tabs layout. The constructor maps four views, with the
 * CoordinatorLayout as root, and hands them to DiscoveryTabsBaseBinding. Variables arrive through
 * setVariable or setViewModel and are only stored. executeBindings clears the dirty flags without
 * touching any view, so changing a variable never changes the layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class DiscoveryTabsBinding extends DiscoveryTabsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = 0-0x1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gp, 1);
        sViewsWithIds.put(R.id.zf, 2);
        sViewsWithIds.put(R.id.a6u, 3);
    }

    public DiscoveryTabsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Four slots: 0 is the root, and 1 to 3 come from the ids in sViewsWithIds. The private
        // constructor then takes the container from slot 1, the tab layout from 2 and the pager
        // from 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, DiscoveryTabsBinding.sIncludes, DiscoveryTabsBinding.sViewsWithIds));
    }

    private DiscoveryTabsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (FrameLayout)array[1], (CoordinatorLayout)array[0], (TabLayout)array[2], (RtlViewPager)array[3]);
        this.coordinator.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(final DiscoveryFragment viewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Routes by variable id: 23 stores the view model and 37 stores the title, and both return
     * true. Any other id returns false, so the caller knows the variable was not handled. For
     * example, setVariable(37, "Hot") sets title to "Hot" and returns true.
     */
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        Label_0040: {
            if (23 == n) {
                this.viewModel = (DiscoveryFragment)o;
            }
            else {
                if (37 != n) {
                    b = false;
                    break Label_0040;
                }
                this.title = (String)o;
            }
            b = true;
        }
        return b;
    }
}
