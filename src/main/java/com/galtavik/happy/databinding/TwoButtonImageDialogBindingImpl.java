/*
 * Builds a TwoButtonImageDialogBinding from a six-slot array that mapBindings fills with the
 * RelativeLayout root and five listed ids, then casts the slots to fields. It keeps one dirty bit:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it, with no values to
 * apply.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class TwoButtonImageDialogBindingImpl extends TwoButtonImageDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.mh fills slot 1, the icon; R.id.d7 and R.id.d_ fill slots 4 and 5, the left and
        // right buttons; R.id.a45 and R.id.a1l fill slots 2 and 3, the message and the title.
        sViewsWithIds.put(R.id.mh, 1);
        sViewsWithIds.put(R.id.a45, 2);
        sViewsWithIds.put(R.id.a1l, 3);
        sViewsWithIds.put(R.id.d7, 4);
        sViewsWithIds.put(R.id.d_, 5);
    }
    // views
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TwoButtonImageDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TwoButtonImageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change reports false.
        return false;
    }
}
