/*
 * Binds the views of a card layout for the Android data binding runtime. The public constructor
 * has mapBindings gather the inflated tree into a twelve-slot array, and the private one casts the
 * slots and passes eleven views to CardBindingBase2. One dirty-flag word, guarded by the instance
 * lock, is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings,
 * which writes nothing to the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class CardBinding2 extends CardBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot for each view id; slot 0 is the root, so the ids take slots 1
     * to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dx, 1);
        sViewsWithIds.put(R.id.me, 2);
        sViewsWithIds.put(R.id.a1c, 3);
        sViewsWithIds.put(R.id.a2y, 4);
        sViewsWithIds.put(R.id.nw, 5);
        sViewsWithIds.put(R.id.a0z, 6);
        sViewsWithIds.put(R.id.pm, 7);
        sViewsWithIds.put(R.id.mn, 8);
        sViewsWithIds.put(R.id.a1p, 9);
        sViewsWithIds.put(R.id.qd, 10);
        sViewsWithIds.put(R.id.a4c, 11);
    }

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and does not store the value.
        return true;
    }

    public CardBinding2(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus the 11 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's layout tag is cleared just above, then the root is tagged with this binding
        // so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending, so this is false from executeBindings until the next
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
