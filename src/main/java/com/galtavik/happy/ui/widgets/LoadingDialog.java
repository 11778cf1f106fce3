/*
 * Wraps an AlertDialog that shows a full-screen, data-bound loading layout, with an optional
 * percentage text. The dialog and binding are built once in the constructor. show sizes the window
 * after showing it, setProgress reveals and fills the text, and dismiss hides both. release
 * dismisses and drops the dialog, so any later show or dismiss call does nothing.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SpacerTextBinding;

public final class LoadingDialog {

    protected SpacerTextBinding binding;
    protected Context context;
    protected AlertDialog dialog;


    public LoadingDialog(Context context) {
        this.context = context;

        dialog = new AlertDialog.Builder(context).create();
        // The view is inflated with no parent because it is passed to the dialog through setView
        // rather than added to a group.
        binding = (SpacerTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.eb,
                null, false);
        // Consumes clicks on the spacer.
        binding.spacerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setView(binding.getRoot());
    }

    public void show(boolean cancelable) {
        try {
            // Skipping when already showing avoids reapplying cancelable and window settings to a
            // visible dialog. Exceptions thrown while showing are swallowed, so a failed show
            // leaves no dialog on screen.
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(cancelable);
                dialog.show();
                // The window attributes are copied and overridden after show(). The window fills
                // the screen, with padding cleared and the default background replaced by an empty
                // ColorDrawable.
                WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
                wl.copyFrom(dialog.getWindow().getAttributes());
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(wl);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            }
        } catch (Exception e) {
        }
    }

    public void setProgress(int percent) {
        if (context != null && binding != null && binding.textView != null) {
            binding.textView.setVisibility(View.VISIBLE);
            // The percent goes in as a string format argument; for example, 40 is passed as "40".
            String content = context.getString(R.string.xc, String.valueOf(percent));
            binding.textView.setText(content);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (binding != null && binding.textView != null) {
            // Hiding the text means a later show without setProgress displays no stale percentage.
            binding.textView.setVisibility(View.GONE);
        }
    }

    public void release() {
        dismiss();
        dialog = null;
    }

}
