/*
 * Fills ImagesRecyclerBinding's fields from a layout whose root is a CardView and keeps one dirty
 * bit for the rebind cycle. The public constructor maps the tree, and the private one casts each
 * slot into its field and ends with invalidateAll. The only later work, executeBindings, resets
 * the bit.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ImagesRecyclerBindingImpl extends ImagesRecyclerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids take slots 1 to 5; slot 0 is the CardView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wj, 1);
        sViewsWithIds.put(R.id.o9, 2);
        sViewsWithIds.put(R.id.mh, 3);
        sViewsWithIds.put(R.id.vj, 4);
        sViewsWithIds.put(R.id.a2g, 5);
    }
    // views
    private final CardView mRootView;

    public ImagesRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5, one more than the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImagesRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (R.id.mh) becomes leftImage, slot 2 (R.id.o9) rightImage, slot 4 (R.id.vj) the
        // RecyclerView, slot 1 (R.id.wj) the container and slot 5 (R.id.a2g) the label.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.mRootView = (CardView) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs: it replaces the all-ones initial flags with 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings takes to clear the flags, so a check made
        // during a pass sees the 64-bit value whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
