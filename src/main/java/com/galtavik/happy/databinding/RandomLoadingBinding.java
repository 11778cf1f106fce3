/*
 * Binds the loading-screen layout to the eight views of AbstractRandomLoadingBinding. mapBindings
 * fills a nine-slot array from sViewsWithIds. The private constructor casts each slot to its
 * field, clears the root ConstraintLayout's tag, attaches this binding to the root and marks it
 * dirty. Nothing is bound from code, so executeBindings only clears the flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class RandomLoadingBinding extends AbstractRandomLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uj, 1);
        sViewsWithIds.put(R.id.tg, 2);
        sViewsWithIds.put(R.id.uf, 3);
        sViewsWithIds.put(R.id.ug, 4);
        sViewsWithIds.put(R.id.ui, 5);
        sViewsWithIds.put(R.id.ue, 6);
        sViewsWithIds.put(R.id.uh, 7);
        sViewsWithIds.put(R.id.ud, 8);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    public RandomLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RandomLoadingBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Fields are matched by slot. For example, actionButton comes from slot 8 (ud) and
        // secondaryButton from slot 7 (uh). The field constraintLayout is the inner layout in slot
        // 2, not the root in slot 0.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Button) bindings[8],
                (TextView) bindings[6], (ImageView) bindings[3], (ProgressBar) bindings[4],
                (Button) bindings[7], (TextView) bindings[5], (ImageView) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registers no observable fields, so a field change
        // never forces a rebind.
        return false;
    }
}
