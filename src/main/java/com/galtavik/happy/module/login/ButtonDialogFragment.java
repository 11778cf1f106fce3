/*
 * Shows a two-button dialog that the user cannot cancel, then sets the dialog window's width when
 * it starts. The caller supplies the click handlers through setListeners. onCreateView reads those
 * handler fields only once, so setListeners must run before the view is built. A later call never
 * reaches the buttons.
 */
package com.galtavik.happy.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ButtonDialogBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.UIHelper;

public final class ButtonDialogFragment extends VideoChatDialogFragment {
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    protected ButtonDialogBinding binding;

    public static ButtonDialogFragment newInstance() {
        ButtonDialogFragment fragment = new ButtonDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.ek, null, false);
        // A null listener here leaves the button with no action. The handlers live only in fields,
        // not in the arguments bundle, so a recreated fragment shows buttons that do nothing.
        binding.positiveButton.setOnClickListener(positiveListener);
        binding.negativeButton.setOnClickListener(negativeListener);
        // The back key and outside touches cannot dismiss the dialog, so only code in the button
        // handlers can close it.
        setCancelable(false);
        return binding.getRoot();
    }

    public final void setListeners(View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is the screen width minus 30dp on each side. For example, on a 1080px
                // screen where dp2px(30) is 90, the width is 1080 - 180 = 900px. The -2 height is
                // WRAP_CONTENT.
                int width = UIHelper.getScreenWidth(MiApp.getInstance()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f)) * 2;
                window.setLayout(width, -2);
            }
        }
    }
}
