package com.galtavik.happy.module.dialog;

import android.view.View;

/**
 * Forwards each click to the wrapped listener and does not dismiss the dialog itself.
 */
public final class DialogItemView$2 implements View.OnClickListener {
    final DialogItemView dialogItem;
    final View.OnClickListener listener;

    public DialogItemView$2(DialogItemView dialogItem, View.OnClickListener onClickListener) {
        this.dialogItem = dialogItem;
        listener = onClickListener;
    }

    @Override
    public final void onClick(View v) {
        listener.onClick(v);
    }
}
