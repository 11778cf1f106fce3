/*
 * Supplies BaseDialog with a three-text content view and offers two click listeners for it: one
 * only closes the dialog, the other closes it and then hands the same click on to a caller's
 * listener.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.TripleTextBinding;

/**
 * Dialog whose content is a three-text layout; binding is null until the base constructor
 * has called createContentView.
 */
public final class ActionDialog extends BaseDialog {
    /**
     * Hides the frame binding of the same name in BaseDialog. It is set from inside the base
     * constructor, before this class's field initializers run, so giving it an initializer would
     * overwrite the inflated binding.
     */
    public TripleTextBinding binding;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    protected final View createContentView(ViewGroup parent) {
        // The parent is passed only for its layout params; attachToRoot is false because
        // BaseDialog adds the returned root to its container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dv, parent, false);
        return binding.getRoot();
    }

    public static final class DismissClickListener implements View.OnClickListener {
        final ActionDialog actionDialog;

        public DismissClickListener(ActionDialog actionDialog)
        {
            this.actionDialog = actionDialog;
        }

        @Override
        public final void onClick(View v)
        {
            actionDialog.dismiss();
        }
    }

    public static final class ConfirmClickListener implements View.OnClickListener {
        final ActionDialog actionDialog;
        final View.OnClickListener listener;

        public ConfirmClickListener(ActionDialog actionDialog, View.OnClickListener onclicklistener)
        {
            this.actionDialog = actionDialog;
            listener = onclicklistener;
        }

        @Override
        public final void onClick(View v)
        {
            actionDialog.dismiss();
            listener.onClick(v);
        }
    }
}
