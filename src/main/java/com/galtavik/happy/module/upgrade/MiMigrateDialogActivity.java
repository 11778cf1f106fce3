/*
 * Reads the download URL and scheme from the intent and, on the view model's first use, fills it
 * with the app context, target package, clipboard helper, LiveData objects and a package-added
 * receiver. It then watches the migrate code and shows a two-button dialog. The positive button
 * asks for a code when the target package is installed and otherwise opens the download URL. A
 * non-empty code with a scheme opens the scheme in a new task and closes this screen.
 */
package com.galtavik.happy.module.upgrade;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.upgrade.migrate.ClipboardHelper;
import com.galtavik.happy.module.upgrade.migrate.MigrateViewModel;
import com.galtavik.happy.utility.AppUtils;

/**
 * Offers the move to the new app that MiUpgradeIntentService.startMigrateDialog asks for: with the new app
 * installed, the migrate code goes to the clipboard and the app opens through its scheme; else its download page
 * opens, and the code follows once the app is installed.
 */
public class MiMigrateDialogActivity extends AppCompatActivity implements UpgradeCallbacks.UpgradeListener {
    /**
     * Outlives configuration changes, so its receiver and LiveData are set up once and kept across
     * recreation.
     */
    private MigrateViewModel viewModel;
    private String downUrl;
    private String scheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downUrl = getIntent().getStringExtra("update_info_down_url");
        scheme = getIntent().getStringExtra("update_info_scheme");
        viewModel = ViewModelProviders.of(this).get(MigrateViewModel.class);
        // A null migrateCode marks a fresh view model; a recreated activity finds it already
        // filled and doesn't register the receiver again.
        if (viewModel.migrateCode == null) {
            // The receiver is registered on the application context, so the registration isn't
            // tied to this activity instance.
            viewModel.appContext = getApplicationContext();
            viewModel.packageName = getIntent().getStringExtra("update_info_pkgname");
            viewModel.clipboardHelper = new ClipboardHelper(this);
            viewModel.migrateCode = new MutableLiveData<>();
            viewModel.migrateSuccess = new MutableLiveData<>();
            viewModel.installReceiver = viewModel.new AppInstallReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // Package-added broadcasts carry a "package" data URI, so the filter matches them only
            // with this scheme added.
            filter.addDataScheme("package");
            viewModel.appContext.registerReceiver(viewModel.installReceiver, filter);
        }
        viewModel.getMigrateCode().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                // An empty code or a missing scheme leaves the screen open, and the observer runs
                // again on any later value.
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(scheme)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("update_info_appname"))
                .setMessage(getIntent().getStringExtra("update_info_description"))
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive();
                    }
                })
                .setNegativeButton(R.string.upgrade_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegative();
                    }
                })
                .show();
    }

    @Override
    public void onPositive() {
        // The target counts as installed when its package info can be read.
        if (AppUtils.getPackageInfo(this, viewModel.packageName) != null) {
            viewModel.requestMigrateCode();
        } else {
            startActivity(UpgradeUtils.createViewIntent(downUrl));
        }
    }

    @Override
    public void onNegative() {
        finish();
    }
}
