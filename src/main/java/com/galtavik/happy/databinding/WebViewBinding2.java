/*
 * Binds a web page layout whose LinearLayout root holds a HeadView, a TextView, a
 * SwipeRefreshLayout, a WebView and an EmptyView. Each is found by id and handed to
 * WebViewBindingBase. Nothing is bound to data, so the binding keeps only a pending-rebind flag
 * that invalidateAll sets to 1 and executeBindings resets to 0.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public final class WebViewBinding2 extends WebViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Slots 1 to 5 come from this map and slot 0 is the root, which matches the size of 6 passed
    // to mapBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.kd, 1);
    viewsWithIds.put(R.id.jl, 2);
    viewsWithIds.put(R.id.a6n, 3);
    viewsWithIds.put(R.id.jk, 4);
    viewsWithIds.put(R.id.a6c, 5);
  }
  private final LinearLayout rootLayout;

  public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow WebViewBindingBase's parameter order. The WebView from slot 4 comes
    // first, and the EmptyView from slot 5 comes before the SwipeRefreshLayout from slot 3.
    super(bindingComponent, root, 0
        , (WebView) bindings[4]
        , (TextView) bindings[2]
        , (HeadView) bindings[1]
        , (EmptyView) bindings[5]
        , (SwipeRefreshLayout) bindings[3]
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
