/*
 * Binds a list layout whose LinearLayout root holds seven child views found by id: four TextViews,
 * a divider View, a OneRecyclerView and an EmptyView. All seven are handed to
 * RecyclerEmptyBindingBase. Nothing is bound to data, so the dirty flag only reports whether a
 * rebind is pending, and executeBindings clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class RecyclerEmptyBinding extends RecyclerEmptyBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Slots 1 to 7 follow this map and slot 0 is the root, giving the 8 slots requested below. The
    // two ids that EmptyRecyclerBinding puts in slots 1 and 2 land in slots 6 and 7 here.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.a45, 1);
    viewsWithIds.put(R.id.a2b, 2);
    viewsWithIds.put(R.id.a17, 3);
    viewsWithIds.put(R.id.a2a, 4);
    viewsWithIds.put(R.id.cx, 5);
    viewsWithIds.put(R.id.ta, 6);
    viewsWithIds.put(R.id.i8, 7);
  }
  private final LinearLayout containerLayout;

  public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so slot 5, the divider, leads, and the
    // text views run from slot 3 down to slot 1.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (EmptyView) bindings[7]
        , (OneRecyclerView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Sets the pending flag to 1, replacing the all-ones initial value, so the first scheduled
    // pass has something to clear.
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
