/*
 * Binds a card layout holding a text view and a button, and accepts one integer variable. The
 * constructor looks up the three views, hands them to CardButtonBinding2, clears the card's tag
 * and schedules a first pass. setVariable stores the integer in resId without touching any view.
 * executeBindings only resets the dirty flags, after which hasPendingBindings returns false.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class CardButtonBindingImpl extends CardButtonBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two ids fill slots 1 and 2; slot 0, the card root, is found by its binding tag.
        sViewsWithIds.put(R.id.a2m, 1);
        sViewsWithIds.put(R.id.db, 2);
    }

    private long mDirtyFlags = -1L;

    public CardButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count (indices 0 to 2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardButtonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (CardView) bindings[0]
                , (TextView) bindings[1]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit; the initial value of -1 equally marks the binding as
            // pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 48 stores resId. Unlike AvatarGridBinding, it sets no dirty bit and requests
        // no rebind, so a new value alone schedules no pass. A value that is not an Integer throws
        // ClassCastException.
        if (48 == variableId) {
            this.resId = (Integer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flags is all that is needed for
            // hasPendingBindings to report false afterward.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
