/*
 * Dialog fragment that shows a title and a body from its arguments, with one action button whose
 * behaviour depends on the action string. For "a3", the button logs the user out and reopens
 * login; any other value makes it a plain dismiss. The Context stored by newInstance is the launch
 * context for the login screen, with the hosting activity as fallback. onStart sizes the window to
 * the screen width minus a 30dp margin on each side, with wrap-content height.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.CardLayoutBase;
import com.galtavik.happy.module.account.MiAccountManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

/**
 * 通用dialog
 * 1. 注销
 */
public final class CommonDialogFragment extends VideoChatDialogFragment {

    /**
     * Set only by newInstance and not kept in the arguments. It is therefore null after the system
     * recreates the fragment, which is why the logout path falls back to getActivity().
     */
    public Context context;

    /**
     * Values are stored under the keys "title", "body" and "action". onCreateView reads them back
     * from these keys.
     */
    public static CommonDialogFragment newInstance(Context context, String title, String content, String actionType) {
        CommonDialogFragment frag = new CommonDialogFragment();
        frag.context = context;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", content);
        args.putString("action", actionType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        applyDialogWindow();

        String title = null;
        String content = null;
        String actionType = null;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("body");
            actionType = getArguments().getString("action");
        }
        // A missing title or body dismisses the fragment, but the view below is still built and
        // returned.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            dismiss();
        }

        CardLayoutBase binding = DataBindingUtil.inflate(inflater, R.layout.e4, null, false);
        binding.ageView.setText(title);
        binding.nameView.setText(content);

        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // actionType is reassigned above, so it is not effectively final. This final copy lets the
        // anonymous listener capture it.
        final String actionType2 = actionType;

        // The review-success event is logged only when no action type was given at all.
        if (!TextUtils.equals(actionType, "a3")) {
            if (TextUtils.isEmpty(actionType)) {
                AnalyticsEvents.logEvent("event_review_dialog_success_show");
            }
        }

        if (TextUtils.equals(actionType, "a3")) {
            binding.cityView.setVisibility(View.VISIBLE);
            binding.cityView.setText(R.string.mr);
            binding.cityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resolved before dismiss() so the logout callback holds its own reference
                    // instead of asking the fragment later.
                    final Context launchContext = context != null ? context : getActivity();
                    dismiss();
                    // Blocks repeated taps from sending a second logout request.
                    v.setClickable(false);
                    // Always true here, since this listener is attached only in the "a3" branch.
                    if (TextUtils.equals(actionType2, "a3")) {
                        LoginFlow.logout(null, new ApiCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                // On success, notifications are cleared and the local account is
                                // logged out before the login screen opens with the context from
                                // newInstance, or the hosting activity if that context is gone. A
                                // failed logout does nothing.
                                NotifyManager.cancelAll();
                                AnalyticsEvents.logResultBool("event_signout_result", true);
                                MiAccountManager.getInstance().logout();
                                MiLoginActivity.startWithAutoLogin(launchContext, "manager_message_dialog");
                            }

                            @Override
                            public void onFail(String reason) {

                            }
                        });
                        // Logged as soon as the logout request is sent, before its result arrives.
                        AnalyticsEvents.logEvent("event_identity_dialog_resignin_click");
                    }
                }
            });
        } else {
            // Every action type other than "a3", including none, gets a button that only closes
            // the dialog.
            binding.cityView.setVisibility(View.VISIBLE);
            binding.cityView.setText(R.string.pj);
            binding.cityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // For example, a 1080px-wide screen at density 3 gives dp2px(30) = 90, so the width is
            // 1080 - 180 = 900. The -2 passed below is ViewGroup.LayoutParams.WRAP_CONTENT.
            int screenWidth = UIHelper.getScreenWidth(MiApp.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(screenWidth, -2);
        }
    }
}
