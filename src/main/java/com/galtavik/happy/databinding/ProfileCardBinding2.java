/*
 * Binds a profile card that has no variables. It maps six view slots, passes five of them to
 * ProfileCardBaseBinding, keeps the FrameLayout root itself and schedules a rebind.
 * executeBindings only clears the dirty flag, and setVariable accepts any id.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ProfileCardBinding2 extends ProfileCardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final FrameLayout root;

    static {
        // Slots 1 to 5 come from these ids; mapBindings finds slot 0, the root, without the table.
        viewIds.put(R.id.n9, 1);
        viewIds.put(R.id.q1, 2);
        viewIds.put(R.id.o9, 3);
        viewIds.put(R.id.a2s, 4);
        viewIds.put(R.id.a1f, 5);
    }

    public ProfileCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in argument order: avatar comes from slot 1, badge from 3, container from
        // 2, nameText from 5 and detailText from 4.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        // The root FrameLayout is held privately because the base class has no field for it.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Returns true for any id and stores nothing.
        return true;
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
