/*
 * Shows a dialog the user cannot cancel, with a title and two labelled buttons. The title and
 * labels are string resource ids passed to newInstance and kept in the arguments bundle.
 * setListeners stores the two click handlers in fields, and onCreateView copies them onto the
 * buttons once. The handlers must therefore be set before the view is built, and they are lost if
 * Android recreates the fragment. onStart fits the window to the screen width minus 30dp on each
 * side.
 */
package com.galtavik.happy.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.TitledDialogBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.UIHelper;

public final class TitledDialogFragment extends VideoChatDialogFragment {
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    protected TitledDialogBinding binding;

    /**
     * Stores resource ids, not text, so the labels resolve in the locale active when the view is
     * built.
     */
    public static TitledDialogFragment newInstance(@StringRes int title, @StringRes int leftText, @StringRes int rightText) {
        TitledDialogFragment fragment = new TitledDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("leftText", leftText);
        args.putInt("rightText", rightText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.en, null, false);
        // A missing key reads as 0. Because newInstance always sets all three keys, a resource
        // lookup for id 0 happens only for a fragment created some other way.
        binding.titleView.setText(getArguments().getInt("title"));
        binding.leftButton.setText(getArguments().getInt("leftText"));
        binding.rightButton.setText(getArguments().getInt("rightText"));
        // A null handler leaves that button with no action. A setListeners call made after this
        // point never reaches the buttons.
        binding.leftButton.setOnClickListener(leftListener);
        binding.rightButton.setOnClickListener(rightListener);
        // The back key and outside touches cannot dismiss the dialog, so the button handlers must
        // close it.
        setCancelable(false);
        return binding.getRoot();
    }

    public final void setListeners(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // For example, a 1440px screen where dp2px(30) is 120 gives 1440 - 240 = 1200px.
                // The -2 height is WRAP_CONTENT.
                int width = UIHelper.getScreenWidth(MiApp.getInstance()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f)) * 2;
                window.setLayout(width, -2);
            }
        }
    }
}
