/*
 * Binds a chat header layout whose root is a FrameLayout. It looks up seven child views by id and
 * hands them to ChatHeaderBinding2, but binds no variables or observable fields. The public
 * constructor scans the view tree once through mapBindings, and the private one casts each slot to
 * its widget type. The dirty-flag field only tracks whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.FixHorScrollRecyclerView;

public final class ChatHeaderBinding3 extends ChatHeaderBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    // Each view id maps to a slot in the bindings array, and slot 0 is kept for the root. The
    // highest slot here is 7, so 7 plus one gives the array size of 8 passed to mapBindings.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.vj, 1);
    viewsWithIds.put(R.id.cq, 2);
    viewsWithIds.put(R.id.ci, 3);
    viewsWithIds.put(R.id.a79, 4);
    viewsWithIds.put(R.id.tz, 5);
    viewsWithIds.put(R.id.d9, 6);
    viewsWithIds.put(R.id.e0, 7);
  }
  private final FrameLayout rootLayout;

  public ChatHeaderBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private ChatHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the super constructor's parameter order, not the slot numbers, which is why
    // slot 3 comes first. If ChatHeaderBinding2's parameters are reordered, this list must be
    // reordered to match.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (MessageChatHeader) bindings[2]
        , (TextView) bindings[6]
        , (CountDownView) bindings[7]
        , (ImageView) bindings[5]
        , (FixHorScrollRecyclerView) bindings[1]
        , (ImageView) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared once the root is captured, and setRootTag then attaches this
    // binding to root.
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
  /**
   * Starts with every bit set, but the constructor's invalidateAll call resets it to 1, because
   * field initializers run right after super returns and before the rest of the constructor body.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;
}
