/*
 * Builds WebContentBinding from an inflated layout with a FrameLayout root. Seven view ids map to
 * slots 1–7 of an eight-slot array from mapBindings, and the private constructor casts each slot
 * into the matching parent field. The binding has no variables, so after construction its only
 * moving part is the dirty flag: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public final class WebContentBindingImpl extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from field order. R.id.kd is slot 1 and becomes footerHeadView, while
        // R.id.i9 is slot 5 and becomes headView. Both casts are to HeadView, so mixing up these
        // two slots would go unnoticed.
        sViewsWithIds.put(R.id.kd, 1);
        sViewsWithIds.put(R.id.ke, 2);
        sViewsWithIds.put(R.id.a6n, 3);
        sViewsWithIds.put(R.id.jm, 4);
        sViewsWithIds.put(R.id.i9, 5);
        sViewsWithIds.put(R.id.uk, 6);
        sViewsWithIds.put(R.id.a6c, 7);
    }
    // views
    private final FrameLayout mRootView;

    public WebContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: root slot 0 plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadView) bindings[5]
            , (WebView) bindings[4]
            , (HeadView) bindings[1]
            , (MessageChatHeader) bindings[2]
            , (ProgressBar) bindings[6]
            , (EmptyView) bindings[7]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is held only while
        // the flag changes.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
