/*
 * Binds the button card layout. It locates five views in the inflated hierarchy, passes four of
 * them to the parent constructor and keeps the card root privately. Changes are tracked in a
 * two-bit dirty mask: 0x1 marks a new click listener and 0x2 marks a full invalidation.
 * setClickListener and invalidateAll set bits and request a rebind. executeBindings later takes
 * and clears the mask under the object's lock and, if either bit was set, attaches the current
 * listener to the button.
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

public final class ButtonCardBindingImpl extends ButtonCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, so slots 2 to 4 must stay in step
        // with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a07, 2);
        sViewsWithIds.put(R.id.nc, 3);
        sViewsWithIds.put(R.id.h_, 4);
    }
    // views
    private final CardView cardView;

    public ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the card root and 1 is the button, and neither appears in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only slots 0 and 1, the ones missing from the id map, get their tag reset here.
        this.button.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if setClickListener is never called;
        // in that case the button receives a null listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is folded into the full-rebind bit;
            // executeBindings treats both bits alike.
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
        // Id 24 is the only id accepted. It is the same id that setClickListener passes to
        // notifyPropertyChanged.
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
            // Clearing inside the lock means a listener set after this point raises 0x1 again and
            // causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;

        // Example: a fresh binding plus one setClickListener call gives 0x2 | 0x1 = 0x3. Since 0x3
        // & 0x3 is non-zero, the button gets the listener once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
