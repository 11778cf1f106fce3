/*
 * Shows a dialog for the binding state in three forms: WARNING asks the user to bind, FAILED
 * offers a retry and SUCCESS shows rewards. show works from any context: it starts
 * BindPhoneTransparentActivity and uses a one-shot lifecycle listener to attach the dialog once an
 * AbstractBindPhoneActivity is created. showFragment passes type, code, finishOnDismiss and source
 * as arguments but sets the callback on the field. onCreateView parses the arguments and logs
 * analytics, initViews inflates the matching layout, and onClick either dismisses or restarts
 * binding on the host. dismiss runs the callback at most once and finishes the host when asked.
 */
package com.galtavik.happy.module.login.accountkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseDialogFragment;
import com.galtavik.happy.databinding.BaseButtonTextBinding;
import com.galtavik.happy.databinding.BaseButtonThreeTextBinding;
import com.galtavik.happy.databinding.BaseButtonTwoTextBinding;
import com.galtavik.happy.databinding.ButtonCardBinding2;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;

public class PhoneBindDialogFragment extends BaseDialogFragment<ButtonCardBinding2> implements View.OnClickListener {

    public interface DismissCallback {
        void onDismiss();
    }

    public enum DialogType {
        WARNING,
        SUCCESS,
        FAILED
    }

    /**
     * These defaults apply when no arguments are present.
     */
    private DialogType dialogType = DialogType.FAILED;
    /**
     * This is not kept in the arguments, so a fragment rebuilt by the system comes back without a
     * callback.
     */
    private DismissCallback dismissCallback;
    /**
     * -1 means a check failure and 2 a repeat bind; any other value gets the generic failure text.
     */
    private int code = -1;
    private boolean finishOnDismiss = false;
    private String source;

    /**
     * Static, so the one-second debounce covers every show call in the process.
     */
    private static long lastShowTime;
    @Override
    public final int getLayoutId() {
        return R.layout.fm;
    }
    //判断是否需要弹出绑定提示
    public static boolean needsPhoneBind(DialogType type, String source) {
        // Only WARNING can be suppressed; SUCCESS and FAILED always return true.
        boolean needed = true;
        switch (type) {
            case WARNING:
                // The warning is skipped when a phone is already bound, or when source is one of
                // the four listed entry points.
                if ((AppInfoManager.getInstance() != null
                        && AppInfoManager.getInstance().getAccountInfo() != null
                        && !TextUtils.isEmpty(AppInfoManager.getInstance().getAccountInfo().phone))
                        || TextUtils.equals(source, "video_chat")
                        || TextUtils.equals(source, "chatroom")
                        || TextUtils.equals(source, "details")
                        || TextUtils.equals(source, "invite_video_chat")) {
                    needed = false;
                }
                break;
            case SUCCESS:
            case FAILED:
            default:
                break;
        }
        return needed;
    }
    public static void show(final Context context, final DialogType type, int code, final DismissCallback dismissCallback, final String source) {
        final long ts = System.currentTimeMillis();
        //1秒内的重复调用不再显示
        if (ts - lastShowTime > 1000) {
            lastShowTime = ts;
            //透明页面创建后再在其上显示弹框
            MiApp.getInstance().registerActivityLifecycleCallbacks(new ActivityCreatedListener() {
                @Override
                public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity instanceof AbstractBindPhoneActivity) {
                        // finishOnDismiss is true so the host activity closes along with the
                        // dialog.
                        showFragment((AbstractBindPhoneActivity)activity, type, code, true, dismissCallback, source);
                        MiApp.getInstance().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
            // autoLogin false keeps Account Kit closed, so the dialog is the host's only content.
            BindPhoneTransparentActivity.start(context, source, false);
        } else {
            lastShowTime = ts;
        }
    }

    /*开启dialog==== 输入参数：父类===码===绑定类型===是否终止===回调===入口来自source*/
    static void showFragment(final AbstractBindPhoneActivity activity, final DialogType type, final int code,
                             final boolean finishOnDismiss, final DismissCallback dismissCallback, final String source) {
        final PhoneBindDialogFragment dialogFragment = new PhoneBindDialogFragment();
        Bundle args = new Bundle();
        // The type is stored by name and matched back to the enum in onCreateView.
        args.putString("type", type.name());
        args.putInt("code", code);
        args.putBoolean("finishOnDismiss", finishOnDismiss);
        args.putString("source", source);
        dialogFragment.setArguments(args);
        dialogFragment.dismissCallback = dismissCallback;
        // An exception from show, for example after state is saved, is swallowed and the dialog is
        // simply not shown.
        try {
            dialogFragment.show(activity.getSupportFragmentManager(), PhoneBindDialogFragment.class.getName());
        } catch (final Exception e) {
        }
    }

    //读取参数并上报统计
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            final String type = args.getString("type");
            // A missing or unknown type leaves the default FAILED.
            if (TextUtils.equals(type, DialogType.FAILED.name())) {
                dialogType = DialogType.FAILED;
            } else if (TextUtils.equals(type, DialogType.SUCCESS.name())) {
                dialogType = DialogType.SUCCESS;
            } else if (TextUtils.equals(type, DialogType.WARNING.name())) {
                dialogType = DialogType.WARNING;
            }

            final String msg;
            // A missing code reads as 0, which gives a null analytics message.
            code = args.getInt("code", 0);
            switch (code) {
                case 2:
                    msg = "repeat bind";
                    break;
                case -1:
                    msg = "check fail";
                    break;
                default:
                    msg = null;
                    break;
            }
            finishOnDismiss = args.getBoolean("finishOnDismiss");
            source = args.getString("source", null);
            //添加统计事件
            switch (dialogType) {
                case WARNING:
                    AnalyticsEvents.logEvent("event_phone_bind_warning_show");
                    break;
                case FAILED:
                    AnalyticsEvents.logPhoneBindFailShow(source, msg);
                    break;
                case SUCCESS:
                    AnalyticsEvents.logPhoneBindSuccessShow(source);
                    break;
                default:
                    break;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
        }
        // Together with the key listener that eats the back key, these make the buttons the only
        // way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> isBackKey(dialogInterface, keyCode, keyEvent));
        dialog.show();
        //宽度铺满，两侧留边距
        try {
            Window window = dialog.getWindow();
            // The 30 dp padding on each side with MATCH_PARENT width gives a full-width dialog
            // with side margins.
            window.getDecorView().setPadding(AppUtils.dpToPx(30), 0, AppUtils.dpToPx(30), 0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        } catch (Exception ignored) {
        }
        return dialog;
    }

    @Override
    public final void initViews() {
        binding.setVariable(24, this);
        ViewDataBinding dialogTypeBinding;
        switch (dialogType) {
            case SUCCESS:
                dialogTypeBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.hq, binding.root, true);
                ((BaseButtonThreeTextBinding) dialogTypeBinding).button.setOnClickListener(this);
                if (AppInfoManager.getInstance() != null
                        && AppInfoManager.getInstance().getMainInfo() != null &&
                        AppInfoManager.getInstance().getMainInfo().phoneBindedReward != null) {
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).firstTextView.setVisibility(View.VISIBLE);
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).secondTextView.setVisibility(View.VISIBLE);
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).thirdTextView.setVisibility(View.VISIBLE);
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).firstTextView.setText(getString(R.string.ct,
                            String.valueOf(AppInfoManager.getInstance().getMainInfo().phoneBindedReward.msgNum)));
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).secondTextView.setText(getString(R.string.cs,
                            String.valueOf(AppInfoManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));

                } else {
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).firstTextView.setVisibility(View.GONE);
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).secondTextView.setVisibility(View.GONE);
                    ((BaseButtonThreeTextBinding) dialogTypeBinding).thirdTextView.setVisibility(View.GONE);
                }
                LuckDrawManager.getInstance().requestDraw(null,false,null);
                break;
            case FAILED:
                dialogTypeBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.hp, binding.root, true);
                ((BaseButtonTextBinding) dialogTypeBinding).button.setOnClickListener(this);
                // Code 2 selects the repeat-bind text; every other code, including -1, shows the
                // general failure text.
                if (code == 2) {
                    ((BaseButtonTextBinding) dialogTypeBinding).textView.setText(getString(R.string.ch));
                } else {
                    ((BaseButtonTextBinding) dialogTypeBinding).textView.setText(getString(R.string.ci));
                }
                break;
            case WARNING:
                dialogTypeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.hr, binding.root, true);
                ((BaseButtonTwoTextBinding) dialogTypeBinding).button.setOnClickListener(this);
                if (AppInfoManager.getInstance() != null
                        && AppInfoManager.getInstance().getMainInfo() != null &&
                        AppInfoManager.getInstance().getMainInfo().phoneBindedReward != null) {
                    ((BaseButtonTwoTextBinding) dialogTypeBinding).firstTextView.setVisibility(View.VISIBLE);
                    ((BaseButtonTwoTextBinding) dialogTypeBinding).firstTextView.setText(getString(R.string.cq,
                            String.valueOf(AppInfoManager.getInstance().getMainInfo().phoneBindedReward.coinCoupon)));
                } else {
                    ((BaseButtonTwoTextBinding) dialogTypeBinding).firstTextView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    //点击事件监听
    @Override
    public void onClick(View view) {
        Activity activity = getActivity();
        // Clicks on dg act by dialog type; clicks on d9 only dismiss.
        switch (view.getId()) {
            case R.id.dg:
                switch (dialogType) {
                    case SUCCESS:
                        dismiss();
                        break;
                    case FAILED:
                        // The retry runs only on a live host; the callback is handed to the new
                        // attempt, and clearCallback stops dismiss below from firing it or
                        // finishing the host.
                        if (activity != null && !activity.isFinishing()
                                && !activity.isDestroyed()) {
                            if (activity instanceof AbstractBindPhoneActivity) {
                                ((AbstractBindPhoneActivity)activity).startBind(dismissCallback);
                                clearCallback();
                            }
                        }
                        dismiss();
                        break;
                    case WARNING:
                        // Same hand-off as FAILED, after logging the warning click.
                        AnalyticsEvents.logEvent("event_phone_bind_warning_click");

                        if (activity != null && !activity.isFinishing()
                                && !activity.isDestroyed()) {
                            ((AbstractBindPhoneActivity) activity).startBind(dismissCallback);
                            clearCallback();
                        }
                        dismiss();
                        break;
                }
                break;
            case R.id.d9:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Set to null after running, so the callback fires at most once even if dismiss is called
        // again.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
            dismissCallback = null;
        }
        try {
            // An IllegalStateException from the base dismiss is swallowed so the finish step below
            // still runs.
            super.dismiss();
        } catch (IllegalStateException e) {
        }
        if (finishOnDismiss) {
            Activity activity = getActivity();
            // The host is finished only if it is not already finishing or destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * Used after a retry so dismissing neither fires the handed-off callback nor closes the host.
     */
    private void clearCallback() {
        dismissCallback = null;
        finishOnDismiss = false;
    }

    //拦截返回键
        private static boolean isBackKey(DialogInterface dialog,int keyCode, KeyEvent keyEvent){
        // Returning true consumes the back key for both press and release; other keys pass
        // through.
        if(keyCode != KeyEvent.KEYCODE_BACK){
            return false;
        }
        return true;
    }
}
