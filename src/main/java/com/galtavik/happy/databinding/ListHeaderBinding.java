/*
 * Binds a list header layout made of a LinearLayout root, a title text, a RecyclerView, a progress
 * bar found by id, and an included toolbar binding. Its state is a three-bit dirty mask: 0x1 when
 * the toolbar binding reports field 0 changed, 0x2 when the pageId variable (id 74) is set, and
 * 0x4 for a full invalidate. executeBindings snapshots and clears the mask under the lock. It
 * writes the page id as text into the title on 0x2 or 0x4, and sets the list's layout manager and
 * spacing only on 0x4. It then executes the toolbar binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.AppUtils;

public final class ListHeaderBinding extends BaseListHeaderBinding {

    /**
     * Slot 0 is the root, which hosts the toolbar include bound at slot 3. Slots 1 and 2 are not
     * id-mapped and are found by tag, and slot 4 is the progress bar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.kc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uk, 4);
    }

    public ListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field corresponds to localFieldId 0, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1, (ItemBaseBinding) bindings[3], (ProgressBar) bindings[4],
                (RecyclerView) bindings[2], (TextView) bindings[1]);
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        // The title and list were found by tag, so their tags are cleared after mapping, as the
        // root's is.
        recyclerView.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit and makes the next pass set up both the title and the
            // list; the toolbar keeps its own flags and is invalidated separately.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 74:
                this.pageId = (Long) variable;
                synchronized (this) {
                    // Sets 0x2 only, so the next executeBindings rewrites the title without
                    // replacing the RecyclerView's layout manager.
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(74);
                super.requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ItemBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ItemBaseBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Records 0x1, but executeBindings tests only 0x6, so a toolbar change alone
                    // leaves the title and list as they are; the toolbar's own views are rebound
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long budgetExecuteBindings = 0;
        synchronized (this) {
            // The mask is taken and cleared in one locked step, so a pageId set during the pass
            // marks fresh bits for the next pass.
            budgetExecuteBindings = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long pageIdLong0 = 0;
        java.lang.String pageIdJavaLangString1 = null;
        java.lang.Long pageId = this.pageId;

        // 0x2: pageId changed, 0x4: full rebind
        if ((budgetExecuteBindings & 0x6L) != 0) {


            // safeUnbox turns a null pageId into 0, so a missing id is shown as "0"; a pageId of
            // 42L becomes the text "42".
            pageIdLong0 = ViewDataBinding.safeUnbox(pageId);


            pageIdJavaLangString1 = java.lang.String.valueOf(pageIdLong0);
        }
        if ((budgetExecuteBindings & 0x4L) != 0) {

            // Runs only on a full invalidate (0x4), such as the one the constructor triggers, so
            // setting pageId does not replace the layout manager and item decoration; the spacing
            // values are converted from dp to pixels.
            RecyclerViewBindingAdapter.setLayoutManagerAndDecoration(this.recyclerView, RecyclerViewHelper
                    .gridLayoutManager(getRoot().getContext(), 1, 1)
                    , RecyclerViewHelper.gridSpaceDecoration(1, AppUtils.dpToPx(16), AppUtils.dpToPx(6), true)
            );
        }
        if ((budgetExecuteBindings & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, pageIdJavaLangString1);
        }
        // Runs after this binding's own views so the included toolbar is brought up to date in the
        // same pass.
        executeBindingsOn(toolbar);
    }
}
