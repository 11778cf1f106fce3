/*
 * Shows a one-time prompt with a transparent background to users whose role is 3, offering sign-in
 * through MiLoginActivity or a close button. checkAndShow is the entry point: it checks the role
 * and the "is_show_first_rush_dialog" preference. It sets that flag before showing, so the prompt
 * appears at most once per stored preferences, even if the user just closes it.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.databinding.FirstRushDialogBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.login.MiLoginActivity;

public final class FirstRushDialog {
    /**
     * Each call builds a new dialog. It is not cancelable, so only its two buttons close it.
     */
    private static void showDialog(Context context) {
        FirstRushDialogBinding firstRushDialogBinding = (FirstRushDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.eq, null, false);
        Dialog dialog = new AlertDialog.Builder(context).setView(firstRushDialogBinding.getRoot()).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        firstRushDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        firstRushDialogBinding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Starts the login flow first, then closes the prompt.
                MiLoginActivity.startFromVisitor(context, true, "visitor_paid_signin");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void checkAndShow(Context context) {
        // If the user info is null, nothing is shown and the flag stays unset, so a later call
        // checks again.
        if (AppInfoManager.getInstance().getUserInfo() != null && AppInfoManager.getInstance().getUserInfo().role == 3 && !ConfigPreferences.getInstance().getBooleanDefault("is_show_first_rush_dialog")) {
            ConfigPreferences.getInstance().putBoolean2("is_show_first_rush_dialog", true);
            showDialog(context);
        }
    }
}
