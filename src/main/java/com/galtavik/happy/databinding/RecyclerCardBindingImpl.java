/*
 * Builds a RecyclerCardBinding from a layout whose root is a CardView. Seven views are looked up
 * by id into an eight-slot array and cast into the parent's fields. There are no variables, so
 * every rebind just clears the single dirty bit set by invalidateAll.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class RecyclerCardBindingImpl extends RecyclerCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * The root CardView from slot 0, kept privately because the parent has no root field.
     */
    private final CardView mboundView0;

    static {
        // The ids take slots 1 to 7 in order, and the constructor relies on these slot numbers.
        viewsWithIds.put(R.id.we, 1);
        viewsWithIds.put(R.id.o7, 2);
        viewsWithIds.put(R.id.mh, 3);
        viewsWithIds.put(R.id.a45, 4);
        viewsWithIds.put(R.id.pn, 5);
        viewsWithIds.put(R.id.a1v, 6);
        viewsWithIds.put(R.id.vj, 7);
    }

    public RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes avatarView, 2 badgeView, 5 headerLayout, 7 recyclerView, 1 cardContent, 6
        // titleText and 4 descText. A view of the wrong type in any slot fails its cast during
        // construction.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[5], (RecyclerView) bindings[7], (RelativeLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[4]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
