/*
 * Signs a user in through one of three server requests: login with LoginParams, account and
 * password, or migration. The server response's tab flags, component info and user info are
 * stored, then the user is logged in to XMPP. Every successful request path ends in
 * switchXmppLogin. That method logs out a different current user first, then calls xmppLogin,
 * which updates the user's language and country, notifies ready listeners, reports success and
 * refreshes video history. Server requests are tied to the activity's DESTROY event. logout runs
 * the reverse order: disable push, mark anchors offline, log out of XMPP.
 */
package com.galtavik.happy.module.login;

import android.content.ClipData;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.messages.data.VideoHistoryResource;
import com.galtavik.happy.module.upgrade.migrate.ClipboardHelper;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.LocaleManager;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class LoginFlow {

    /**
     * Wraps a callback so that any failure first shows a toast and then forwards the error
     * unchanged. showPrimaryMessage picks which of two strings the toast uses. Success forwards
     * null.
     */
    public static final class ToastCallback implements ApiCallback<Void> {
        final ApiCallback<Void> callback;
        final boolean showPrimaryMessage;

        public ToastCallback(ApiCallback<Void> callback, boolean showPrimaryMessage) {
            this.callback = callback;
            this.showPrimaryMessage = showPrimaryMessage;
        }

        @Override
        public final void onFail(String errMsg) {
            if (showPrimaryMessage) {
                UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.vd));
            } else {
                UIHelper.showToast(MiApp.getInstance().getResources().getString(R.string.yc));
            }
            callback.onFail(errMsg);
        }

        @Override
        public final void onSuccess(Void v) {
            callback.onSuccess(null);
        }
    }

    /**
     * Handles the account-and-password response. It stores the same data as the LoginParams path
     * but has no device conflict check.
     */
    static final class PasswordLoginCallback implements ApiCallback<VCProto.UserPwdLoginResponse> {
        final MiVideoChatActivity activity;
        final ApiCallback<Void> callback;

        PasswordLoginCallback(MiVideoChatActivity activity, ApiCallback<Void> callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public final void onSuccess(VCProto.UserPwdLoginResponse resp) {
            VCProto.UserInfo userInfo = resp.userInfo;
            if (userInfo != null) {
                // When veegoTabInfo is absent, enable_match and enable_discover keep their
                // previously stored values, while enable_sight is always overwritten.
                if (resp.veegoTabInfo != null) {
                    ConfigPreferences.getInstance().putBoolean2("enable_match", resp.veegoTabInfo.enableMatch);
                    ConfigPreferences.getInstance().putBoolean2("enable_discover", resp.veegoTabInfo.enableDiscover);
                }
                ConfigPreferences.getInstance().putBoolean2("enable_sight", resp.sight);
                // Component and user info are saved before XMPP login starts, so they stay stored
                // even if that login later fails.
                AppInfoManager.setComponentInfo(resp.componentInfo);
                AppInfoManager.getInstance().setUserInfo(userInfo);
                LoginFlow.switchXmppLogin(activity, userInfo.jid, userInfo.vcToken, callback);
            } else {
                // A response without user info fails before any preference or stored user info is
                // touched.
                callback.onFail("migrateLogin empty user info");
            }
        }

        @Override
        public final void onFail(String errMsg) {
            callback.onFail(errMsg);
        }
    }


    //自动登录
    public static void autoLogin(final MiVideoChatActivity activity, final ApiCallback<Void> callback) {
        // Stored user info that is incomplete, or whose role is not 3, falls back to a fresh
        // loginWithAccount with default LoginParams. For example, a role 3 record with an empty
        // vcToken takes that path.
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
        // The short-circuit means role is read only after isUserInfoComplete has ruled out null.
        if (!isUserInfoComplete(userInfo) || userInfo.role != 3) {
            LoginParams loginParams = new LoginParams();
            loginWithAccount(activity, loginParams, callback);
        } else {                                    //信息完整的访客直接登录xmpp
            String vcUserId = userInfo.jid;
            String vcToken = userInfo.vcToken;
            switchXmppLogin(activity, vcUserId, vcToken, callback);
        }
    }

    /**
     * True only for a non-null record whose jid and vcToken are both non-empty.
     */
    public static boolean isUserInfoComplete(VCProto.UserInfo ui) {
        if (ui == null || TextUtils.isEmpty(ui.jid) || TextUtils.isEmpty(ui.vcToken)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tied to the activity's DESTROY event. On success, it stores the flags and then either logs
     * in to XMPP directly or first asks the user through a conflict dialog.
     */
    public static void loginWithAccount(final MiVideoChatActivity activity, final LoginParams loginParams, final ApiCallback<Void> callback) {
        ApiProvider.requestLogin(activity.bindUntilEvent(ActivityEvent.DESTROY), loginParams, new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public final void onSuccess(final VCProto.LoginResponse response) {
                if (response.userInfo != null) {
                    if (response.veegoTabInfo != null) {
                        ConfigPreferences.getInstance().putBoolean2("enable_match", response.veegoTabInfo.enableMatch);
                        ConfigPreferences.getInstance().putBoolean2("enable_discover", response.veegoTabInfo.enableDiscover);
                    }
                    ConfigPreferences.getInstance().putBoolean2("enable_sight", response.sight);
                    final VCProto.UserInfo userInfo = response.userInfo;
                    new StringBuilder("jid compare: ").append(loginParams.deviceInfo).append("<-->").append(userInfo.jid);
                    // A conflict needs all three conditions: the params carry deviceInfo, the role
                    // is 3, and the returned jid differs from deviceInfo. For example, deviceInfo
                    // "a" with jid "b" opens the dialog, while an empty deviceInfo skips it.
                    if (!TextUtils.isEmpty(loginParams.deviceInfo) &&
                            userInfo.role == 3 &&
                            !TextUtils.equals(userInfo.jid, loginParams.deviceInfo)) {
                        // Loading is hidden while the dialog waits for the user and shown again
                        // only if the user confirms.
                        activity.dismissLoading();
                        showConflictTipDialog(activity,
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        activity.showLoading(false);
                                        // In the conflict case, user and component info are stored
                                        // only after confirmation, so cancelling leaves the stored
                                        // info as it was.
                                        AppInfoManager.setComponentInfo(response.componentInfo);
                                        AppInfoManager.getInstance().setUserInfo(userInfo);
                                        // This wrapper hides loading before forwarding either
                                        // result to the caller's callback.
                                        switchXmppLogin(activity, userInfo.jid, userInfo.vcToken, new ApiCallback<Void>() {
                                            @Override
                                            public final void onFail(String errMsg) {
                                                activity.dismissLoading();
                                                callback.onFail(errMsg);
                                            }

                                            @Override
                                            public final void onSuccess(Void v) {
                                                activity.dismissLoading();
                                                callback.onSuccess(null);
                                            }
                                        });
                                    }
                                },
                                new Runnable() {
                                    // Cancelling runs nothing, so the caller's callback gets
                                    // neither success nor failure.
                                    @Override
                                    public final void run() {
                                    }
                                });
                    } else {
                        AppInfoManager.setComponentInfo(response.componentInfo);
                        AppInfoManager.getInstance().setUserInfo(userInfo);
                        switchXmppLogin(activity, userInfo.jid, userInfo.vcToken, callback);
                    }
                } else {
                    callback.onFail("empty user info");
                }
            }

            @Override
            public final void onFail(String errMsg) {
                callback.onFail(errMsg);
            }
        });
    }

    public static void loginWithAccount(final MiVideoChatActivity activity, String account, String password, final ApiCallback<Void> callback) {
        // Tied to the activity's DESTROY event; PasswordLoginCallback stores the response and
        // continues to XMPP login.
        ApiProvider.requestUserPwdLogin(activity.bindUntilEvent(ActivityEvent.DESTROY), account, password,
                new PasswordLoginCallback(activity, callback));
    }

    public static void migrateLogin(final MiVideoChatActivity activity, LoginParams loginParams, final ApiCallback<Void> callback) {
        // On success, the clipboard is cleared before user info is checked, so it is cleared even
        // when the call then fails with empty user info.
        ApiProvider.requestRealMigrate(activity.bindUntilEvent(ActivityEvent.DESTROY), loginParams, new ApiCallback<VCProto.MigrateResponse>() {
            @Override
            public final void onFail(String errMsg) {
                callback.onFail(errMsg);
            }

            @Override
            public final void onSuccess(VCProto.MigrateResponse resp) {
                ClipboardHelper clipboardHelper = new ClipboardHelper(MiApp.getInstance());
                // An empty plain-text clip replaces whatever primary clip was present.
                ClipData clipData = ClipData.newPlainText("text_label", "");
                clipboardHelper.clipboardManager.setPrimaryClip(clipData);
                if (resp.userInfo != null) {
                    if (resp.veegoTabInfo != null) {
                        ConfigPreferences.getInstance().putBoolean2("enable_match", resp.veegoTabInfo.enableMatch);
                        ConfigPreferences.getInstance().putBoolean2("enable_discover", resp.veegoTabInfo.enableDiscover);
                    }
                    ConfigPreferences.getInstance().putBoolean2("enable_sight", resp.sight);
                    AppInfoManager.setComponentInfo(resp.componentInfo);
                    VCProto.UserInfo userInfo = resp.userInfo;
                    AppInfoManager.getInstance().setUserInfo(userInfo);
                    switchXmppLogin(activity, userInfo.jid, userInfo.vcToken, callback);
                } else {
                    callback.onFail("migrateLogin empty user info");
                }
            }
        });
    }

    public static void switchXmppLogin(MiVideoChatActivity activity, final String userId, final String token, final ApiCallback<Void> callback) {
        // When no user is signed in, or the same id is, login goes straight to xmppLogin. A
        // different current id, such as "u1" when logging in "u2", is logged out first. XMPP login
        // then follows whether that logout succeeds or fails.
        String oldUid = co.weldania.core.ApiServices.getAuthentication().getCurrentUserEntityID();
        if (TextUtils.isEmpty(oldUid) || oldUid.equals(userId)) {
            xmppLogin(activity, userId, token, callback);
        } else {
            ApiHelper.logoutXMPP(activity.bindUntilEvent(ActivityEvent.DESTROY), new ApiCallback<Void>() {
                @Override
                public final void onFail(String errMsg) {
                    xmppLogin(activity, userId, token, callback);
                }

                @Override
                public final void onSuccess(Void v) {
                    xmppLogin(activity, userId, token, callback);
                }
            });
        }
    }

    public static void xmppLogin(MiVideoChatActivity activity, final String jid, final String token, final ApiCallback<Void> callback) {
        new StringBuilder("xmppLogin id: ").append(jid).append(" token: ").append(token);
        // The activity may be null, in which case a null lifecycle transformer is passed. The
        // callback may also be null, in which case results are not reported.
        ApiHelper.loginXMPP(activity == null ? null : activity.bindUntilEvent(ActivityEvent.DESTROY), jid, token, new ApiCallback<Void>() {
            @Override
            public final void onFail(String errMsg) {
                if (callback != null) {
                    callback.onFail(errMsg);
                }
            }

            @Override
            public final void onSuccess(Void u) {
                new StringBuilder("xmppLogin success ").append(jid);
                // With no current user, the profile update is skipped but the steps below still
                // run.
                final User user = co.weldania.core.ApiServices.getCurrentUser();
                if (user != null) {
                    user.setLang(LocaleManager.getInstance().getLocale().toString());
                    if (TextUtils.isEmpty(user.getCountryCode())) {
                        user.setCountryCode(AppUtils.detectCountry());
                    }
                    // Both handlers are empty, so the outcome of the profile update never affects
                    // the login result.
                    RxHelper.subscribe(ApiHelper.updateUser(), new Action() {
                        @Override
                        public final void run() throws Exception {
                        }
                    }, new Consumer() {
                        @Override
                        public final void accept(Object o) throws Exception {
                        }
                    });
                }
                // Order on success: ready listeners, then the caller's success, then the video
                // history refresh.
                AppInfoManager.getInstance().notifyReadyListeners();
                if (callback != null) {
                    callback.onSuccess(null);
                }
                VideoHistoryResource.getInstance().refresh();
            }
        });
    }

    public static void logout(final LifecycleTransformer lifeCyclerProvider, final ApiCallback<Void> callback) {
        // A failure to disable push ends logout with that error, and no XMPP logout is attempted.
        ApiHelper.disablePush(lifeCyclerProvider, new ApiCallback<Void>() {
            @Override
            public final void onFail(String errMsg) {
                callback.onFail(errMsg);
            }

            @Override
            public final void onSuccess(Void v) {
                if (AppInfoManager.isAnchor()) {
                    // No callback is passed here, so this code does not observe the result of the
                    // status change before XMPP logout begins.
                    ApiHelper.setCurrentAnchorStatusSync(lifeCyclerProvider, AnchorStatus.offline, null);
                }
                // xmpp登出失败也按登出成功处理
                ApiHelper.logoutXMPP(lifeCyclerProvider, new ApiCallback<Void>() {
                    @Override
                    public final void onFail(String errMsg) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public final void onSuccess(Void v) {
                        callback.onSuccess(null);
                    }
                });
            }
        });
    }

    private static void showConflictTipDialog(MiVideoChatActivity activity, final Runnable loginRunnable, final Runnable cancelRunnable) {
        // The layout's view with id sy runs cancelRunnable and the one with id a7k runs
        // loginRunnable. Each dismisses the dialog first. Because the dialog cannot be cancelled,
        // one of these two is the only way to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.e1, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.sy).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                cancelRunnable.run();
            }
        });
        view.findViewById(R.id.a7k).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                loginRunnable.run();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Maps 1, 2 and 4 to names. Any other value returns an empty string; for example, 3 gives "".
     */
    public static String loginTypeName(int type) {
        String msg;
        switch (type) {
            case 1:
                msg = "facebook";
                break;
            case 2:
                msg = "google";
                break;
            case 4:
                msg = "visitor";
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }
}
