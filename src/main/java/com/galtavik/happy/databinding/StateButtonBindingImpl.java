package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public final class StateButtonBindingImpl extends StateButtonBinding {

    /**
     * No includes, so null is passed to the inflation pass.
     */
    private static final ViewDataBinding.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 1 to 3 are view ids and slot 0 is the root, which is why 4 is passed below as the
        // array size.
        viewsWithIds.put(R.id.hj, 1);
        sViewsWithIds.put(R.id.a45, 2);
        sViewsWithIds.put(R.id.dd, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public StateButtonBindingImpl(android.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StateButtonBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the button is slot 3, the container
        // slot 1 and the label slot 2.
        super(bindingComponent, root, 0, (StateAnimatorButton) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
        // All bits start set, so e() reports pending work before d() runs.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        a(root);
        d();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // The single flag bit is set by d() and cleared by c(). No view is written in between.
            dirtyFlags = 1;
        }
        f();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        // No variables exist, yet every id is accepted.
        return true;
    }

    @Override
    public final boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
