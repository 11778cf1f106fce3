/*
 * Binds a pull-to-refresh list layout whose LinearLayout root holds a TextView, a divider View, an
 * EmptyView, a SwipeRefreshLayout and a RecyclerView. All five are found by id and passed to
 * SwipeRecyclerBindingBase. No data is bound, so the binding only tracks whether a rebind is
 * pending.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class SwipeRecyclerBinding extends SwipeRecyclerBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Five ids fill slots 1 to 5 after the root at slot 0, hence 6 slots. The RecyclerView here is
    // the plain support class, not OneRecyclerView.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.a2b, 1);
    viewsWithIds.put(R.id.cx, 2);
    viewsWithIds.put(R.id.i_, 3);
    viewsWithIds.put(R.id.yp, 4);
    viewsWithIds.put(R.id.vj, 5);
  }
  private final LinearLayout rootLayout;

  public SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so slot 2 leads and slot 1, the TextView,
    // comes last.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (EmptyView) bindings[3]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it, so hasPendingBindings stays
    // true until that pass clears the flag.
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
    // Reports any variable id as handled without storing a value.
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
