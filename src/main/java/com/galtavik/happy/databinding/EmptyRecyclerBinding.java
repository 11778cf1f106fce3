/*
 * Binds a layout whose LinearLayout root holds a OneRecyclerView and an EmptyView, both found by
 * id and passed to EmptyRecyclerBindingBase. No variables are bound: setVariable accepts any id
 * without storing it, and onFieldChange reports no change. A rebind only clears the pending flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class EmptyRecyclerBinding extends EmptyRecyclerBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // The two ids fill slots 1 and 2, and slot 0 is for the root, so mapBindings is asked for 3
    // slots.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ta, 1);
    viewsWithIds.put(R.id.i8, 2);
  }
  private final LinearLayout containerLayout;

  public EmptyRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private EmptyRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The EmptyView comes from slot 2 and the recycler from slot 1, because the arguments follow
    // the base constructor's order.
    super(bindingComponent, root, 0
        , (EmptyView) bindings[2]
        , (OneRecyclerView) bindings[1]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so hasPendingBindings returns true until the first executeBindings
    // clears the flag.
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
