/*
 * Binds a TranslateMessage into two text views and sets the container background by layout
 * direction. setVariable with id 32 stores the item and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings rewrites both texts when either bit is set, but redoes the background only on
 * bit 2, so changing the item alone leaves the background as it was.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;

public final class TranslationItemBindingImpl extends TranslationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 (avatar and translationState) are found by id. Slots 0 to 3 have their
        // tags cleared below.
        sViewsWithIds.put(R.id.a5j, 4);
        sViewsWithIds.put(R.id.a0t, 5);
    }

    public TranslationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TranslationItemBindingImpl(DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The superclass order is container, primaryText, secondaryText, translationState, avatar,
        // which maps to slots 1, 2, 3, 5, 4.
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TranslationStateView) bindings[5],
                (RoundedImageView) bindings[4]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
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
        // Only id 32 is accepted. A null item is allowed and blanks both texts on the next pass.
        if (32 == variableId) {
            this.item = (TranslateMessage) variable;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TranslateMessage item = this.item;
        String primaryText = null;
        String secondaryText=null;
        // Example: after setVariable the flags are 1, so 1 & 3 reads the texts but 1 & 2 skips the
        // background.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                secondaryText = item.text;
                primaryText = item.translatedText;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            if ((dirtyFlags & 2) != 0) {
                // The 4 and 8 bits go only into the local copy, and the background choice below
                // calls AppUtils.isRtl() again.
                if (AppUtils.isRtl()) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            ViewBindingAdapter.setBackground(this.container, getDrawableFromResource(this.container, AppUtils.isRtl() ? (int) R.drawable.yx : R.drawable.yu));
        }
        if ((dirtyFlags & 3) != 0) {
            // The names cross here: the primaryText view receives item.text and the secondaryText
            // view receives item.translatedText.
            TextViewBindingAdapter.setText(this.primaryText, secondaryText);
            TextViewBindingAdapter.setText(this.secondaryText, primaryText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
