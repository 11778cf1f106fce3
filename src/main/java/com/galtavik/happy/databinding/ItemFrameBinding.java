/*
 * Binds a frame-rooted item layout to ItemCountBinding. The constructor maps ten id'd views into
 * slots 1 to 10, hands them to the base class, clears the root frame's tag and schedules one pass.
 * Variable id 3 sets itemPosition, but storing it sets no dirty bit and requests no rebind.
 * executeBindings only resets the flags, so no view here is updated from the position.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ItemFrameBinding extends ItemCountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 10; slot 0, the frame root, is found by its binding tag.
        sViewsWithIds.put(R.id.mi, 1);
        sViewsWithIds.put(R.id.a1f, 2);
        sViewsWithIds.put(R.id.w7, 3);
        sViewsWithIds.put(R.id.wv, 4);
        sViewsWithIds.put(R.id.wt, 5);
        sViewsWithIds.put(R.id.wy, 6);
        sViewsWithIds.put(R.id.ws, 7);
        sViewsWithIds.put(R.id.xx, 8);
        sViewsWithIds.put(R.id.tz, 9);
        sViewsWithIds.put(R.id.ty, 10);
    }

    private final FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public ItemFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemFrameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: slot 10 becomes titleText, slot 2 footerText and slot 8
        // frameContainer. Keep the id table and these casts in step.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (ImageView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-invalidate bit; the initial -1 also marks the binding as pending.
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
        // Variable id 3 only. A non-Integer throws ClassCastException, and a null value throws
        // NullPointerException when unboxed into the int field.
        if (3 == variableId) {
            this.itemPosition = (Integer) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is applied; clearing the flags just ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
}
