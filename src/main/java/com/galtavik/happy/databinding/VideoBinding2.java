/*
 * Binds a video layout whose RelativeLayout root holds a VideoView, an ImageView, a FrameLayout, a
 * ProgressBar and a TableLayout. All five are found by id and passed to VideoBindingBase. No data
 * is bound: setVariable accepts any id without storing it, and executeBindings only clears the
 * pending flag set by invalidateAll.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.VideoView;

public final class VideoBinding2 extends VideoBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Five ids fill slots 1 to 5 and slot 0 is the root, so 6 slots are requested. R.id.nd is also
    // in SettingsItemBinding's map, at slot 4 there.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.a5y, 1);
    viewsWithIds.put(R.id.nd, 2);
    viewsWithIds.put(R.id.oj, 3);
    viewsWithIds.put(R.id.uk, 4);
    viewsWithIds.put(R.id.kr, 5);
  }
  private final RelativeLayout rootLayout;

  public VideoBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private VideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's order, so slot 5, the TableLayout, comes first and
    // slot 1, the VideoView, comes last.
    super(bindingComponent, root, 0
        , (TableLayout) bindings[5]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[3]
        , (ProgressBar) bindings[4]
        , (VideoView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the pending flag ends at 1 and the first scheduled pass
    // clears it.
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
