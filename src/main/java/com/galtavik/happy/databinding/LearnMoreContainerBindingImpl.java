/*
 * Binds a frame whose inner linear layout includes another layout, bound as a BaseButtonBinding.
 * The include is watched as local field 0: a change there sets dirty bit 0x1, and invalidateAll
 * sets 0x2 and invalidates the include too. hasPendingBindings and executeBindings both reach into
 * the include, so one pass over this binding also settles the nested one.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;

public final class LearnMoreContainerBindingImpl extends LearnMoreContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root frame, 1 the linear layout holding the include, and 2 the
        // included binding built from R.layout.hx, which is cast to BaseButtonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"learn_more_content"},
                new int[] {2}, new int[] {com.hoogo.hoogo.R.layout.hx});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout frameRoot;
    private final LinearLayout contentLayout;
    private long mDirtyFlags = -1L;

    public LearnMoreContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LearnMoreContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include, is observed, so its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (BaseButtonBinding) bindings[2]
            );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 for a full refresh, keeping bit 0x1 for changes reported by the
                // include.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (learnMoreInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLearnMoreContent((BaseButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLearnMoreContent(BaseButtonBinding learnMoreContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 marks this binding dirty; any other id returns false and
                        // leaves the flags alone.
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
        // Runs the include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(learnMoreInclude);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
