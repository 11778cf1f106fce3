/*
 * Binds a translated chat message row: the current user's avatar, an icon loaded from the item's
 * name, the translated text, a progress bar, and a time text taken from the name variable. setName
 * and setItem, or setVariable with ids 1 and 7, store the value, set bit 1 or 2, notify listeners
 * and schedule a rebind; invalidateAll() sets bit 4. executeBindings() takes and clears the bits
 * under the lock, derives visibilities from the item, and applies only the groups whose bits are
 * set. The views are handed to ChatItemBinding2, whose fields avatar, sendIcon, progress, timeText
 * and contentText the code updates.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public final class TranslateMessageBinding extends ChatItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout root;
    /**
     * Starts with all bits set so the first pass binds everything. Bit 1 is name, bit 2 is item,
     * bit 4 is the avatar pass set by invalidateAll().
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // The views with ids R.id.q2 and R.id.n2 are found by id and placed in slots 6 and 7.
        viewsWithIds.put(R.id.q2, 6);
        viewsWithIds.put(R.id.n2, 7);
    }

    public TranslateMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root in slot 0 and seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TranslateMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.sendIcon.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progress.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites, rather than ORs, the flags with the avatar bit only. Name and item are
            // bound once setters or setVariable(int, Object) mark them.
            dirtyFlags = 4;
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
        if (1 == variableId) {
            setName((String) variable);
        }
        else if (7 == variableId) {
            setItem((TranslatableMessage) variable);
        }
        else {
            variableSet = false;
        }
        // Ids other than 1 and 7 return false and leave the name and item unchanged.
        return variableSet;
    }

    @Override
    public final void setName(String name) {
        this.mName = name;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // Schedules a rebind after the flag is set, so executeBindings() sees the name bit.
        super.requestRebind();
    }

    @Override
    public final void setItem(TranslatableMessage item) {
        // Bit 2 drives every item-derived view: the icon URL, both visibilities and the content
        // text.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String name = this.mName;
        final TranslatableMessage item = this.mItem;
        int contentVisibility = 0;
        int progressVisibility = 0;
        String sendIconUrl = null;
        String translatedText = null;
        // Item-derived values are recomputed when bit 2 or bit 4 is set, so invalidateAll() alone
        // also refreshes the content views from the current item.
        final long locDirtyFlags = dirtyFlags & 6;
        if (locDirtyFlags != 0) {
            String itemTranslatedText = null;
            TranslateState itemTranslateState = null;
            // A null item leaves the text and URL null. That counts as empty and not translating,
            // so the content text and the icon are hidden, and so is the progress bar.
            if (item != null) {
                // read item.translatedText
                translatedText = item.translatedText;
                // read item.translatedText
                itemTranslatedText = item.translatedText;
                // read item.name
                sendIconUrl = item.name;
                // read item.translateState
                itemTranslateState = item.translateState;
            }

            // read item.translatedText is empty
            final boolean itemTranslateIsEmpty = TextUtils.isEmpty(itemTranslatedText);
            // read item.translateState == TranslateState.Translating
            final boolean itemTranslateStateBoolean = itemTranslateState == TranslateState.Translating;
            if (locDirtyFlags != 0) {
                if (itemTranslateIsEmpty) {
                    // Bits 0x10, 8, 64 and 32 record which branch was taken. executeBindings() does not test
                    // them again after this point.
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (itemTranslateStateBoolean) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Example: translatedText "" with state
            // Translating gives contentVisibility 8 and progressVisibility 0, showing only the
            // progress bar. translatedText "hola" with any other state gives 0 and 8.
            contentVisibility = itemTranslateIsEmpty ? 8 : 0;
            progressVisibility = itemTranslateStateBoolean ? 0 : 8;
        }
        if ((4 & dirtyFlags) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, LiveHelper.getCurrentUserAvatarUrl());
        }
        if ((6 & dirtyFlags) != 0) {
            // sendIcon shares contentVisibility with contentText, so the icon appears only when a
            // translation is present.
            ImageBindingAdapter.loadImage(this.sendIcon, sendIconUrl);
            this.sendIcon.setVisibility(contentVisibility);
            this.progress.setVisibility(progressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, translatedText);
            this.contentText.setVisibility(contentVisibility);
        }
        // The time text shows the name variable and is rewritten on bit 1 or bit 4, not on an item
        // change.
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, name);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
