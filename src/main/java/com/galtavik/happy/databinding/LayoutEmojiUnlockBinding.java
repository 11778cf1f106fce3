/*
 * Concrete binding for the layout_emoji_unlock layout. mapBindings gathers five views, and all
 * five, including the root FrameLayout at slot 0, go to EmojiUnlockBinding's fields, so no
 * separate mRootView is kept. It declares no variables, and executeBindings only resets the dirty
 * flags that invalidateAll sets.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of layout/layout_emoji_unlock. Its views are found by their binding_N tags.
 */
public final class LayoutEmojiUnlockBinding extends EmojiUnlockBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, then replaced with 1 by the invalidateAll call in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmojiUnlockBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutEmojiUnlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the parent's parameters: root, overlay, price, button,
        // purchased label. The three TextViews would swap without any error if they were
        // reordered.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
