/*
 * Shows a dialog with an account input and a password input, hands their trimmed text to a
 * listener on submit, and lets the password toggle between hidden and shown. The host assigns the
 * package-visible listener field after newInstance; while it is null, submit does nothing.
 * onCreateView wires the clicks and sets the starting hidden type, and onStart sizes the window
 * once the dialog exists.
 */
package com.galtavik.happy.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractEditBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.UIHelper;

public final class AccountLoginDialog extends VideoChatDialogFragment {
    /**
     * Set directly by the host, as MiLoginActivity does, and not stored in the arguments, so a
     * copy the system recreates from arguments alone has no listener.
     */
    AccountLoginListener listener;
    /**
     * Starts false to match the hidden type set at the end of onCreateView; the toggle flips it
     * first, then chooses the input type and the icon from the new value.
     */
    private boolean passwordVisible = false;

    public interface AccountLoginListener {
        void onAccountLogin(String account, String password);
    }

    public static AccountLoginDialog newInstance() {
        AccountLoginDialog dialog = new AccountLoginDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        final AbstractEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.df, null, false);
        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both values are trimmed, so an entry of only spaces reaches the listener as
                    // an empty string; no emptiness check happens here.
                    String account = binding.inputOne.getText().toString().trim();
                    String password = binding.inputTwo.getText().toString().trim();
                    listener.onAccountLogin(account, password);
                }
            }
        });
        binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    // The visible variation carries the text class flag, like the hidden one. Each
                    // toggle resets the cursor to the end because setInputType moves it.
                    binding.inputTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.inputTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.inputTwo.setSelection(binding.inputTwo.getText().length());
                binding.iconTwo.setImageResource(passwordVisible ? R.drawable.r8 : R.drawable.r9);
            }
        });
        // Set after the listeners so the first display hides the password, in step with
        // passwordVisible being false.
        binding.inputTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // safety check
        if (dialog != null && dialog.getWindow() != null) {
            // Screen width less 30 dp on each side: at a density of 3 on a 1080 px screen, 1080 -
            // 90 * 2 = 900 px wide, with the height following the content.
            int width = UIHelper.getScreenWidth(MiApp.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
