/*
 * Connects an inflated profile-header layout to ProfileHeaderBinding. mapBindings fills a 7-slot
 * array with the root frame and six id-matched views, and the private constructor casts them into
 * the parent's fields while keeping the root FrameLayout privately here. With no variables,
 * binding work reduces to a dirty flag that invalidateAll sets to 0x1 and executeBindings clears
 * under the same lock.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 6 receive views by id; slot 0 is the root, which mapBindings finds by its
        // layout tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bz, 1);
        viewsWithIds.put(R.id.kf, 2);
        viewsWithIds.put(R.id.pm, 3);
        viewsWithIds.put(R.id.mm, 4);
        viewsWithIds.put(R.id.a1p, 5);
        viewsWithIds.put(R.id.a1f, 6);
    }

    private final FrameLayout rootFrame;

    private long dirtyFlags = -1;

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    /**
     * The parent's argument order differs from slot order: slot 4 is the avatar, slot 3 is the
     * container, and slot 6 (subtitle) comes before slot 5 (detail).
     */
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[4],
                (LinearLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag used to find the root during mapBindings, then setRootTag records this
        // binding on the root view.
        this.rootFrame.setTag(null);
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views; clearing the flag makes hasPendingBindings return
     * false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
