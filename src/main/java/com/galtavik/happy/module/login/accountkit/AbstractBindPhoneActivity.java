/*
 * Runs the phone-binding flow shared by the bind screens. launchAccountKit opens the Account Kit
 * phone login for request code 2, and onActivityResult sends that result to handleLoginResult.
 * bindWithToken then fetches the current Account Kit account and posts its id, phone number and
 * token through ApiHelper.requestPhoneBinding. The server, account and null-token outcomes each
 * end in a PhoneBindDialogFragment of type SUCCESS or FAILED, carrying source and, after a server
 * or account reply, dismissCallback. startBind must set dismissCallback before launching, because
 * each reply hands it to one dialog and then clears it.
 */
package com.galtavik.happy.module.login.accountkit;

import android.Manifest;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.AdvancedUIManager;
import com.facebook.accountkit.ui.AdvancedUIManagerWrapper;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.SkinManager;
import com.facebook.accountkit.ui.ThemeUIManager;
import com.facebook.accountkit.ui.UIManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.permission.PermissionDeniedHandler;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class AbstractBindPhoneActivity<T extends ViewDataBinding> extends MiVideoChatActivity<T> implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the READ_PHONE_STATE permission request; it is static, so every instance
     * shares it.
     */
    protected static int permissionRequestCode = 0x1001;
    /**
     * Set by launchAccountKit to start the Account Kit screen; it runs either at once or from
     * onRequestPermissionsResult.
     */
    protected OnCompleteCallback pendingAction;

    /**
     * Stored by startBind, handed to the result dialog, then set to null after each server or
     * account reply.
     */
    protected PhoneBindDialogFragment.DismissCallback dismissCallback;
    /**
     * Filled by subclasses from the intent extra and forwarded to every dialog, where it is used
     * for analytics.
     */
    protected String source = null;

    @Override
    public final boolean useEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 2, the one launchIntent uses, carries an Account Kit result; every other
        // result is ignored here.
        if (requestCode != 2) {
            return;
        }
        handleLoginResult(requestCode, data);
    }

    //结果处理====handle the result//
    protected void handleLoginResult(int requestCode, Intent data) {

        // A null, cancelled or failed result matches no branch, so this version shows nothing;
        // subclasses may override to close instead.
        AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);//从data中取出这次的loginResult
        if (loginResult != null && !loginResult.wasCancelled()
                && loginResult.getError() == null) {
            //电话号码绑定流程//
            final AccessToken token = loginResult.getAccessToken();
            if (token != null) {
                // false keeps this activity open after the result dialog is dismissed.
                bindWithToken(token, false);
            } else {//若token是null,直接失败//
                PhoneBindDialogFragment.showFragment(this,
                        PhoneBindDialogFragment.DialogType.FAILED, -1, false, null, source);
            }
        }
    }
    //通过token(登陆凭据)进行下一步，将令牌，手机号等信息传入进行绑定//
    protected final void bindWithToken(final AccessToken token, final boolean finishOnDismiss) {

        // The loading view stays up until one of the callbacks below calls dismissLoading.
        super.showLoading(true);
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {//获取当前登录帐户资料//
            @Override
            public final void onSuccess(Account currentAccount) {

                //创建访问手机接口-电话绑定//
                ApiHelper.requestPhoneBinding(bindUntilEvent(ActivityEvent.DESTROY), new ApiCallback<VCProto.PhoneBindingResponse>() {

                    @Override
                    public void onSuccess(VCProto.PhoneBindingResponse response) {

                        dismissLoading();
                        // Only status 1 with user info counts as success; any other status, such
                        // as 2, goes to the FAILED dialog as its code, which picks the message.
                        if (response.status == 1 && response.userInfo != null) {//绑定成功//
                            AppInfoManager.getInstance().setUserInfo((VCProto.UserInfo) null);
                            AppInfoManager.getInstance().setUserInfo(response.userInfo);
                            //再次发接口//
                            AppInfoManager.getInstance().loadAccountInfo((ResponseCallback) null);
                            PhoneBindDialogFragment.showFragment(AbstractBindPhoneActivity.this,
                                    PhoneBindDialogFragment.DialogType.SUCCESS, response.status, finishOnDismiss, dismissCallback, source);
                        } else {//绑定失败//
                            PhoneBindDialogFragment.showFragment(AbstractBindPhoneActivity.this,
                                    PhoneBindDialogFragment.DialogType.FAILED, response.status, finishOnDismiss, dismissCallback, source);
                        }
                        // Cleared so the callback belongs only to the dialog just shown and is not
                        // fired again by a later attempt.
                        dismissCallback = null;
                    }

                    @Override
                    public void onFail(String error) {
                        dismissLoading();
                        // Code -1 is what the dialog logs as a check failure.
                        PhoneBindDialogFragment.showFragment(AbstractBindPhoneActivity.this,
                                PhoneBindDialogFragment.DialogType.FAILED, -1, finishOnDismiss, dismissCallback, source);
                        dismissCallback = null;
                    }
                }, token.getAccountId(), currentAccount.getPhoneNumber().toString(), token.getToken());
            }

            @Override
            public final void onError(AccountKitError accountKitError) {
                dismissLoading();
                new StringBuilder("getCurrentAccount onError:").append(accountKitError);
                PhoneBindDialogFragment.showFragment(AbstractBindPhoneActivity.this,
                        PhoneBindDialogFragment.DialogType.FAILED, -1, finishOnDismiss, dismissCallback, source);
                dismissCallback = null;
            }
        });
    }

    //发流程，开启绑定开关：调AccountKit的第三方登陆//
    protected final void startBind(PhoneBindDialogFragment.DismissCallback callback) {
        // The callback must be stored before launching, since the result arrives asynchronously
        // through onActivityResult.
        dismissCallback = callback;
        launchAccountKit();
    }

    protected void launchAccountKit() {

        final Intent intent = new Intent(this, AccountKitActivity.class);

        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);

        // With SMS reading off, isReceiveSMSEnabled() reports false, so the permission list below
        // stays empty and pendingAction runs at once.
        configurationBuilder.setReceiveSMS(false);
        configurationBuilder.setReadPhoneStateEnabled(true);
        final AccountKitConfiguration configuration = configurationBuilder.build();
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configuration);
        //权限处理完后再启动AccountKit页面
        pendingAction = () -> launchIntent(intent);
        final List<String> permissionList = new ArrayList<>();
        // True only when SMS reading is enabled and Google Play services report SUCCESS.
        final boolean hasGoogleAccount = configuration.isReceiveSMSEnabled()
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) ==
                ConnectionResult.SUCCESS;
        //没有可用的Google Play服务时需要读取电话状态权限
        if (configuration.isReceiveSMSEnabled() && !hasGoogleAccount) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!permissionList.isEmpty()) {
            // If the permission is already granted, the screen launches without asking.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                EasyPermissions.requestPermissions(this, null, permissionRequestCode,
                        new String[]{Manifest.permission.READ_PHONE_STATE});
            } else {
                pendingAction.onComplete();
            }
        } else {
            pendingAction.onComplete();
        }
    }

    /**
     * Code 2 must match the check in onActivityResult, or the login result is dropped.
     */
    private void launchIntent(Intent intent) {
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied; pendingAction
        // then runs whether or not the permission was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (pendingAction != null) {
            pendingAction.onComplete();
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial is passed to PermissionDeniedHandler; an ordinary denial does
        // nothing further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            PermissionDeniedHandler.handle(this, list);
        }
    }

    /**
     * A single-method interface, so launchAccountKit can assign it a lambda.
     */
    protected interface OnCompleteCallback {
        void onComplete();
    }
}
