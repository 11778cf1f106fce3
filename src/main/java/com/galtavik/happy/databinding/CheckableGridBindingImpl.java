/*
 * Connects the check-box grid layout to its base binding. The public constructor has mapBindings
 * collect the root and nine identified views into a ten-slot array, and the private constructor
 * casts each slot into the base field it belongs to. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind is pending. executeBindings clears that
 * flag and passes the rebind on to the stub's binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;

public final class CheckableGridBindingImpl extends CheckableGridBinding {
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the IDs
     * fill slots 1 through 9.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.a73, 1);
        viewsWithIds.put(R.id.q0, 2);
        viewsWithIds.put(R.id.ni, 3);
        viewsWithIds.put(R.id.ng, 4);
        viewsWithIds.put(R.id.j8, 5);
        viewsWithIds.put(R.id.dy, 6);
        viewsWithIds.put(R.id.nh, 7);
        viewsWithIds.put(R.id.ne, 8);
        viewsWithIds.put(R.id.nf, 9);
    }

    public CheckableGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedBindings, viewsWithIds));
    }

    private CheckableGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast must match the slot given in
        // viewsWithIds. Slot 1 holds the raw ViewStub and is wrapped in a proxy here.
        super(bindingComponent, root, 0, (CheckBox) bindings[6], (FrameLayout) bindings[5], (ImageView) bindings[8], (AppCompatImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[2], new ViewStubProxy((ViewStub) bindings[1]));
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the proxy link the stub's binding to this one when the stub inflates;
        // executeBindings depends on that link to forward rebinds.
        this.stubProxy.setContainingBinding(this);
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // the stub's binding only exists once the stub has been inflated
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(this.stubProxy.getBinding());
        }
    }

    /**
     * Accepts every variable id without storing anything, because this layout binds no data.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
