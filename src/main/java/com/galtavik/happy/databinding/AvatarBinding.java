/*
 * Binds a layout whose only mapped view is the rounded avatar image. The constructor maps the
 * views, clears the avatar's tag, stores the binding on the root view and marks it dirty.
 * setVariable accepts only variable id 4, into label. executeBindings just resets the dirty flags,
 * so hasPendingBindings turns false after the first bind.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class AvatarBinding extends AvatarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private long mDirtyFlags = -1;

    public AvatarBinding(DataBindingComponent bindingComponent, View root) {
        // With no viewIds table and one slot, mapBindings puts the root view in slot 0, and that
        // view becomes avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[0]);
        this.avatar.setTag(null);
        // setRootTag lets this binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only bit this class sets; any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it to 0.
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Any other id returns false and leaves label unchanged.
        if (4 == variableId) {
            this.label = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
