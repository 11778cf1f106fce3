/*
 * Builds a ListPanelBinding from a ten-slot array filled by mapBindings. Slot 0 is the CardView
 * root, slot 1 a RelativeLayout holding an include bound as ButtonContainerBaseBinding in slot 2,
 * and slots 3 to 9 the listed views. The include is observed as local field 0, so its changes,
 * refreshes and pending work all pass through this binding's flags and methods.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hoogo.hoogo.R;

public final class ListPanelBindingImpl extends ListPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) says the include sits inside slot 1, is inflated from R.layout.hy
        // and is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"learn_more_content_no_title"},
                new int[] {2}, new int[] {com.hoogo.hoogo.R.layout.hy});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot: R.id.uk goes to slot 9, cast to ProgressBar, and R.id.a33 goes
        // to slot 6, which becomes secondTextView.
        sViewsWithIds.put(R.id.uk, 9);
        sViewsWithIds.put(R.id.a33, 6);
        sViewsWithIds.put(R.id.a1v, 7);
        sViewsWithIds.put(R.id.a6s, 5);
        sViewsWithIds.put(R.id.mh, 4);
        sViewsWithIds.put(R.id.vj, 8);
        sViewsWithIds.put(R.id.gv, 3);
    }
    // views
    private final CardView cardRoot;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1, so the included binding is tracked as a local field.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ButtonContainerBaseBinding) bindings[2]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ViewSwitcher) bindings[5]
            );
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh and bit 0x1 is left for include changes, so both can
                // be pending at once, giving a value of 0x3.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh here also redraws the nested
        // layout.
        learnMoreInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (learnMoreInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; any other id returns false.
                return onChangeLearnMoreContentNoTitle((ButtonContainerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLearnMoreContentNoTitle(ButtonContainerBaseBinding learnMoreContentNoTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties this binding, by ORing in 0x1 and returning true.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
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
        // Flags are cleared first, then the include's own pending bindings run in the same pass.
        executeBindingsOn(learnMoreInclude);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
