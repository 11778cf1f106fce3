/*
 * Maps an 18-view layout under a FrameLayout root into the nineteen view fields of
 * LiveComplainBinding, then schedules a first bind. No variables are declared, so setVariable
 * stores nothing and executeBindings only clears the dirty flag. All the real work is in the
 * constructor's slot-to-field casts, which must stay in step with the id table below.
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
import com.galtavik.happy.ui.widgets.BoldTextView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ProfileEditBindingImpl extends LiveComplainBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eighteen ids fill slots 1 to 18. Slot 0 is the root, reached without an id.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.a6_, 1);
        viewsWithIds.put(R.id.a2s, 2);
        viewsWithIds.put(R.id.a20, 3);
        viewsWithIds.put(R.id.a08, 4);
        viewsWithIds.put(R.id.a09, 5);
        viewsWithIds.put(R.id.q6, 6);
        viewsWithIds.put(R.id.a3m, 7);
        viewsWithIds.put(R.id.a4a, 8);
        viewsWithIds.put(R.id.ir, 9);
        viewsWithIds.put(R.id.j5, 10);
        viewsWithIds.put(R.id.ii, 11);
        viewsWithIds.put(R.id.a01, 12);
        viewsWithIds.put(R.id.a6r, 13);
        viewsWithIds.put(R.id.a1f, 14);
        viewsWithIds.put(R.id.a6d, 15);
        viewsWithIds.put(R.id.a67, 16);
        viewsWithIds.put(R.id.m9, 17);
        viewsWithIds.put(R.id.a11, 18);
    }

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the fifteenth argument and becomes rootLayout. Slots 7
        // and 8 must hold BoldTextView views and slot 17 a RoundedImageView, or the casts throw
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (EditText) bindings[11], (FlexboxLayout) bindings[9], (FrameLayout) bindings[10], (RoundedImageView) bindings[17], (LinearLayout) bindings[6], (TextView) bindings[12], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[2], (BoldTextView) bindings[7], (BoldTextView) bindings[8], (FrameLayout) bindings[0], (ImageView) bindings[16], (LinearLayout) bindings[1], (TextView) bindings[15], (LinearLayout) bindings[13]);
        // rootLayout is slot 0, the only view in the array not found by id, so it alone has its
        // binding tag cleared.
        this.rootLayout.setTag(null);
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
        // Returns true for any id without storing the value.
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
