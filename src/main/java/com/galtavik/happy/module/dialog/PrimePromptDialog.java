/*
 * Offers an upgrade to prime through a dialog shown once. show4 checks stored counters and the
 * prime feature switch before showing it, and onStart records in preferences that it was shown.
 * Close and dismiss buttons just dismiss, while upgrade opens the prime screen first. An endlessly
 * repeating animator started in onActivityCreated drives a pulse through updatePulse and is
 * stopped in onDestroyView. Back presses and outside touches do not close it.
 */
package com.galtavik.happy.module.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.DialogPrimePromptBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.mine.prime.PrimeActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.UIHelper;

public class PrimePromptDialog extends VideoChatDialogFragment {
    private DialogPrimePromptBinding binding;

    /**
     * Shows only when home has been created at least twice, the prompt was never recorded as
     * shown, and prime features are enabled; e.g. a count of 1 skips it.
     */
    public static void show4(android.support.v4.app.FragmentManager fm, String source) {
        int homeCreateTimes = ConfigPreferences.getInstance().getIntDefault("home_create_times");
        boolean haveShownDialog = ConfigPreferences.getInstance().getBooleanDefault("have_show_prime_dialog");
        if (homeCreateTimes > 1 && !haveShownDialog) {
            AppInfoManager.getInstance();
            if (AppInfoManager.isPrimeFeaturesEnabled()) {
                // 显示对话框
                PrimePromptDialog dialog = new PrimePromptDialog();
                Bundle args = new Bundle();
                args.putString("source", source);
                dialog.setArguments(args);
                dialog.show(fm, PrimePromptDialog.class.getSimpleName());
                return;
            }
        }
        ConfigPreferences.getInstance().putBoolean2("have_show_prime_dialog", true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsEvents.logKeyValueEvent(
                "event_prime_prompt_page_show",
                "user_jid", AppInfoManager.getUserJid()
        );
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.jp, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.dismissButton.setOnClickListener(this::onDismissClick);
        binding.upgradeButton.setOnClickListener(this::onUpgradeClick);

        setCancelable(false);

        return binding.getRoot();
    }

    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    private void onDismissClick(View v) {
        dismissAllowingStateLoss();
    }

    private void onUpgradeClick(View v) {
        // 跳转到升级页面
        PrimeActivity.start(getContext(), "home_prompt", "match");
        dismissAllowingStateLoss();
    }

    /**
     * Kept in a field so onDestroyView can stop the endless animation.
     */
    private ValueAnimator animator;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs 0 to 1 over one second and restarts forever, one pulse per second.
        animator = ValueAnimator
                .ofFloat(0f, 1f)
                .setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this::updatePulse);
        animator.start();
    }

    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // Recorded on every start, so the prompt counts as shown as soon as the dialog starts.
        ConfigPreferences.getInstance().putBoolean2("have_show_prime_dialog", true);

        if (dialog != null && dialog.getWindow() != null) {
            int width = UIHelper.getScreenWidth(MiApp.getInstance());
            // Width is the screen width minus a 30dp margin on each side, e.g. 1080px at density 3
            // gives 1080 - 2*90 = 900px.
            int margin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.f); // 30dp
            width = width - margin * 2;

            int height = UIHelper.getScreenHeight();
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * At progress 0.5 the view is 1.075 wide, 1.15 tall and half transparent; each cycle it grows
     * and fades out.
     */
    private void updatePulse(ValueAnimator animation) {
        Float progress = (Float) animation.getAnimatedValue();
        // 缩放 X 1~1.15，Y 1~1.3
        binding.pulseView.setScaleX((float) (1f + 0.15 * progress));
        binding.pulseView.setScaleY((float) (1f + 0.30 * progress));
        // 透明 1~0
        binding.pulseView.setAlpha(1f - progress);
    }

    public void onDestroyView() {
        super.onDestroyView();
        if (animator != null) {
            // Listeners are removed before end() so the final update does not touch the binding of
            // a destroyed view.
            animator.removeAllUpdateListeners();
            animator.end();
        }
    }
}
