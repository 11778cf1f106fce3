/*
 * Binds a frame-rooted row layout to ButtonRowBinding. It finds nine views (the frame root by tag,
 * eight by id), assigns each slot to the base class's named field and schedules one pass. It holds
 * no variables: setVariable reports every id as handled without storing anything, and
 * executeBindings only resets the flag. After the first pass, hasPendingBindings returns false
 * until invalidateAll runs again.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ConstraintRowBinding extends ButtonRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8; slot 0 is the frame root, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a45, 1);
        sViewsWithIds.put(R.id.a2m, 2);
        sViewsWithIds.put(R.id.dk, 3);
        sViewsWithIds.put(R.id.dl, 4);
        sViewsWithIds.put(R.id.a4e, 5);
        sViewsWithIds.put(R.id.d6, 6);
        sViewsWithIds.put(R.id.a18, 7);
        sViewsWithIds.put(R.id.d9, 8);
    }

    private long mDirtyFlags = -1L;

    public ConstraintRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConstraintRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 6 becomes rootLayout, slot 8 actionButton,
        // slot 0 frameContainer and slot 1 detailText. Change the id table and these casts
        // together.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (ImageButton) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here because there is no variable bit to tell apart.
            mDirtyFlags = 1L;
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
        // Returns true for every id, including ones it does not know, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
}
