/*
 * Binds layout dialog_report to DialogReportBinding's thirteen views, without variables or
 * observed fields. The constructor maps fourteen tagged slots, gives slots 1 to 13 to the
 * superclass and keeps slot 0 as its own root field, then flags itself dirty and requests a
 * rebind. mDirtyFlags is the only mutable state, and after its initializer it is read and written
 * only inside synchronized blocks.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Binding of layout/dialog_report. Its views are found by their binding_N tags.
 */
public final class DialogReportBinding2 extends DialogReportBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root LinearLayout from slot 0, held here because the superclass constructor takes no root
     * view.
     */
    private final LinearLayout mRootView;
    private long mDirtyFlags = -1L;

    public DialogReportBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RadioButton) bindings[3]
                , (LinearLayout) bindings[4]
                , (RadioButton) bindings[5]
                , (LinearLayout) bindings[6]
                , (RadioButton) bindings[7]
                , (LinearLayout) bindings[8]
                , (RadioButton) bindings[9]
                , (EditText) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        this.mRootView = (LinearLayout) bindings[0];
        // Runs after mRootView is read from slot 0; all fourteen slots must hold a view or the
        // cast-and-call throws, and the loop strips each binding_N tag.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Updates no view; resetting the flag to 0 only ends the pending state that hasPendingBindings
     * reports.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
