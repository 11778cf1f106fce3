/*
 * Dialog on BaseDialog whose content has two text views. The first forwards clicks to a
 * caller-supplied listener, and the second only dismisses. setUnblockListener reads
 * contentBinding, so it must be called after createContentView has run; before that the field is
 * null.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.TwoTextBinding;
import com.galtavik.happy.ui.widgets.BaseDialog;

/**
 * Dialog with content from layout er. The binding stays in contentBinding so callers can reach its views
 * after createContentView has run.
 */
public final class DialogItemView extends BaseDialog {

    public TwoTextBinding contentBinding;

    public DialogItemView(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(ViewGroup parent) {
        contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.er, parent, false);
        return contentBinding.getRoot();
    }

    /**
     * The first text unblocks through the given listener; the second only dismisses the dialog.
     */
    public final DialogItemView setUnblockListener(View.OnClickListener listener) {
        // The forwarded click does not dismiss the dialog, so the caller's listener must close it
        // if needed.
        contentBinding.titleText.setOnClickListener(new ForwardingClickListener(this, listener));
        contentBinding.messageText.setOnClickListener(new DismissClickListener(this));
        return this;
    }

    public static final class DismissClickListener implements View.OnClickListener {
        final DialogItemView dialogItem;

        public DismissClickListener(DialogItemView dialogItem) {
            this.dialogItem = dialogItem;
        }

        @Override
        public final void onClick(View v) {
            dialogItem.dismiss();
        }
    }

    /**
     * Holds the dialog but uses only the wrapped listener on click. A null listener therefore
     * throws a NullPointerException when the view is tapped.
     */
    public static final class ForwardingClickListener implements View.OnClickListener {
        final DialogItemView dialogItem;
        final View.OnClickListener listener;

        public ForwardingClickListener(DialogItemView dialogItem, View.OnClickListener onClickListener) {
            this.dialogItem = dialogItem;
            listener = onClickListener;
        }

        @Override
        public final void onClick(View v) {
            listener.onClick(v);
        }
    }
}
