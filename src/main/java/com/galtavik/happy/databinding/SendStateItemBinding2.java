/*
 * Binds a send-state chat row: it formats the item's duration into timeText, loads imageView from
 * the text variable and picks the container background by layout direction. setText sets dirty bit
 * 0x1, setVariable(32, ...) stores item and sets 0x2, and invalidateAll sets 0x4. executeBindings
 * snapshots and clears the bits under the lock, then updates only the views whose inputs changed.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class SendStateItemBinding2 extends AbstractSendStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 4 and 5 (stateView, avatarView) come from these layout ids; slots 0 to 3 (root,
     * container, timeText, imageView) come from binding tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xo, 4);
        sViewsWithIds.put(R.id.tv, 5);
    }

    public SendStateItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendStateItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[5]
                , (SendStateView) bindings[4]
                , (TextView) bindings[2]
                , (RoundedImageView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.timeText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 51 goes through setText. Id 32 is stored inline with the same dirty, notify and
        // rebind steps. Any other id returns false.
        if (51 == variableId) {
            setText((String) variable);
        } else if (32 == variableId) {
            this.item = (AnimatedMessage) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage item = this.item;
        java.lang.String itemDuration = null;

        if (((dirtyFlags & 0x4L) != 0) && (true)) {
            if (com.galtavik.happy.utility.AppUtils.isRtl()) {
                dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
    }
        }

        // Stays 0 when item is null, so formatDuration still runs and timeText shows the
        // formatting of a zero duration.
        long itemDurationLong = 0;

        // Mask 0x6 formats the duration when item changed or on a full rebind; after only setText
        // (flags 0x1), the old label is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

if (item != null) {
                // read item.duration
                itemDurationLong = item.duration;
            }


            // read com.galtavik.happy.utility.TimeUtils.formatDuration(item.duration)
            itemDuration = com.galtavik.happy.utility.TimeUtils.formatDuration(itemDurationLong);
    }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background is set only on a full rebind (bit 0x4), using AppUtils.isRtl() at
            // that moment. Neither setter sets 0x4, so a direction change needs invalidateAll.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, getDrawableFromResource(this.container, com.galtavik.happy.utility.AppUtils.isRtl() ? R.drawable.z1 : R.drawable.yy));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemDuration);
        }
        // Mask 0x5 means flags of 0x1 from setText or 0x4 from invalidateAll reload imageView from
        // text. Flags of 0x2 from a new item give 0x2 & 0x5 = 0 and skip the load.
        if ((dirtyFlags & 0x5L) != 0) {
            com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter.loadImage(this.imageView, text);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
