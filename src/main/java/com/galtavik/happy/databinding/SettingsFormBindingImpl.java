/*
 * Builds a SettingsFormBinding from an inflated settings layout. mapBindings fills a 12-slot array
 * with the root container and eleven id-matched views, the private constructor casts them into the
 * parent's fields, and the container's lookup tag is cleared. There are no layout variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a one-bit dirty
 * flag under synchronized(this).
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.utility.SwitchButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class SettingsFormBindingImpl extends SettingsFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Several ids here also appear in LoginFormBindingImpl under different slot numbers (for
        // example a0f is slot 1 here and slot 4 there), so the constructor's casts must follow
        // this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.a0f, 1);
        viewsWithIds.put(R.id.hw, 2);
        viewsWithIds.put(R.id.xm, 3);
        viewsWithIds.put(R.id.zj, 4);
        viewsWithIds.put(R.id.a70, 5);
        viewsWithIds.put(R.id.oc, 6);
        viewsWithIds.put(R.id.z3, 7);
        viewsWithIds.put(R.id.a5q, 8);
        viewsWithIds.put(R.id.un, 9);
        viewsWithIds.put(R.id.tt, 10);
        viewsWithIds.put(R.id.jx, 11);
    }

    private long dirtyFlags = -1;

    public SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    /**
     * Slot 0, the root found by tag, becomes the public container field rather than a private one;
     * for example, slot 9 holds the CircularProgressBar and slot 1 the SwitchButton.
     */
    private SettingsFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EditText) bindings[2],
                (ImageButton) bindings[11],
                (ImageButton) bindings[6],
                (LinearLayout) bindings[0],
                (ImageButton) bindings[10],
                (CircularProgressBar) bindings[9],
                (ImageButton) bindings[3],
                (ImageButton) bindings[7],
                (TextView) bindings[4],
                (SwitchButton) bindings[1],
                (ImageButton) bindings[8],
                (ImageButton) bindings[5]);
        // Only the container came from a tag, so only its tag is cleared before setRootTag records
        // this binding on the root.
        this.container.setTag(null);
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
     * Every id is reported as set, and nothing is stored.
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
