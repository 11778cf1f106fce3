/*
 * Binds a constraint-rooted shimmer placeholder to ShimmerGuideBinding, with no variables. The
 * constructor maps nine id'd views into slots 1 to 9, passes them to the base class and keeps the
 * root in a private field. It then clears the root's tag and schedules one pass. executeBindings
 * only resets the dirty flag, and setVariable reports every id as handled without storing
 * anything.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.ShimmerLayout;

public final class ShimmerPanelBinding extends ShimmerGuideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill slots 1 to 9; slot 0, the root constraint layout, is found by its binding tag.
        sViewsWithIds.put(R.id.a6e, 1);
        sViewsWithIds.put(R.id.gl, 2);
        sViewsWithIds.put(R.id.me, 3);
        sViewsWithIds.put(R.id.k9, 4);
        sViewsWithIds.put(R.id.k_, 5);
        sViewsWithIds.put(R.id.ka, 6);
        sViewsWithIds.put(R.id.nw, 7);
        sViewsWithIds.put(R.id.o4, 8);
        sViewsWithIds.put(R.id.a2b, 9);
    }

    /**
     * The root layout from slot 0, kept separate from the base class's rootLayout, which comes
     * from slot 2.
     */
    private final ConstraintLayout mainLayout;

    private long mDirtyFlags = -1L;

    public ShimmerPanelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ShimmerPanelBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: slot 1 becomes divider, slot 2 rootLayout and slots 4 to 6
        // the top, middle and bottom guidelines. Keep the id table and these casts in step.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (ImageView) bindings[3]
                , (ShimmerLayout) bindings[7]
                , (ShimmerLayout) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[1]
        );
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only flag, since this binding has no variables to track.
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
        // Returns true for every id, including unknown ones, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is applied; clearing the flag just makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
}
