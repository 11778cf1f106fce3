/*
 * Gets a migrate code for moving the user to another app, caches it in LiveData and watches for
 * that app being installed. requestMigrateCode reuses a non-empty cached code or asks the server
 * for one. It then copies a Base64 JSON payload to the clipboard and publishes the code. A
 * package-added broadcast makes onPackageInstalled check that packageName is installed, flag
 * success and request the code again. The LiveData fields, clipboardHelper, appContext and
 * packageName must be set before these methods run.
 */
package com.galtavik.happy.module.upgrade.migrate;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class MigrateViewModel extends ViewModel {

    public ClipboardHelper clipboardHelper;

    public MutableLiveData<String> migrateCode;

    public MutableLiveData<Boolean> migrateSuccess;

    /** 监听安装状态 **/
    public AppInstallReceiver installReceiver;

    public String packageName;

    public Context appContext;

    public final void requestMigrateCode() {
        String code = null;
        if (migrateCode == null) throw new RuntimeException("Call init before");
        // A non-empty cached code is set again so observers receive it once more without a network
        // call; null or "" falls through to the server request.
        if (!TextUtils.isEmpty(code = migrateCode.getValue())) {
            migrateCode.setValue(code);
        } else {
            RxHelper.subscribe(ApiProvider.requestMigrate(), new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    VCProto.GetMigrateCodeResponse response = ((VCProto.GetMigrateCodeResponse) o);

                    // Hand the migrate data to the new app through the clipboard
                    JSONObject object = new JSONObject();
                    try {
                        object.put("migrateCode", response.migrateCode);
                        object.put("channel", response.channel);
                        object.put("doLogin", response.doLogin);
                        object.put("userAvatarUrl", AppInfoManager.getInstance().userProfile.getAvatarUrl());
                        object.put("userName", AppInfoManager.getInstance().userProfile.getName());
                        object.put("packageName", packageName);
                        // The clip carries the JSON (code, channel, login flag, current profile
                        // name and avatar, and packageName) encoded as Base64, not the raw text.
                        ClipData data = ClipData.newPlainText("text_label", ClipboardHelper.encodeBase64(object.toString()));
                        clipboardHelper.clipboardManager.setPrimaryClip(data);
                    } catch (JSONException e) {}

                    migrateCode.setValue(response.migrateCode);
                }
            }, new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    // On failure the code becomes "", so the next call sees an empty value and
                    // retries the request.
                    migrateCode.setValue("");
                }
            });
        }
    }

    public final LiveData<Boolean> getMigrateSuccess() {
        if (migrateSuccess == null) throw new RuntimeException("Call init before");
        return migrateSuccess;
    }

    public final LiveData<String> getMigrateCode() {
        if (migrateCode == null) throw new RuntimeException("Call init before");
        return migrateCode;
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        // Assumes installReceiver was registered on this same appContext.
        appContext.unregisterReceiver(installReceiver);
    }

    public class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
                MigrateViewModel.this.onPackageInstalled(packageName);
            }
        }
    }

    public final void onPackageInstalled(String packageName) {
        // A non-null package info means the target package is installed; otherwise neither success
        // nor a new request is triggered.
        if (AppUtils.getPackageInfo(appContext, packageName) != null) {
            migrateSuccess.setValue(true);
            requestMigrateCode();
        }
    }
}
