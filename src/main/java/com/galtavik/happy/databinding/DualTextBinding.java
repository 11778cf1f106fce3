/*
 * Binds a two-line text layout that has a LinearLayout root and two TextViews found by id, with no
 * data variables. Rebinding only clears the pending flag, so this class writes nothing into the
 * views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class DualTextBinding extends DualTextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1;
  private final LinearLayout container;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot 1 holds the view later passed as the title and slot 2 the one passed as the subtitle;
    // slot 0 is the root.
    viewsWithIds.put(R.id.by, 1);
    viewsWithIds.put(R.id.bx, 2);
  }

  public DualTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes,
                    viewsWithIds));
  }

  private DualTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's subtitle-then-title order, so slot 2 comes first.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
