/*
 * Builds an upgrade dialog from the intent's description, download url and force flag, and routes
 * its buttons to the UpgradeListener methods. Positive opens the download url. In the optional
 * case the activity then finishes, while a forced upgrade shows the dialog again so it can't be
 * left.
 */
package com.galtavik.happy.module.upgrade;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.hoogo.hoogo.R;

/**
 * Shows the upgrade prompt that MiUpgradeIntentService.startUpgradeDialog asks for; a forced upgrade can't be
 * dismissed.
 */
public class MiUpgradeDialogActivity extends AppCompatActivity implements UpgradeCallbacks.UpgradeListener {
    private String downUrl;
    private boolean forceUpgrade;
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downUrl = getIntent().getStringExtra("update_info_down_url");
        forceUpgrade = getIntent().getBooleanExtra("update_info_isforceupgrade", false);
        builder = new AlertDialog.Builder(this)
                .setTitle(R.string.pj)
                .setMessage(getIntent().getStringExtra("update_info_description"))
                .setCancelable(!forceUpgrade)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive();
                    }
                });
        // Only an optional upgrade gets a "later" button and a cancel path, and both of them just
        // finish the activity.
        if (!forceUpgrade) {
            builder.setNegativeButton(R.string.upgrade_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNegative();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onNegative();
                }
            });
        }
        builder.show();
    }

    @Override
    public void onPositive() {
        startActivity(UpgradeUtils.createViewIntent(downUrl));
        if (!forceUpgrade) {
            finish();
        } else {
            // A button click dismisses an AlertDialog, so the forced case shows a fresh dialog
            // from the same builder to stay on screen.
            builder.show();
        }
    }

    @Override
    public void onNegative() {
        finish();
    }
}
