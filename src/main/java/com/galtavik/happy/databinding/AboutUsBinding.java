/*
 * Binds the about-us layout, whose root is a LinearLayout holding a toolbar, an image, two texts
 * and a RecyclerView, and tracks whether a rebind is pending. The static table maps six view ids
 * to slots 1–6 of the array that mapBindings fills, with slot 0 for the root. The private
 * constructor casts each slot into the parent's parameter order. There are no binding expressions,
 * so executeBindings only clears the dirty flags. The one variable, id 55, is stored as the
 * activity without scheduling a rebind.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.ui.widgets.Toolbar;

public final class AboutUsBinding extends AboutUsActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; the count 7 passed to mapBindings must stay one more than the
     * highest slot, 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the mask to 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sViewsWithIds.put(R.id.a0h, 1);
        sViewsWithIds.put(R.id.bj, 2);
        sViewsWithIds.put(R.id.bi, 3);
        sViewsWithIds.put(R.id.bk, 4);
        sViewsWithIds.put(R.id.bl, 5);
        sViewsWithIds.put(R.id.am, 6);
    }

    public AboutUsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6], (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[4]
                , (TextView) bindings[5], (Toolbar) bindings[1]);
        mRootView = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it, and setRootTag then associates
        // this binding with the root view.
        mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class uses; hasPendingBindings reports true until
            // executeBindings zeroes it.
            mDirtyFlags = 2;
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
        // Returns false for any other id so the caller learns the variable does not belong to this
        // layout.
        boolean variableSet = true;
        switch (variableId) {
            case 55:
                setActivity((MiAboutUsActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(MiAboutUsActivity Activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
