/*
 * Resolves a LinearLayout-rooted layout into FourTextButtonBinding's fields and tracks whether a
 * rebind is pending through one dirty bit. Construction collects the views, casts them into the
 * fields and calls invalidateAll. Later, executeBindings clears the bit without touching any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class FourTextButtonBindingImpl extends FourTextButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hm, 1);
        sViewsWithIds.put(R.id.hi, 2);
        sViewsWithIds.put(R.id.hh, 3);
        sViewsWithIds.put(R.id.hk, 4);
    }
    // views
    private final LinearLayout mRootView;

    public FourTextButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is one more than the four mapped ids, which leaves slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FourTextButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.hh) becomes firstButton, slot 2 (R.id.hi) firstText, slot 4 (R.id.hk)
        // secondButton and slot 1 (R.id.hm) secondText.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            );
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's tag once its views are mapped. setRootTag then marks the root with
        // this binding, so the binding can later be looked up from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field starts as all ones, invalidateAll sets
            // it to 0x1, and only executeBindings returns it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
