/*
 * Switches between an image and a label from one boolean. setVariable with id 57, or setVisible
 * directly, stores the flag, sets bit 1 and schedules a rebind, and executeBindings then shows
 * exactly one of the two views. invalidateAll sets bit 2, so a full rebind applies the current
 * flag too.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class MultiLayerItemBindingImpl extends MultiLayerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 (avatar, container, multiLayerImage) are found by id. Slots 0, 1 and 2
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.a5j, 3);
        sViewsWithIds.put(R.id.ts, 4);
        sViewsWithIds.put(R.id.v_, 5);
    }

    public MultiLayerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MultiLayerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (ImageView) bindings[2],  (FrameLayout) bindings[4],  (MultiLayerImageView) bindings[5], (TextView) bindings[1], (RoundedImageView) bindings[3]);
        this.dirtyFlags = -1;
        this.image.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        if (57 == variableId) {
            // The value is unboxed, so a null Boolean throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setVisible(((Boolean) variable).booleanValue());
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 57, then schedules the rebind that applies the flag to
        // the views.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int i2;
        int i;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        // The 4, 8, 16 and 32 bits recorded below go only into the local copy, because the field
        // was cleared above.
        if ((dirtyFlags & 3) != 0) {
            i = 0;
            if ((dirtyFlags & 3) != 0) {
                if (visible) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
            // The values are View visibility constants, 0 VISIBLE and 8 GONE. When visible is
            // true, the image is GONE and the label VISIBLE. When it is false, the image is
            // VISIBLE and the label GONE.
            if (visible) {
                i2 = 8;
            } else {
                i2 = 0;
            }
            if (!visible) {
                i = 8;
            }
        } else {
            i2 = 0;
            i = 0;
        }
        // Without bit 1 or 2 nothing is written, so the zero defaults from the else branch never
        // reach the views.
        if ((dirtyFlags & 3) != 0) {
            this.image.setVisibility(i2);
            this.label.setVisibility(i);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
