/*
 * A dialog fragment that shows a data-bound star layout and cannot be cancelled. Tapping confirm
 * stores "star_dialog_show" as true in ConfigPreferences and dismisses. onStart sizes the window
 * to the screen width minus 30 dp on each side. A one-shot global-layout listener pushes the
 * content down by half the top image's height once that height is known.
 */
package com.galtavik.happy.ui.widgets;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.StarDialogBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.UIHelper;

public final class StarDialogFragment extends VideoChatDialogFragment {

    private StarDialogBinding binding;

    /**
     * Setting an empty Bundle means getArguments returns a non-null bundle.
     */
    public static StarDialogFragment newInstance() {

        StarDialogFragment dialogFragment = new StarDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        applyDialogWindow();
        binding = (StarDialogBinding) DataBindingUtil.inflate(inflater, R.layout.eo,
                container, false);
        binding.confirmButton.setOnClickListener(v -> onConfirmClick(v));
        // The layoutListener field is set up when the fragment is constructed, so it already
        // exists here.
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);


        // Back presses and outside taps won't close the dialog; the confirm button is how this
        // code closes it.
        setCancelable(false);
        return binding.root;
    }

    private void onConfirmClick(View v) {
        ConfigPreferences.getInstance().putBoolean2("star_dialog_show", true);
        dismiss();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Example: a 1080 px wide screen at density 3 makes 30 dp equal 90 px, so width = 1080
            // - 180 = 900 px.
            int width = UIHelper.getScreenWidth(MiApp.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Once laid out, shifts the content down by half the top image's height.
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself first, so it runs once. Later layouts, including the one
            // triggered by setLayoutParams below, don't adjust the margin again.
            binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            int height = binding.topImage.getHeight();
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // Example: a top image 200 px tall gives a 100 px top margin. Integer division drops
            // the remainder, so 201 px also gives 100.
            params.topMargin = height / 2;
            binding.contentLayout.setLayoutParams(params);
        }
    };
}
