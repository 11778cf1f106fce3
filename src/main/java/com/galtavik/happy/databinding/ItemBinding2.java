/*
 * Binds a message row: a rounded avatar showing the current user's avatar, and a label showing the
 * original text of a TranslateMessage. setVariable with id 39 stores the item and sets bit 1, and
 * invalidateAll() sets bit 2; both schedule a rebind. executeBindings() takes and clears the bits
 * under the lock before touching any view. Either bit rewrites the label, while only bit 2 reloads
 * the avatar.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class ItemBinding2 extends ItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout root;
    private long dirtyFlags = -1L;

    public ItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, yet the label is still rewritten because the
            // label test in executeBindings() accepts either bit.
            dirtyFlags = 2;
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
        // Any other id leaves the item unchanged and returns false.
        if (39 == variableId) {
            this.item = (TranslateMessage) variable;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = null;
        final TranslateMessage item = this.item;
        // With a null item the label stays null and the text view is cleared. Example: after
        // setVariable(39, m) the flags are 1, so the label gets m.originalText and the avatar is
        // not reloaded.
        if ((3 & dirtyFlags) != 0 && item != null) {
            // read item.originalText
            label = item.originalText;
        }
        if ((dirtyFlags & 0x2) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, LiveHelper.getCurrentUserAvatarUrl());
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, label);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
