/*
 * Shows a full-window pop-up listing string options as tappable rows, reports the tapped row's
 * index to a listener and closes. The constructor builds the dialog and fills the rows at once;
 * show then applies the window size, transparent background and an animation style. The binding
 * routes its click handler to onItemClick, which also closes the dialog.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.LinearActionBinding;
import com.galtavik.happy.module.mine.listener.ViewClickListener;

import java.util.List;

/**
 * 选项列表弹窗
 */
public final class ListDialog implements ViewClickListener {

    private AlertDialog dialog;
    private Context context;
    OptionSelectionListener listener;
    LinearActionBinding binding;
    private void addOptions(List<String> options) {
        // Clearing first leaves the container holding only the rows built here.
        this.binding.actionContainer.removeAllViews();

        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);

            TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.dm, this.binding.actionContainer, false);
            // Copy of the loop counter for the click listener; it is the option's index in the
            // list, not its child index, since separators sit between rows.
            int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    //点击回调
                    if (listener != null) {
                        listener.onOptionSelected(index);
                    }
                    dismiss();
                }
            });
            //特定前缀的选项追加彩色后缀
            if(option.startsWith("Lica")){
                String red = context.getString(R.string.tf);
                SpannableString spannableMsg = new SpannableString(option + red);
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.b6));
                spannableMsg.setSpan(span, option.length(), spannableMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableMsg);
            }else{
                textView.setText(option);

            }
            this.binding.actionContainer.addView(textView);
            // No separator after the last row: three options yield text, line, text, line, text.
            if(i == options.size() - 1){
                continue;
            }
            View line = LayoutInflater.from(context).inflate(R.layout.dl, this.binding.actionContainer, false);
            this.binding.actionContainer.addView(line);
        }
    }

    //创建dialog，setView，初始化设置
    public ListDialog(Context context, List<String> options, OptionSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = new AlertDialog.Builder(context).create();
        this.dialog.setCanceledOnTouchOutside(true);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dk, null, false);
        this.binding.setClickHandler(this);
        this.dialog.setView(this.binding.getRoot());
        // Runs last because it fills the container of the binding inflated above.
        addOptions(options);
    }
    @Override
    public final void onItemClick(View v) {
        dismiss();
    }

    public final void show() {
        if (this.dialog != null) {
            this.dialog.show();
            setupWindow();
        }
    }

    private void setupWindow() {
        // Applied after show(): full-window size, no decor padding, a transparent default
        // ColorDrawable background and the given window animation style.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.dialog.getWindow().setAttributes(lp);
        this.dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        this.dialog.getWindow().setWindowAnimations(R.style.pp);
    }


    public final void dismiss() {
        // Does nothing when the dialog is not showing, so row clicks and onItemClick can both call
        // it.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public final void setFooterVisible(boolean visible) {
        // GONE also frees the footer's layout space.
        this.binding.footer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public interface OptionSelectionListener {
        void onOptionSelected(int i);
    }
}
