/*
 * Binds three text views to CharSequence variables and embeds an included button-layout binding.
 * Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings()
 * snapshots and clears the flags under the lock, writes only the texts whose own bit or the 0x10
 * bit is set, then runs the include. invalidateAll() and hasPendingBindings() also reach into the
 * include, so its pending state counts as this binding's.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;

public final class DialogContentBindingImpl extends DialogContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 6 matches the bindings count passed to mapBindings(). Slot 1 hosts the include, and its
        // binding lands in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"dialog_btn_layout"}, new int[] {5}, new int[] {R.layout.dn});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    // 0x1: included button layout, 0x2/0x4/0x8: title/message/action text, 0x10: full rebind
    private long dirtyFlags;

    public DialogContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the included binding, slot 1 the container, and slots 3, 4 and 2 become title,
        // message and action. localFieldCount 1 matches the single local field id 0 that
        // onFieldChange() handles.
        super(bindingComponent, root, 1, (StateButtonsBinding) bindings[5],
                (LinearLayout) bindings[1], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2]);
        // -1 sets every bit, including the full-rebind bit 0x10, so the first executeBindings() writes all three
        // texts.
        dirtyFlags = -1;
        // Each bound view's tag is cleared after mapping, and setRootTag() then attaches this
        // binding to the root.
        container.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        messageView.setTag(null);
        actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit. Every text check in executeBindings() also tests 0x10, so this single
            // value forces all three writes.
            dirtyFlags = 16;
        }
        buttonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only after the lock is released, so this monitor is not held during
        // that call.
        if (buttonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 78, 6 and 11 route to the title, message and action setters, and any other id
        // returns false. The value is cast to CharSequence, so a value of another type throws
        // ClassCastException.
        if (78 == variableId) {
            setTitleText((CharSequence) variable);
        } else if (6 == variableId) {
            setMessageText((CharSequence) variable);
        } else if (11 == variableId) {
            setActionText((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitleText(CharSequence titleText) {
        // The field is written before its bit is set, so a executeBindings() that sees the bit reads the new
        // value.
        this.titleText = titleText;
        synchronized (this) {
            // Bit 0x2 is one of the two bits the title check (0x12) in executeBindings() tests.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void setMessageText(CharSequence messageText) {
        this.messageText = messageText;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setActionText(CharSequence actionText) {
        this.actionText = actionText;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonLayoutChanged((StateButtonsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onButtonLayoutChanged(StateButtonsBinding ButtonLayout, int fieldId) {
        // Field id 0 sets bit 0x1, which none of the text checks in executeBindings() tests, so
        // that bit alone leads to no text view being written.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        CharSequence messageText;
        CharSequence actionText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The texts are read after the snapshot. A setter that runs later sets its bit again, so
        // the next pass picks up its value.
        CharSequence titleText = this.titleText;
        messageText = this.messageText;
        actionText = this.actionText;
        // Example: after only setTitleText() the snapshot is 0x2, so 0x2 & 0x12 is nonzero and the
        // title is written, while 0x2 & 0x14 and 0x2 & 0x18 are zero. After invalidateAll() the
        // snapshot is 0x10 and all three checks pass.
        if ((dirtyFlags & 0x12) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((dirtyFlags & 0x14) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(messageView, messageText);
        }
        if ((dirtyFlags & 0x18) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(actionView, actionText);
        }
        // The include is executed on every pass, whatever the local flags were.
        executeBindingsOn(buttonLayout);
    }
}
