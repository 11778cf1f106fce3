/*
 * Binds a translation status row: the partner's avatar from LiveHelper.getPartnerAvatarUrl(), the
 * original text, the translated text and a progress bar, all read from a TranslateMessage.
 * setVariable with id 39 stores the item, sets bit 1 and schedules a rebind, and invalidateAll()
 * sets bit 2. executeBindings() takes and clears the bits under the lock. It derives two
 * visibilities from the item whenever either bit is set, and reloads the avatar only on bit 2.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class TranslateStatusBinding extends TranslateStatusBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings fills slots 0 to 4 with the root, avatar, content, translation
     * and progress bar, and the constructor clears each of their tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    public TranslateStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TranslateStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.content.setTag(null);
        this.translation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with 2 drops a pending bit 1, yet the item views are still refreshed,
            // because they are bound whenever bit 1 or bit 2 is set.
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
        // Other ids return false and leave the item as it was.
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
        final TranslateMessage item = this.item;
        String contentText = null;
        String translationText = null;
        int progressVisibility = 0;
        int translationVisibility = 0;
        final long locDirtyFlags = dirtyFlags & 3;
        if (locDirtyFlags != 0) {
            String itemTranslatedText = null;
            TranslateState itemTranslateState = null;
            // A null item leaves both texts null, which counts as empty and not translating. The
            // translation and the progress bar are then hidden, and the content text is cleared.
            if (item != null) {
                // read item.translatedText
                translationText = item.translatedText;
                // read item.translatedText
                itemTranslatedText = item.translatedText;
                // read item.originalText
                contentText = item.originalText;
                // read item.translateState
                itemTranslateState = item.translateState;
            }

            // read item.translatedText is empty
            final boolean itemTranslatedTextIsEmpty = TextUtils.isEmpty(itemTranslatedText);
            // read item.translateState == TranslateState.Translating
            final boolean itemTranslateState_Translating = itemTranslateState == TranslateState.Translating;
            if (locDirtyFlags != 0) {
                if (itemTranslatedTextIsEmpty) {
                    // Bits 0x20, 0x10, 8 and 4 only record which branch was taken; nothing below
                    // tests them.
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (itemTranslateState_Translating) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. Example: translatedText "" with state
            // Translating gives translationVisibility 8 and progressVisibility 0, while a
            // non-empty translation in another state gives 0 and 8.
            translationVisibility = itemTranslatedTextIsEmpty ? 8 : 0;
            progressVisibility = itemTranslateState_Translating ? 0 : 8;
        }
        if ((2 & dirtyFlags) != 0) {
            // Unlike the other avatar bindings in this package, this one shows the partner's
            // avatar, not the current user's.
            ImageBindingAdapter.loadImage(this.avatar, LiveHelper.getPartnerAvatarUrl());
        }
        if ((dirtyFlags & 3) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            // The translation view's visibility and text both come from the same item, so a hidden
            // translation view still receives the null or empty text.
            this.translation.setVisibility(translationVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.translation, translationText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
