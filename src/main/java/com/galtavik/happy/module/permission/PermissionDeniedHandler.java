package com.galtavik.happy.module.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.hoogo.hoogo.R;

import java.util.List;

/**
 * For permissions the user denied for good: offers to open the app's settings page, where they
 * can still be granted.
 */
public final class PermissionDeniedHandler {

    /**
     * Confirming opens this app's details page in system settings. Cancel only dismisses the
     * dialog. The activity must still be able to show a dialog when this is called.
     */
    public static void handle(final Activity activity, List<String> permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_denied_settings)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
