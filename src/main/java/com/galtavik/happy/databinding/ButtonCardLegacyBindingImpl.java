/*
 * Binds the same five-slot card layout as the button card binding, but through the
 * ActionBarBinding parent. It passes that parent the button, two text views and the image in the
 * same positional order, and targets the parent's actionButton field. Dirty tracking works the
 * same way: 0x1 records a new click listener and 0x2 a full invalidation. executeBindings takes
 * and clears the mask under the lock and reattaches the listener whenever either bit is set.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ButtonCardLegacyBindingImpl extends ActionBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry gives the slot for a view found by id; slots 2 to 4 are read back by the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a07, 2);
        sViewsWithIds.put(R.id.nc, 3);
        sViewsWithIds.put(R.id.h_, 4);
    }
    // views
    private final CardView cardView;

    public ButtonCardLegacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, with the card root in slot 0 and the button in slot 1, located without the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonCardLegacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the two views outside the id map, slots 1 and 0, have their tags cleared.
        this.actionButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // The initial 0x2 guarantees one pass that sets the button's listener, even when it is
        // still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 bit, which is harmless because the 0x3 check below accepts
            // either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is routed to setClickListener; every other id returns false and changes
        // nothing.
        if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Raised under the lock so it cannot be wiped by a concurrent executeBindings between
            // its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together leaves no window in which a new bit could be lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;

        // Any mix of 0x1 and 0x2 (0x1, 0x2 or 0x3) leads to a single setOnClickListener call; a
        // mask of 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
