/*
 * Binds an AnimatedMessage into a chat item. The label shows the item's duration as formatted by
 * TimeUtils.formatDuration, the divider is hidden when showTime is true, and the container
 * background follows layout direction. setVariable with id 32 sets bit 1 and invalidateAll sets
 * bit 2. The label and divider update on either bit, but the background only on bit 2.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.TimeUtils;

public final class ViewItemBindingImpl extends ViewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 (avatar) and 5 (image) are found by id. Slots 0 to 3 have their tags cleared in
        // the constructor.
        sViewsWithIds.put(R.id.a5j, 4);
        sViewsWithIds.put(R.id.tv, 5);
    }

    public ViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order container, image, divider, label, avatar maps to slots 1, 5, 3, 2,
        // 4.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[5], (View) bindings[3], (TextView) bindings[2], (RoundedImageView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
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
        // Accepts only id 32. The value is cast to AnimatedMessage, so another type throws
        // ClassCastException, while null is allowed.
        if (32 == variableId) {
            this.item = (AnimatedMessage) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        boolean showTime;
        long duration;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnimatedMessage item = this.item;
        int dividerVisibility = 0;
        int dir = 0;
        String itemSubsidiaryText = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item falls back to showTime false and duration 0, so the divider is shown and
            // the label gets formatDuration(0).
            if (item != null) {
                showTime = item.showTime;
                duration = item.duration;
            } else {
                showTime = false;
                duration = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                if (showTime) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so showTime true hides the divider and false
            // shows it.
            dividerVisibility = showTime ? 8 : 0;
            itemSubsidiaryText = TimeUtils.formatDuration(duration);
        }
        // Only a full invalidation (bit 2) reapplies the background. An item change (bit 1) alone
        // skips it.
        if ((dirtyFlags & 2) != 0) {
            if ((dirtyFlags & 2) != 0) {
                if (AppUtils.isRtl()) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            LinearLayout linearLayout = this.container;
            // AppUtils.isRtl() selects R.drawable.yx when true and R.drawable.yu otherwise. It is
            // called again here rather than read from the bits recorded above.
            if (AppUtils.isRtl()) {
                dir = R.drawable.yx;
            } else {
                dir = R.drawable.yu;
            }
            ViewBindingAdapter.setBackground(linearLayout, getDrawableFromResource(linearLayout, dir));
        }
        if ((dirtyFlags & 3) != 0) {
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.label, itemSubsidiaryText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
