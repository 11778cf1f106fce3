/*
 * Binds the action layout: it locates seven views, clears the binding tags on the root, both
 * buttons and the image, and routes one click listener to both buttons and the image.
 * setClickHandler, reached directly or through setVariable, stores the listener and sets dirty bit
 * 0x1, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the lock,
 * then assigns the listener if either bit was set.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ActionItemBinding extends AbstractActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 4 to 6 come from these layout ids; slots 0 to 3 (root, imageView, secondButton,
     * firstButton) are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wk, 4);
        sViewsWithIds.put(R.id.a0b, 5);
        sViewsWithIds.put(R.id.a1y, 6);
    }

    public ActionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (Button) bindings[2]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
        );
        this.firstButton.setTag(null);
        this.imageView.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass assigns the listener even while it is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 is the only variable this layout takes; any other id returns false so the caller
        // knows it was not applied.
        if (24 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setter that runs during the pass sets its bit again
        // afterwards and schedules another pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // Mask 0x3 covers both bits: flags of 0x1 after setClickHandler or 0x2 after invalidateAll
        // both give a non-zero result, so all three views get the current listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(clickHandler);
            this.imageView.setOnClickListener(clickHandler);
            this.secondButton.setOnClickListener(clickHandler);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
