package com.galtavik.happy.module.dialog;

import android.view.View;

/**
 * Click listener that only dismisses the given dialog.
 */
public final class DialogItemView$1 implements View.OnClickListener {
    final DialogItemView dialogItem;

    public DialogItemView$1(DialogItemView dialogItem) {
        this.dialogItem = dialogItem;
    }

    @Override
    public final void onClick(View v) {
        dialogItem.dismiss();
    }
}
