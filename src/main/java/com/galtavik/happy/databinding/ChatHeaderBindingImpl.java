/*
 * Binds a layout that has no variables and no observable fields. It resolves nine view slots and
 * passes eight of them to its superclass. Each binding pass only clears the dirty flags and never
 * touches a view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

public final class ChatHeaderBindingImpl extends MessageChatBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        // Every child view is found by id, in slots 1 through 8. Slot 0 is the root FrameLayout,
        // whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kd, 1);
        sViewsWithIds.put(R.id.ke, 2);
        sViewsWithIds.put(R.id.vm, 3);
        sViewsWithIds.put(R.id.a6n, 4);
        sViewsWithIds.put(R.id.jm, 5);
        sViewsWithIds.put(R.id.i9, 6);
        sViewsWithIds.put(R.id.uk, 7);
        sViewsWithIds.put(R.id.a6c, 8);
    }

    public ChatHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChatHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in its own parameter order, not slot order: 6, 5, 1,
        // 2, 7, 3, 8, 4, with zero observable fields.
        super(bindingComponent, root, 0, (Space) bindings[6], (WebView) bindings[5], (Space) bindings[1], (MessageChatHeader) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[3], (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings report true until the next executeBindings clears it.
            this.dirtyFlags = 1;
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
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id, discards the value, and returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
