/*
 * Binds a frame layout for a purchasable item (an icon, three text views and a SkuItemFlagView) to
 * the SkuItemBinding fields. The public constructor maps the view tree into a six-slot array, and
 * the private one casts slots 1 to 5 into the base class. Slot 0 becomes the frame kept here. With
 * no variables, the dirty bit only tracks whether the first bind has run, and executeBindings sets
 * no view properties.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.SkuItemFlagView;

public final class FrameSkuItemBinding extends SkuItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root frame from slot 0, not exposed by the base class.
     */
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1;

    static {
        // The slot numbers here decide the casts below: slot 4 is passed as the price text and
        // slot 1 as the icon, so the id and the view type must stay in step.
        sViewsWithIds.put(R.id.f1, 1);
        sViewsWithIds.put(R.id.ly, 2);
        sViewsWithIds.put(R.id.w7, 3);
        sViewsWithIds.put(R.id.ew, 4);
        sViewsWithIds.put(R.id.m0, 5);
    }
    public FrameSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrameSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (SkuItemFlagView) bindings[5], (TextView) bindings[3]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout tag on the frame; setRootTag then stores this binding on the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all this bind pass does, since no expressions exist.
            this.mDirtyFlags = 0;
        }
    }
}
