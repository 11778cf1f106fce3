/*
 * Binds a layout rooted in a ConstraintLayout to the fields of AbstractGuidePageBinding, passing
 * twelve views to the parent constructor. Eleven views are found by id. titleText comes from slot
 * 1, which is not in the id table, and it is the only view the binding writes to. The only binding
 * work caps titleText's maximum width with UIHelper.getScreenWidth(0.6f). That runs on the first
 * pass scheduled by the constructor and again after any invalidateAll.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.ChatBarView;
import com.galtavik.happy.ui.widgets.CircleIndicatorEx;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;
import com.galtavik.happy.utility.UIHelper;

public final class ChatRoomBindingImpl extends AbstractGuidePageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks the width pass as pending. The field starts with all bits set until the
     * constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        viewsWithIds.put(R.id.nd, 2);
        viewsWithIds.put(R.id.a5z, 3);
        viewsWithIds.put(R.id.lr, 4);
        viewsWithIds.put(R.id.bw, 5);
        viewsWithIds.put(R.id.a1c, 6);
        viewsWithIds.put(R.id.mh, 7);
        viewsWithIds.put(R.id.lp, 8);
        viewsWithIds.put(R.id.e_, 9);
        viewsWithIds.put(R.id.qf, 10);
        viewsWithIds.put(R.id.e0, 11);
        viewsWithIds.put(R.id.ki, 12);
    }

    public ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[5], (CountDownView) bindings[11], (ChatBarView) bindings[9], (HollowLayout) bindings[12], (CircleIndicatorEx) bindings[8], (ConstraintLayout) bindings[4], (ImageView) bindings[7], (ImageView) bindings[2], (ProgressBar) bindings[10], (TextView) bindings[1], (TextView) bindings[6], (RtlViewPager) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText has its tag cleared, like the root, because it was found through its binding
        // tag rather than by id.
        this.titleText.setTag(null);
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
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives while
        // the views update sets them again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 exists here. The width is therefore set on the first pass and after each
        // invalidateAll, never through setVariable, which stores nothing.
        if ((dirtyFlags & 1) != 0) {
            this.titleText.setMaxWidth(UIHelper.getScreenWidth(0.6f));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
