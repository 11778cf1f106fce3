/*
 * Binds a layout with no variables. The static table maps two ids to slots 1 and 2, and the
 * constructor casts them to the two TextViews. A single dirty flag, set by invalidateAll() and
 * cleared by executeBindings(), is what hasPendingBindings() reports.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class TextPairBindingImpl2 extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.t2, 1);
        // Slot 1 becomes primaryText and slot 2 secondaryText, so changing a number here requires
        // changing the matching cast.
        sViewsWithIds.put(R.id.v9, 2);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags;

    public TextPairBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 is root slot 0 plus the two id slots, and the private constructor reads up to
        // index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // Every bit starts set, so work is pending until the first executeBindings().
        dirtyFlags = -1;
        rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag() links the root view to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One flag bit; executeBindings() only clears it and writes no view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change report never sets the flag.
        return false;
    }
}
