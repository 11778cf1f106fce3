/*
 * Binds a pager layout: a FrameLayout root holding an RtlViewPager and a CircleIndicator, both
 * found by id and handed to PagerBindingBase. No variables or observable fields are bound, so the
 * only state is a pending-rebind flag that invalidateAll sets and executeBindings clears.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class PagerBinding extends PagerBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // The pager takes slot 1 and the indicator slot 2, with slot 0 kept for the root, which makes
    // the 3 slots requested below.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.a6i, 1);
    viewsWithIds.put(R.id.ek, 2);
  }
  private final FrameLayout rootLayout;

  public PagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indicator comes first because the base constructor lists it before the pager.
    super(bindingComponent, root, 0
        , (CircleIndicator) bindings[2]
        , (RtlViewPager) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as handled, though nothing is stored.
    switch(variableId) { 
        default: return true;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default: return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  private  long dirtyFlags = 0xffffffffffffffffL;
}
