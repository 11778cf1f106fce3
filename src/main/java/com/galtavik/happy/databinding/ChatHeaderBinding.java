/*
 * Binds the chat-header layout to the views declared by AbstractChatHeaderBinding. The public
 * constructor has mapBindings collect the layout's views into an array indexed through
 * sViewsWithIds. The private constructor then casts each slot to its field, clears the root's tag,
 * attaches this binding to the root and marks it dirty. No variables or observed fields exist, so
 * a rebind only resets the dirty flag.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyDataView;

public final class ChatHeaderBinding extends AbstractChatHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is read as the
        // root, so the five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vc, 1);
        sViewsWithIds.put(R.id.a2a, 2);
        sViewsWithIds.put(R.id.i_, 3);
        sViewsWithIds.put(R.id.vn, 4);
        sViewsWithIds.put(R.id.vj, 5);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;

    public ChatHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are matched by slot, not by parameter order. For example, the view with id i_
        // sits in slot 3 and becomes emptyView, while vc in slot 1 becomes chatHeader.
        super(bindingComponent, root, 0, (EmptyDataView) bindings[3], (MessageChatHeader) bindings[1],
                (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4],
                (TextView) bindings[2]);
        mRootLayout = (LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag runs, so this clear cannot erase what
        // setRootTag stores.
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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
