/*
 * Builds a LoginFormBinding from an inflated login layout. mapBindings collects the root and
 * twelve id-matched views into a 13-slot array, the private constructor casts each slot to the
 * field type the parent expects, and the root's lookup tag is cleared. No layout variables are
 * bound, so the rebind cycle only sets and clears a one-bit dirty flag: invalidateAll marks it,
 * hasPendingBindings reads it under the same lock, and executeBindings resets it to zero.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.SMSCountDownView;
import com.galtavik.happy.utility.SwitchButton;

public final class LoginFormBindingImpl extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Each id is tied to a fixed slot from 1 to 12, and the constructor's casts read those
        // same slots, so changing a slot here means changing the matching cast; slot 0 is the
        // root, found by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.y5, 1);
        viewsWithIds.put(R.id.ro, 2);
        viewsWithIds.put(R.id.kt, 3);
        viewsWithIds.put(R.id.a0f, 4);
        viewsWithIds.put(R.id.hw, 5);
        viewsWithIds.put(R.id.xm, 6);
        viewsWithIds.put(R.id.zj, 7);
        viewsWithIds.put(R.id.a70, 8);
        viewsWithIds.put(R.id.oc, 9);
        viewsWithIds.put(R.id.z3, 10);
        viewsWithIds.put(R.id.tt, 11);
        viewsWithIds.put(R.id.jx, 12);
    }

    private final LinearLayout rootLayout;

    /**
     * The -1 sets all bits, and the constructor replaces it with 0x1 through invalidateAll; every
     * read and write of this field in the class happens inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * The 13 passed to mapBindings sizes this array; for example, slot 5 holds the EditText that
     * becomes input, and slot 1 holds the SMSCountDownView that becomes codeButton.
     */
    private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EditText) bindings[5],
                (ImageButton) bindings[12],
                (ImageView) bindings[3],
                (ImageButton) bindings[9],
                (LinearLayout) bindings[2],
                (ImageButton) bindings[11],
                (ImageButton) bindings[6],
                (SMSCountDownView) bindings[1],
                (ImageButton) bindings[10],
                (TextView) bindings[7],
                (SwitchButton) bindings[4],
                (ImageButton) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and every id is reported as handled.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
