/*
 * Shows a TranslateMessage in a chat bubble: the content text gets item.originalText and the
 * bubble background is picked by layout direction. setVariable marks bit 0x1 for a new item and
 * invalidateAll marks 0x2 for a full rebind. executeBindings takes and clears the flags under the
 * lock before updating only the views those bits cover.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.content.adapter.TranslationStateView;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.utility.AppUtils;

public final class ChatItemTranslationBindingImpl extends ChatItemTranslationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rounded image, action button and translation state view are found by id into slots 3
        // to 5; slots 0 to 2 hold the root, the bubble and the content text.
        sViewsWithIds.put(R.id.a5j, 3);
        sViewsWithIds.put(R.id.d8, 4);
        sViewsWithIds.put(R.id.a0t, 5);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ChatItemTranslationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatItemTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (Button) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TranslationStateView) bindings[5]
            , (RoundedImageView) bindings[3]
            );
        this.bubbleLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than merges, any earlier bits; the constructor uses this to
                // turn the initial -1 into 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id falls through to false, so the caller knows this binding does not use it.
        if (32 == variableId) {
            this.mItem = (TranslateMessage) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TranslateMessage item = mItem;
        String itemC = null;
        if ((dirtyFlags & 0x2L) != 0) {
            if (AppUtils.isRtl()) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // The text changes on a new item or a full rebind; a null item leaves itemC null, which
        // clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemC = item.originalText;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind re-picks the background, so a change of direction needs
            // invalidateAll.
            ViewBindingAdapter.setBackground(this.bubbleLayout, AppUtils.isRtl() ? getDrawableFromResource(this.bubbleLayout, R.drawable.yw) : getDrawableFromResource(this.bubbleLayout, R.drawable.yv));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, itemC);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
