/*
 * Shows an alert with one message. OK opens the system's application-details page for this
 * package, addressed by a "package" URI of the package name, and cancel just closes the dialog.
 */
package com.galtavik.happy.module.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.hoogo.hoogo.R;

import java.util.List;

/**
 * Asks the user to grant, in the app's system settings, permissions that were denied for good.
 */
public final class PermissionHelper {

    public static void showPermanentlyDeniedDialog(final Activity activity, List<String> perms) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_denied_permanently)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Once a permission is denied for good, the system no longer shows its own
                        // request, so the settings page is where the user can still grant it.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
