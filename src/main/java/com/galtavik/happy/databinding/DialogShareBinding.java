/*
 * Binds layout dialog_share, passing its root LinearLayout to ShareDialogBinding and keeping two
 * share buttons itself. A share listener arrives through setListener, either directly or via
 * setVariable with id 26; each call stores it, raises a dirty bit and asks for a rebind.
 * executeBindings then wraps the current listener in one click handler shared by both buttons, so
 * a click hands the pressed button to onShare.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galtavik.happy.ui.widgets.ShareDialog;

/**
 * Binding of layout/dialog_share. Its views are found by their binding_N tags.
 */
public final class DialogShareBinding extends ShareDialogBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slots 1 and 2, tagged "0" and "1" so a listener can tell them apart through the view passed
     * to onShare.
     */
    private final TextView shareButton0;
    private final TextView shareButton1;
    private long mDirtyFlags = -1L;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]);
        this.shareButton0 = (TextView) bindings[1];
        this.shareButton1 = (TextView) bindings[2];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Must come after the clearing loop, which would otherwise wipe these tags.
        this.shareButton0.setTag("0");
        this.shareButton1.setTag("1");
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
        // Id 26 selects the listener, and the cast throws ClassCastException if the value is not
        // an OnShareActionListener; any other id is refused with false.
        if (26 == variableId) {
            setListener((ShareDialog.OnShareActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setListener(ShareDialog.OnShareActionListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 2 marks the listener as changed; executeBindings clears every bit at once and
            // does not check which one was set.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final ShareDialog.OnShareActionListener listener = mListener;
        // A null listener yields a null handler, which removes click handling from both buttons;
        // otherwise the snapshot above is used, so a later setListener takes effect only at the
        // next rebind.
        View.OnClickListener onClick = listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(v);
            }
        };
        this.shareButton0.setOnClickListener(onClick);
        this.shareButton1.setOnClickListener(onClick);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
