/*
 * Binds a linear root holding an included toolbar binding, plus a container and a progress bar
 * located by id. Nothing in this layout is computed from variables, so a rebind just clears the
 * flags and passes execution on to the toolbar. invalidateAll and hasPendingBindings also reach
 * into the toolbar, so both bindings refresh and report together.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hoogo.hoogo.R;

public final class ToolbarProgressBinding extends BaseProgressToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar include goes to slot 1; the container and progress bar take slots 2 and 3,
        // and slot 0 is the root.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.hoogo.hoogo.R.layout.kc});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jj, 2);
        sViewsWithIds.put(R.id.tm, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ToolbarProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarProgressBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class order is container, progress bar, toolbar, which is why slots 2, 3, 1 are
        // passed.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.galtavik.happy.databinding.ItemBaseBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for toolbar field changes.
                mDirtyFlags = 0x2L;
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
        // Reports every id as handled and stores nothing.
        return true;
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
            // Only toolbar field 0 sets bit 0x1; it leads to a rebind, but executeBindings reads
            // no bit.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
