/*
 * Shows a non-cancelable reminder dialog on a transparent background. It offers two paths, opening
 * the VIP purchase sheet or starting phone binding, plus a close button. Before showing either
 * option, it checks the current account: an existing phone number hides the bind row. The reward
 * title appears only when a positive reward message count exists and no phone is bound. Each tap
 * logs an analytics event. The dialog is dismissed only after the next screen is launched on a
 * live activity, except for the close button, which always dismisses.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ButtonRowBinding;
import com.galtavik.happy.module.account.MiAccountManager;
import com.galtavik.happy.module.billing.vip.VipDialogFragment;
import com.galtavik.happy.module.login.accountkit.BindPhoneTransparentActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

/**
 * 弹窗：
 * 1. 成为vip的提醒 2. 绑定手机
 */
public final class ChatroomReminderDialog {

    public static void show(Context context, String from) {

        AnalyticsEvents.logMessagePhoneBindShow();

        ButtonRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fy, null, false);
        final Dialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(false);
        dialog.show();

        AnalyticsEvents.logEvent("event_chatroom_reminder_paid_dialog_show");

        // Set when the account already has a non-empty phone number. Besides hiding the bind row
        // here, it also suppresses the reward title in the next check.
        boolean hasPhone = false;
        if (MiAccountManager.getInstance() != null && MiAccountManager.getInstance().getUserInfo() != null &&
                !TextUtils.isEmpty(MiAccountManager.getInstance().getUserInfo().phone)) {
            binding.rootLayout.setVisibility(View.GONE);
            hasPhone = true;
        }

        // The title is hidden if any link in the account chain is missing, the reward count is
        // zero or negative, or a phone is already bound. For example, a msgNum of 0 hides the
        // title even when no phone is set.
        if (MiAccountManager.getInstance() == null || MiAccountManager.getInstance().getMainInfo() == null
                || MiAccountManager.getInstance().getMainInfo().phoneBindedReward == null
                || MiAccountManager.getInstance().getMainInfo().phoneBindedReward.msgNum <= 0
                || hasPhone) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            try {
                String giftNum = String.valueOf(MiAccountManager.getInstance().getMainInfo().phoneBindedReward.msgNum);
                String title = context.getResources().getString(R.string.cn, giftNum);
                // The span covers the highlighted substring inside the full title. start is its
                // index, and end holds its length, not an index, so the span runs from start to
                // start + end. For example, a substring found at index 4 with length 6 covers
                // characters 4 to 10.
                int start = title.indexOf(context.getResources().getString(R.string.co, giftNum));
                int end = context.getResources().getString(R.string.co, giftNum).length();
                SpannableString strTitle = new SpannableString(title);
                strTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.h5)), start, start + end, 0);
                binding.titleText.setText(strTitle);
            } catch (NumberFormatException e) {
                //ignore
            }
        }

        // Applies the same highlight technique to the VIP description. Here neither string takes a
        // format argument.
        try {
            String vipDes = context.getResources().getString(R.string.c3);
            int start = vipDes.indexOf(context.getResources().getString(R.string.c4));
            int end = context.getResources().getString(R.string.c4).length();
            SpannableString strVipDes = new SpannableString(vipDes);
            strVipDes.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.h5)), start, start + end, 0);
            binding.statusText.setText(strVipDes);
        } catch (NumberFormatException e) {
            //ignore
        }

            binding.contentLayout.setOnClickListener(view -> {
                AnalyticsEvents.logMessageVipClick();
                Activity activity = UIHelper.getActivityFromView(view);
                // An AppCompatActivity is required because the VIP sheet is shown through the
                // support fragment manager. If the activity is gone or finishing, the dialog stays
                // open.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && activity instanceof AppCompatActivity) {
                    VipDialogFragment dialogFragment = VipDialogFragment.newInstance("chatroom_dialog_vip", from);
                    dialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), VipDialogFragment.class.getName());
                    dialog.dismiss();
                }
            });
            binding.rootLayout.setOnClickListener(view -> {
                AnalyticsEvents.logMessagePhoneBindClick();
                Activity activity = UIHelper.getActivityFromView(view);
                // Unlike the VIP path, any live activity can start the phone binding screen.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    BindPhoneTransparentActivity.start(activity, "message", true);
                    dialog.dismiss();
                }
            });
        // The only control that closes the dialog without launching anything. This matters because
        // back presses and outside taps are disabled above.
        binding.actionButton.setOnClickListener(view -> {
            AnalyticsEvents.logEvent("event_chatroom_reminder_paid_dialog_close_click");
            dialog.dismiss();
        });

    }
}
