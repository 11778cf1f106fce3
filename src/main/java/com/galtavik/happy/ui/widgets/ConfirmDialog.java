/*
 * Supplies the content of a confirmation dialog by inflating a data-bound layout into the public
 * dialogBinding field. The separate click listeners in this package use that field to reach the
 * confirm button.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ConfirmDialogBinding;

/**
 * Confirmation dialog; dialogBinding is null until the content view is created.
 */
public final class ConfirmDialog extends BaseDialog {

    public ConfirmDialogBinding dialogBinding;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override protected View createContentView(ViewGroup group) {
        // The layout is inflated with attachToParent false, so the root is returned unattached for
        // the caller to place. The binding is kept so that listeners can reach its views later.
        dialogBinding = (ConfirmDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), R.layout.ep, group, false);
        return dialogBinding.getRoot();
    }

    public interface DialogListener {

    }
}
