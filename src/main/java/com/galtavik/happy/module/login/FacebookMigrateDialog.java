/*
 * Shows a dialog that cannot be cancelled, with an avatar image and a name from its arguments and
 * two clickable areas whose handlers the host supplies. The host must set onSignInClick and
 * onRetryClick before the view is created, because onCreateView hands whatever they hold at that
 * moment to the views, so a later assignment has no effect. onStart then sizes the window to the
 * screen width minus side margins.
 */
package com.galtavik.happy.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AvatarBadgeBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.UIHelper;

public final class FacebookMigrateDialog extends VideoChatDialogFragment {
    View.OnClickListener onSignInClick;
    View.OnClickListener onRetryClick;

    public static FacebookMigrateDialog newInstance(String avatar, String name) {
        FacebookMigrateDialog dialog = new FacebookMigrateDialog();
        Bundle args = new Bundle();
        // Avatar and name travel in the arguments under "avatar" and "name", unlike the two click
        // handlers, which live only in fields.
        args.putString("avatar", avatar);
        args.putString("name", name);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        final AvatarBadgeBinding binding = DataBindingUtil.inflate(inflater, R.layout.dw, null, false);
        binding.badgeFrame.setOnClickListener(onSignInClick);
        binding.countView.setOnClickListener(onRetryClick);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ImageLoader.loadImage(binding.photoView, arguments.getString("avatar"));
            binding.statusView.setText(arguments.getString("name"));
        }
        // With cancelling off, back presses and outside taps leave it open until code dismisses
        // it.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // safety check
        if (dialog != null && dialog.getWindow() != null) {
            int width = UIHelper.getScreenWidth(MiApp.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
