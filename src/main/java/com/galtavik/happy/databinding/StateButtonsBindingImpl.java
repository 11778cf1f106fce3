/*
 * Shows the title on the primary button and the subtitle on the secondary one, and hides the
 * primary button when the title is empty. setTitle and setSubtitle, or setVariable with ids 49 and
 * 56, store the string, set dirty bit 2 or 1 and request a rebind. invalidateAll sets bit 4.
 * executeBindings copies and clears the bits, then updates only the views whose bits are set, and
 * on a full pass also installs the press animator.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class StateButtonsBindingImpl extends StateButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No ids are listed, so mapBindings fills all three slots from binding tags, with the
     * container as root in slot 0.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;

    public StateButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private StateButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StateAnimatorButton) bindings[1], (StateAnimatorButton) bindings[2], (LinearLayout) bindings[0]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls within both masks executeBindings tests, 6 and 5. One full pass
            // therefore rewrites both texts, the visibility and the animator.
            this.dirtyFlags = 4;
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
        // 56 goes to setSubtitle and 49 to setTitle. Any other id returns false, and a value that
        // is not a String fails the cast.
        if (56 == variableId) {
            setSubtitle((String) variable);
        } else if (49 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        int visibleGONE = 0;
        // Example: after setTitle("") the flags are 2. 2 & 6 is non-zero and TextUtils.isEmpty is
        // true, so the button is hidden. 2 & 5 is zero, so the subtitle is not rewritten.
        long titleFlags = dirtyFlags & 6;
        if (titleFlags != 0) {
            boolean titleEmpty = TextUtils.isEmpty(title);
            if (titleFlags != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // the primary button is hidden when there is no title
            if (titleEmpty) {
                // 8 equals View.GONE. Otherwise the value stays 0, View.VISIBLE. A null title also
                // counts as empty.
                visibleGONE = 8;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, title);
            this.primaryButton.setVisibility(visibleGONE);
        }
        if ((4 & dirtyFlags) != 0) {
            // The press animator is installed only on full passes, not on every title change.
            this.primaryButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
        }
        // Mask 5 covers the subtitle bit (1) and the full pass (4).
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, subtitle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
