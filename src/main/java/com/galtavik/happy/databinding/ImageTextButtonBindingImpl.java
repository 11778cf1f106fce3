/*
 * Resolves a LinearLayout-rooted layout into ImageTextButtonBinding's fields and, on a binding
 * pass, gives actionButton the press animator from ViewAnimationHelper. Construction maps the
 * views, casts them and calls invalidateAll, which sets dirty bit 0x1 and schedules a rebind.
 * executeBindings copies and clears the bits under the lock, then applies the animator when that
 * bit was set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.galtavik.happy.utility.ViewAnimationHelper;

public final class ImageTextButtonBindingImpl extends ImageTextButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill only slots 2 to 5. Slot 1 is the action button, which mapBindings places by
        // its binding tag rather than by an id.
        sViewsWithIds.put(R.id.wj, 2);
        sViewsWithIds.put(R.id.o9, 3);
        sViewsWithIds.put(R.id.a1h, 4);
        sViewsWithIds.put(R.id.a1v, 5);
    }
    // views
    private final LinearLayout mboundView0;

    public ImageTextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageTextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.o9) becomes icon, slot 2 (R.id.wj) container, slots 4 and 5 the title and
        // subtitle, and slot 1 the action button.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (StateAnimatorButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that placed actionButton in slot 1, as is done for the root above.
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags under the lock lets invalidateAll mark the binding dirty again
            // while the views are being updated, without that request being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags hold 0x1, so the first pass sets the animator; a
        // later pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            this.actionButton.setStateListAnimatorCompat(ViewAnimationHelper.getPressAnimator());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
