/*
 * Binds a match button layout made of a root ConstraintLayout, an action button, a text view and a
 * match image found by id. setText sets a dirty bit and schedules a rebind, which copies the text
 * into the TextView. A full invalidation also attaches the shared press animator to the button.
 * Match and enabled values are only stored.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.match.RandomMatchFragment;
import com.galtavik.happy.ui.widgets.MatchImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class MatchButtonBinding extends MatchButtonBaseBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  /**
   * Bit 4 marks new text and bit 8 a full invalidation.
   */
  private long dirtyFlags = -1;
  private final TextView textView;

  static {
    viewsWithIds = new SparseIntArray();
    // Only the match image is found by id, at slot 3. Slots 0 to 2 hold the root, the action
    // button and the text view.
    viewsWithIds.put(R.id.r5, 3);
  }

  public MatchButtonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes,
                    viewsWithIds));
  }

  private MatchButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (StateAnimatorButton) bindings[1], (MatchImageView) bindings[3], (ConstraintLayout) bindings[0]);
    this.actionButton.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 8;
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 23 and 34 store match and enabled without flagging a rebind. Id 37 goes through setText;
    // any other id returns false.
    if (23 == variableId) {
      this.match = (RandomMatchFragment) variable;
    } else {
      if (34 == variableId) {
        this.enabled = (Boolean) variable;
      } else if (37 == variableId) {
        setText((String) variable);
      } else {
        variableSet = false;
      }
    }
    return variableSet;
  }

  @Override
  public final void setMatch(RandomMatchFragment match) {
    this.match = match;
  }

  @Override
  public final void setText(String text) {
    this.text = text;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.text;
    // The press animator is attached only on a full invalidation, not on text changes.
    if ((dirtyFlags & 8) != 0) {
      this.actionButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
    }
    // Mask 12 covers bits 4 and 8. After setText alone the flags are 4: 4 & 8 = 0 skips the
    // animator, and 4 & 12 = 4 updates the text.
    if ((dirtyFlags & 12) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
