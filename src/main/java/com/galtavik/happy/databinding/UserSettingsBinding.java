/*
 * Binds a settings screen, a linear layout with a custom Toolbar and four UserItemView rows, to
 * BaseSettingsBinding, with no variables. The public constructor maps the view tree into a
 * six-slot array, and the private one casts slots 1 to 5 into the base class. Slot 0 becomes the
 * root layout kept here. invalidateAll sets one dirty bit and executeBindings clears it without
 * changing any view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.UserItemView;

public final class UserSettingsBinding extends BaseSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root layout from slot 0; the base class holds only the toolbar and the item rows.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // These slots feed the casts below: slot 1 is the toolbar and slots 2 to 5 the item views,
        // though they are passed in the order 2, 4, 5, 3.
        sViewsWithIds.put(R.id.a0h, 1);
        sViewsWithIds.put(R.id.a4i, 2);
        sViewsWithIds.put(R.id.a4l, 3);
        sViewsWithIds.put(R.id.a4j, 4);
        sViewsWithIds.put(R.id.a4k, 5);
    }
    public UserSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (UserItemView) bindings[2], (UserItemView) bindings[4], (UserItemView) bindings[5], (UserItemView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there is nothing to bind beyond the initial pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing a value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps this step consistent with invalidateAll and
            // hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }
}
