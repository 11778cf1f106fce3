/*
 * Binds a layout whose text view and divider pass clicks to a ViewClickListener. setClickHandler,
 * or setVariable with id 55, stores the listener, sets dirty bit 1 and requests a rebind.
 * executeBindings then wraps the listener in a reused ActionClickListener and installs it on both
 * views. Bit 2, set by invalidateAll, forces the same installation on the first pass, so the views
 * start with either the wrapper or no listener.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.mine.listener.ViewClickListener;

public final class LinearActionBindingImpl extends LinearActionBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that has a non-null handler, then reused, with only its target
     * replaced.
     */
    private ActionClickListener clickHandlerAction;
    private long dirtyFlags = -1;
    private final FrameLayout mboundView0;
    /**
     * A text view found by binding tag in slot 2. The parent does not expose it.
     */
    private final TextView mboundView1;

    static {
        // Only slots 3 and 4 come from ids. Slots 0 to 2 are filled from binding tags, which is
        // why those three views have their tags cleared in the constructor.
        viewsWithIds.put(R.id.a6o, 3);
        viewsWithIds.put(R.id.pl, 4);
    }

    public LinearActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private LinearActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (View) bindings[1], (LinearLayout) bindings[3]);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 instead of OR-ing it in. A pending bit 1 is dropped, but its work
            // still runs, because executeBindings tests both bits through mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // 55 is the click-handler variable id. Any other id returns false.
        if (55 == variableId) {
            setClickHandler((ViewClickListener) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setClickHandler(ViewClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewClickListener viewClickListener = this.clickHandler;
        ActionClickListener actionClickListener = null;
        // Example: with a handler set and flags of 1, 2 or 3, the wrapper is created or
        // retargeted. With a null handler, actionClickListener stays null, so the views below have
        // their click listeners removed.
        if (!((dirtyFlags & 3) == 0 || viewClickListener == null)) {
            if (this.clickHandlerAction == null) {
                this.clickHandlerAction = new ActionClickListener();
                this.clickHandlerAction.action = viewClickListener;
                actionClickListener = this.clickHandlerAction;
            } else {
                this.clickHandlerAction.action = viewClickListener;
                actionClickListener = this.clickHandlerAction;
            }
        }
        // Both views share one wrapper instance, so they report clicks to the same handler.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setOnClickListener(actionClickListener);
            this.divider.setOnClickListener(actionClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final class ActionClickListener implements View.OnClickListener {
        ViewClickListener action;

        @Override
        public final void onClick(View arg0) {
            // executeBindings attaches the wrapper only after assigning a non-null handler to
            // action, and nothing here sets action back to null.
            this.action.onItemClick(arg0);
        }
    }
}
