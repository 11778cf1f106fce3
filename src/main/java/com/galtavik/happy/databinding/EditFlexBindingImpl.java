/*
 * Builds an EditFlexBinding by mapping nine views into an array and casting each slot into a
 * parent field. The root view itself becomes clearFrame. There are no variables or expressions, so
 * binding only clears the dirty flag. The class's only state is whether the first pass scheduled
 * by the constructor has run.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.hoogo.hoogo.R;

public final class EditFlexBindingImpl extends EditFlexBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids map to slots 1 through 8. Slot 0 holds the root, which is not looked up by id.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.a6_, 1);
        viewsWithIds.put(R.id.a07, 2);
        viewsWithIds.put(R.id.ir, 3);
        viewsWithIds.put(R.id.j5, 4);
        viewsWithIds.put(R.id.ii, 5);
        viewsWithIds.put(R.id.a01, 6);
        viewsWithIds.put(R.id.a6r, 7);
        viewsWithIds.put(R.id.a67, 8);
    }

    public EditFlexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private EditFlexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, is passed as clearFrame, so clearFrame and the layout root
        // are the same view. A view of the wrong type in any slot makes its cast throw during
        // construction.
        super(bindingComponent, root, 0, (EditText) bindings[5], (FlexboxLayout) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[8], (LinearLayout) bindings[1], (TextView) bindings[7]);
        // The root's binding tag is cleared once it is mapped. setRootTag then ties the root to
        // this binding.
        this.clearFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
