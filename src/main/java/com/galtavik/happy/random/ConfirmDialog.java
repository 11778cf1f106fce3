/*
 * A non-cancelable two-button confirmation dialog. newInstance puts the title, content and two
 * button labels into the fragment arguments and keeps the callback in a plain field. onCreateView
 * inflates the layout, applies each non-empty string and routes both buttons to onClick. onStart
 * makes the window background transparent and sizes the window to the display width minus 60 dp.
 * onClick dismisses the dialog first and then calls onConfirm or onCancel, chosen by the clicked
 * view's id.
 */
package com.galtavik.happy.random;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.FourTextButtonBinding;
import com.galtavik.happy.utility.AppUtils;

public final class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Held only in this field, not in the arguments; every use is null-checked, so a null callback
     * means clicks just dismiss.
     */
    private ConfirmDialog.Callback callback;
    private FourTextButtonBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false because the returned root is handed back to the fragment, which
        // places it in the dialog itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.ez, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String tvTitle = bundle.getString(KEY_TV_TITLE);
            String tvContent = bundle.getString(KEY_TV_CONTENT);
            String btnOK = bundle.getString(KEY_BTN_OK);
            String btnCancel = bundle.getString(KEY_BTN_CANCEL);
            // Only non-empty strings replace the layout's own text. The title goes to secondText
            // and the content to firstText. newInstance always passes "" for both button labels,
            // so the buttons keep the layout's default text.
            if (!TextUtils.isEmpty(tvTitle)) {
                binding.secondText.setText(tvTitle);
            }if (!TextUtils.isEmpty(tvContent)) {
                binding.firstText.setText(tvContent);
            }
            if (!TextUtils.isEmpty(btnOK)) {
                binding.secondButton.setText(btnOK);
            }
            if (!TextUtils.isEmpty(btnCancel)) {
                binding.firstButton.setText(btnCancel);
            }
            // Click listeners and non-cancelable mode are set only when arguments exist; without
            // arguments the buttons do nothing here and back-press still closes the dialog.
            binding.secondButton.setOnClickListener(this);
            binding.firstButton.setOnClickListener(this);
            setCancelable(false);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The height wraps the content. The width is the display width minus dpToPx(60);
                // for example, if that call returns 180, a 1080-pixel-wide display gives a
                // 900-pixel-wide window.
                window.setLayout(displayMetrics.widthPixels - AppUtils.dpToPx(60), ViewGroup
                        .LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, allowing state loss so a click after the activity has saved
        // its state does not throw.
        dismissAllowingStateLoss();
        int id = v.getId();
        // One id leads to onConfirm and the other to onCancel; any other id only dismisses.
        if (id == R.id.hk) {
            if (callback != null) {
                callback.onConfirm();
            }
        } else if (id == R.id.hh) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show throws IllegalStateException once the host state is saved. The fallback adds
        // the fragment through commitAllowingStateLoss instead, skipping that if it is already
        // added so it is not added twice.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Both methods run only after dismissAllowingStateLoss has been requested in onClick.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them
     * back.
     */
    private static final String KEY_TV_TITLE = "KEY_TV_TITLE";
    private static final String KEY_TV_CONTENT = "KEY_TV_CONTENT";
    private static final String KEY_BTN_OK = "KEY_BTN_OK";
    private static final String KEY_BTN_CANCEL = "KEY_BTN_CANCEL";
    public static ConfirmDialog newInstance(String title, String content, Callback callback) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TV_TITLE, title);
        bundle.putString(KEY_TV_CONTENT, content);
        bundle.putString(KEY_BTN_OK, "");
        bundle.putString(KEY_BTN_CANCEL, "");
        dialog.callback = callback;
        dialog.setArguments(bundle);
        return dialog;
    }
}
