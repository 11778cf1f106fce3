/*
 * Binds a settings row whose root is a RevealFrameLayout and exposes eighteen child views through
 * SettingsItemBindingBase. Unlike the plain bindings in this package it has one binding
 * expression: executeBindings installs the press animator from ViewAnimationHelper on iconView.
 * invalidateAll sets the single dirty bit and requestRebind schedules the pass. executeBindings
 * then copies and clears the flags under the lock before acting on them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.galtavik.happy.ui.widgets.circulareveal.widget.RevealFrameLayout;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class SettingsItemBinding extends SettingsItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // The map starts at slot 2. Slot 1 has no id entry here, so mapBindings has to locate that
    // view by its binding tag. Slots 0 to 18 give the 19 requested.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.gl, 2);
    viewsWithIds.put(R.id.me, 3);
    viewsWithIds.put(R.id.nd, 4);
    viewsWithIds.put(R.id.h0, 5);
    viewsWithIds.put(R.id.a2s, 6);
    viewsWithIds.put(R.id.pm, 7);
    viewsWithIds.put(R.id.mn, 8);
    viewsWithIds.put(R.id.a1p, 9);
    viewsWithIds.put(R.id.a14, 10);
    viewsWithIds.put(R.id.a40, 11);
    viewsWithIds.put(R.id.a3z, 12);
    viewsWithIds.put(R.id.em, 13);
    viewsWithIds.put(R.id.a1j, 14);
    viewsWithIds.put(R.id.x0, 15);
    viewsWithIds.put(R.id.a1i, 16);
    viewsWithIds.put(R.id.a0w, 17);
    viewsWithIds.put(R.id.nb, 18);
  }
  private final RevealFrameLayout revealLayout;

  public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
  }
  private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[13]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[5]
        , (StateAnimatorRoundedImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ImageView) bindings[18]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (SwitchBox) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[10]
        , (TextView) bindings[16]
        , (TextView) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        );
    // Clears iconView's tag before the first bind, the same way as for the root below.
    this.iconView.setTag(null);
    this.revealLayout = (RevealFrameLayout) bindings[0];
    this.revealLayout.setTag(null);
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
    // The flags are copied into a local and the field is zeroed inside the lock. A change flagged
    // while the views are being updated is then kept for the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
            // Runs whenever bit 0x1 is set, and only invalidateAll sets that bit. The animator is
            // therefore applied on the first bind and again after each full invalidation.
            this.iconView.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
    }
  }
  private  long dirtyFlags = 0xffffffffffffffffL;
}
