/*
 * Maps a profile card layout whose root is the video frame, with seven child views found by id,
 * and binds no data; each rebind only clears the pending flag. Construction maps the views, tags
 * the root with this binding and schedules one initial pass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class ProfileCardBinding3 extends ProfileCardBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.qx, 1);
        viewsWithIds.put(R.id.iq, 2);
        viewsWithIds.put(R.id.vw, 3);
        viewsWithIds.put(R.id.qy, 4);
        viewsWithIds.put(R.id.lk, 5);
        viewsWithIds.put(R.id.a3h, 6);
        // The ids fill slots 1 to 7; slot 0 is the root frame.
        viewsWithIds.put(R.id.qf, 7);
    }

    public ProfileCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes,
                viewsWithIds));
    }

    private ProfileCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 0 video frame, 1 info container, 2 avatar, 3 video price, 4 top
        // bar, 5 chat, 6 chat price, 7 description frame.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5], (FrameLayout) bindings[7], (LinearLayout) bindings[1], (RelativeLayout) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6]);
        // Only the root's tag is cleared; the other views are looked up by id.
        this.videoFrame.setTag(null);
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
