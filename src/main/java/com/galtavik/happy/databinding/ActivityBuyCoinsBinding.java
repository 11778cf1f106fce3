/*
 * Binds the buy-coins layout to fixed views: it maps six tagged views, hands five to
 * ChatHeaderBinding5 and keeps the root LinearLayout itself. With no variables or observed fields,
 * a rebind only clears the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;

/**
 * Binding of layout/activity_buy_coins. Its views are found by their binding_N tags.
 */
public final class ActivityBuyCoinsBinding extends ChatHeaderBinding5 {

    /**
     * Both are null because the layout has no included layouts and its views are found only by
     * binding tags, not by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootView;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 1; any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyCoinsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the count of tagged views: the root plus the five passed up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBuyCoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CountDownView) bindings[1]
                , (MessageChatHeader) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]);
        this.mRootView = (LinearLayout) bindings[0];
        // The tags are needed only to find the views, so each one is cleared once mapping is done.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
