/*
 * Shows a dialog the user cannot cancel, whose title formats a string resource with the two texts
 * given to newInstance. The texts travel in the arguments bundle. The click handler for valueView
 * is a public field that must be set before onCreateView, which reads it once. onStart sets the
 * window width to the screen width minus 30dp on each side.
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
import com.galtavik.happy.databinding.SummaryBindingBase;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.UIHelper;

public final class TextDialogFragment extends VideoChatDialogFragment {
    public View.OnClickListener clickListener;
    private SummaryBindingBase binding;

    public static TextDialogFragment newInstance(String text1, String text2) {
        TextDialogFragment fragment = new TextDialogFragment();
        Bundle args = new Bundle();
        // The texts are kept in the arguments bundle, which Android restores when it recreates the
        // fragment. The clickListener field is not restored.
        args.putString("text1", text1);
        args.putString("text2", text2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.e6, null, false);
        String text1 = getArguments().getString("text1");
        String text2 = getArguments().getString("text2");
        // The two texts fill the format placeholders in the order text1, text2. A null text is
        // formatted by String.format as "null".
        binding.titleView.setText(getString(R.string.nt,
                text1, text2
        ));
        // Read once here, so setting clickListener after the view is built does not change the
        // click handling.
        binding.valueView.setOnClickListener(clickListener);

        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // For example, a 720px screen where dp2px(30) is 60 gives 720 - 120 = 600px. The
                // -2 height is WRAP_CONTENT.
                int width = UIHelper.getScreenWidth(MiApp.getInstance()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f)) * 2;
                window.setLayout(width, -2);
            }
        }
    }
}
