/*
 * Binds a card layout whose only variable is a click listener. setVariable stores the listener
 * under id 24, sets dirty bit 0x1 and asks for a rebind, and executeBindings later copies it onto
 * the button. setVariable and executeBindings share dirtyFlags under the object's lock, and bit
 * 0x2 means a full refresh. The constructor maps the view tree once through mapBindings, then
 * calls invalidateAll so the first pass applies the listener even while it is still null.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.hoogo.hoogo.R;

public final class ButtonCardBindingImpl2 extends ButtonCardBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id in slot 2, which the constructor passes on as the
        // ConstraintLayout.
        sViewsWithIds.put(R.id.gl, 2);
    }
    // views
    private final CardView card;
    /**
     * Starts with every bit set, so anything reading it before the constructor's invalidateAll
     * sees pending work.
     */
    private long dirtyFlags = -1L;

    public ButtonCardBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonCardBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            );
        this.button.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs: bit 0x2 alone marks everything stale, and the 0x3
                // mask in executeBindings catches it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
        else {
            // Any other id returns false and leaves the listener and flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared inside the lock, so a setVariable arriving during binding
        // sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: after setVariable the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the listener
        // (possibly null) is set on the button.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
