/*
 * Builds a ButtonImageTextBinding. The public constructor has mapBindings collect the layout's
 * views into a five-slot array by id, and the private one casts those slots into the parent's
 * fields and schedules a first bind. The binding takes no variables and writes nothing to the
 * views, so the dirty flag only records whether that first pass has run.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ButtonImageTextBindingImpl extends ButtonImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each view id its slot in the array mapBindings builds. Slot 0 is left for the root
     * FrameLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        viewsWithIds.put(R.id.a45, 1);
        viewsWithIds.put(R.id.a1l, 2);
        viewsWithIds.put(R.id.jq, 3);
        viewsWithIds.put(R.id.mh, 4);
    }

    public ButtonImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ButtonImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is not the parameter order: slot 3 becomes button, 4 imageView, 2
        // titleView and 1 subtitleView.
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variables are stored. Any id returns true and the value is discarded.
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
