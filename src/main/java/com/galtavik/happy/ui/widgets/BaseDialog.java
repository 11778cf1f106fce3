/*
 * Builds an AlertDialog whose view is a fixed frame layout with the subclass's content placed in
 * its container, then shows it stretched over the whole window. The frame's divider view closes
 * the dialog on click. Callers only need show and dismiss.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.FrameViewBinding;

/**
 * dialog的弹出layout是固定的，内容视图由子类提供
 */
public abstract class BaseDialog {
    protected AlertDialog dialog;
    protected Context context;
    protected FrameViewBinding binding;

    public BaseDialog(Context context) {

        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.di, null, false);
        binding.divider.setOnClickListener(v -> dismiss());
        binding.container.setOnClickListener(v -> {
            // 拦截点击，避免关闭dialog
        });
        // Called from the constructor, so subclass fields are not yet initialized while
        // createContentView runs; it can rely only on the parent passed in.
        View view = createContentView(binding.container);
        binding.container.addView(view);
        dialog.setView(binding.getRoot());
    }

    protected abstract View createContentView(ViewGroup parent);

    public final void show() {
        if (dialog != null) {
            dialog.show();
            // Applied after show(): the window becomes full-size with no decor padding and an
            // empty ColorDrawable, which is fully transparent, so the frame layout draws all
            // visible framing.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    public final void dismiss() {
        // Checking isShowing makes repeated or early calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
