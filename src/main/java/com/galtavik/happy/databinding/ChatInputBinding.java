/*
 * Binds an input bar made of a LinearLayout root, an EditText and two ImageButtons, and passes all
 * four views to the InputBarBinding parent. The constructor maps four view slots, clears the root
 * container's tag and schedules a first rebind. setVariable stores nothing, and executeBindings
 * only resets the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hoogo.hoogo.R;

public final class ChatInputBinding extends InputBarBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1 to 3 of the bindings array; mapBindings finds slot 0, the root,
     * without this table.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.tt, 1);
        viewIds.put(R.id.hw, 2);
        viewIds.put(R.id.xm, 3);
    }

    public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order: the EditText from slot 2, the root LinearLayout from
        // slot 0, then the buttons from slots 1 and 3.
        super(bindingComponent, root, 0, (EditText) bindings[2], (LinearLayout) bindings[0], (ImageButton) bindings[1], (ImageButton) bindings[3]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding pending until executeBindings clears it.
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
        // Reports every id as set while storing nothing.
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
