/*
 * Resolves two text views of a LinearLayout-rooted layout into TwoTextBinding's fields and accepts
 * one bound variable, a ShareDialog.OnShareActionListener. Construction maps and casts the views
 * and calls invalidateAll, which sets dirty bit 0x2. setVariable stores the listener for id 26 and
 * rejects other ids. executeBindings only clears the flags and writes nothing to the views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.ShareDialog;

public final class TwoTextBindingImpl extends TwoTextBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a65, 1);
        sViewsWithIds.put(R.id.a68, 2);
    }
    // views
    private final LinearLayout mRootView;

    public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; executeBindings here clears all bits without testing any of them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id of the listener variable
        if (26 == variableId) {
            // Storing the listener sets no dirty bit and requests no rebind. The cast throws
            // ClassCastException if a value of another type is passed for id 26.
            this.mListener = (ShareDialog.OnShareActionListener) variable;
        }
        else {
            // Any other id, for example 0, leaves the listener untouched and reports false,
            // meaning the variable is not taken by this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
