/*
 * Binds a list screen: a linear root whose top padding follows the status bar inset, a
 * grid-laid-out list, a title showing the item id and an included toolbar binding. setItemId and
 * toolbar changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reapplies only what they cover, then runs the toolbar's pending
 * bindings.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

public final class RecyclerBinding6 extends BaseRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots are root 0, title 1, list 2, toolbar include 3 and progress bar 4.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.kc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uk, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public RecyclerBinding6(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding6(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the contained toolbar, seen as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.galtavik.happy.databinding.ItemBaseBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, which the 0x6 mask also matches, so the title
                // is refreshed too.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 74 : {
                setItemId((java.lang.Long) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItemId(java.lang.Long itemId) {
        this.itemId = itemId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ItemBaseBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only toolbar field 0 marks it dirty; any other field change is reported as
            // unhandled.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemIdToString = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags in one locked step, so changes made while bindings
            // run are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Long itemId = this.itemId;
        // 0x6 means item id or full rebind; safeUnbox turns a null id into 0, so the title shows
        // "0", and an id of 42 shows "42".
        if ((dirtyFlags & 0x6L) != 0) {
                itemIdToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(itemId));
        }
        // Padding and list layout are applied only on a full rebind, not when just the item id or
        // toolbar changes.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, UIHelper.getInsetStatusBarHeight(getRoot().getContext()));
            RecyclerViewBindingAdapter.setLayoutManagerAndDecoration(this.recyclerView, RecyclerViewHelper.gridLayoutManager(getRoot().getContext(), 1, 1), RecyclerViewHelper.gridSpaceDecoration(1, AppUtils.dpToPx(16), AppUtils.dpToPx(6), true));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemIdToString);
        }
        // Runs whatever the flags are; the toolbar bit 0x1 drives no view update of its own here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): itemId
        flag 2 (0x4L): null
    flag mapping end*/
}
