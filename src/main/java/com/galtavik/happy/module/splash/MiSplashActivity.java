/*
 * Signs the user in at startup and routes to the next screen. initViews either takes migration
 * JSON, from the intent or from the clipboard when enabled, or signs in with stored account info,
 * or else runs a fresh account login. loginCallback's onSuccess leads to navigateToHome and its
 * onFail to showLoginPage. While isBeforeCutoffDate holds, both first store the result as text in
 * loginResultStatus, reveal the image view and route only after three seconds; otherwise they
 * route at once.
 */
package com.galtavik.happy.module.splash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractShimmerBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.greet.GreetRequest;
import com.galtavik.happy.module.greet.MiGreetActivity;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.LoginFlow;
import com.galtavik.happy.module.login.LoginParams;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.maintanance.MaintenanceManager;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.module.upgrade.migrate.ClipboardHelper;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.LocaleManager;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MiSplashActivity extends MiVideoChatActivity<AbstractShimmerBinding> {
    /**
     * Set only for a migration whose channel is not 1; it makes showLoginPage reopen login with
     * migrateJson and navigateToHome pass the migrated user name and channel.
     */
    private boolean hasMigrateData = false;
    private String migrateUserName = null;
    private String loginChannelName = null;
    private String migrateJson = "";
    /**
     * Holds "true" or "false" in the delayed path and stays null otherwise; the delayed observers
     * read it when the timer ends, not when the login finished.
     */
    volatile String loginResultStatus = null;
    ApiCallback<Void> loginCallback = trackCallback(new ApiCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            // Before the cutoff, success shows the image and routes after a three-second delay;
            // after the cutoff, home opens immediately.
            if (DateCheckUtil.isBeforeCutoffDate()) {
                MiSplashActivity.this.loginResultStatus = Boolean.TRUE.toString();
                if (null != binding) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                // The delay runs on an io thread and delivers on the main thread;
                // bindUntilEvent(DESTROY) cuts it off if the activity is destroyed before the
                // three seconds pass.
                Completable.complete()
                        .delay(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeWith(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A CancellationException is ignored, while any other error still
                                // routes by the stored status so the user does not stay on the
                                // splash screen.
                                if (!(e instanceof CancellationException) && !TextUtils.isEmpty(loginResultStatus)) {
                                    if (TextUtils.equals(Boolean.FALSE.toString(), loginResultStatus)) {
                                        showLoginPage();
                                    } else if (TextUtils.equals(Boolean.TRUE.toString(), loginResultStatus)) {
                                        navigateToHome();
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                // "false" opens login, "true" opens home, and a null or empty
                                // status does nothing, which leaves the splash on screen.
                                if (!TextUtils.isEmpty(loginResultStatus)) {
                                    if (TextUtils.equals(Boolean.FALSE.toString(), loginResultStatus)) {
                                        showLoginPage();
                                    } else if (TextUtils.equals(Boolean.TRUE.toString(), loginResultStatus)) {
                                        navigateToHome();
                                    }
                                }
                            }
                        });
            } else {
                navigateToHome();
            }
        }

        @Override
        public void onFail(String errMsg) {
            // The failure is logged with the stored login channel before any routing, in both date
            // branches.
            AnalyticsEvents.logSigninFailure(ConfigPreferences.getInstance().getStringDefault("login_channel"), errMsg);
            // Mirrors onSuccess but stores "false", so the same observer logic ends in
            // showLoginPage.
            if (DateCheckUtil.isBeforeCutoffDate()) {
                MiSplashActivity.this.loginResultStatus = Boolean.FALSE.toString();
                if (null != binding) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                Completable.complete()
                        .delay(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeWith(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!(e instanceof CancellationException) && !TextUtils.isEmpty(loginResultStatus)) {
                                    if (TextUtils.equals(Boolean.FALSE.toString(), loginResultStatus)) {
                                        showLoginPage();
                                    } else if (TextUtils.equals(Boolean.TRUE.toString(), loginResultStatus)) {
                                        navigateToHome();
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (!TextUtils.isEmpty(loginResultStatus)) {
                                    if (TextUtils.equals(Boolean.FALSE.toString(), loginResultStatus)) {
                                        showLoginPage();
                                    } else if (TextUtils.equals(Boolean.TRUE.toString(), loginResultStatus)) {
                                        navigateToHome();
                                    }
                                }
                            }
                        });
            } else {
                showLoginPage();
            }
        }
    });

    public static void start(Context context) {
        Intent intent = new Intent(context, MiSplashActivity.class);
        // NEW_TASK lets a non-activity context launch the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b_;
    }


    @Override
    public final void initViews() {
        // Clears any shown notifications before a login starts.
        NotifyManager.cancelAll();
        binding.shimmerLayout.setBaseAlpha(0.6f);
        // Migration
        String migrateJson = getIntent().getStringExtra("migrateJson");
        if (null == migrateJson) {
            boolean enabled = ConfigPreferences.getInstance().getBooleanDefault("clipboard_migrate_enabled");
            if (enabled) {
                ClipboardHelper helper = new ClipboardHelper(this);
                migrateJson = helper.readClipboardText(); // get clipboard content and set migrateJson
                // validate clipboard content
                if (migrateJson != null && migrateJson.contains("migrateCode")
                        && migrateJson.contains("channel")
                        && migrateJson.contains(MiApp.getInstance().getPackageName())) {
                    // do migrate
                } else {
                    // Text missing "migrateCode", "channel" or this app's package name is dropped,
                    // so ordinary clipboard contents never start a migration.
                    migrateJson = null;
                }
            } else {
                migrateJson = null;
            }
        }
        // The local variable shadows the field; this copy is the one showLoginPage later hands
        // back to the login screen.
        this.migrateJson = migrateJson;
        if (this.migrateJson != null) {
            // migration
            try {
                // Malformed JSON is only printed and falls through to the normal login below.
                JSONObject jsonObj = new JSONObject(migrateJson);
                // optInt gives 0 for a missing channel, which takes the migrate-login branch
                // rather than the channel 1 one.
                int channel = jsonObj.optInt("channel");
                loginChannelName = LoginFlow.loginTypeName(channel);
                String migrateCode = jsonObj.optString("migrateCode");
                migrateUserName = jsonObj.optString("userName");
                // Channel 1 goes straight to the login screen with the raw JSON, without calling
                // loginCallback or setting hasMigrateData.
                if (channel == 1) {
                    MiLoginActivity.startWithJson(this, migrateJson, "migrateLogin");
                } else {
                    hasMigrateData = true;
                    // other migrate login
                    LoginParams loginParams = new LoginParams();
                    loginParams.migrateCode = migrateCode;
                    loginParams.channel = channel;
                    LoginFlow.migrateLogin(this, loginParams, loginCallback);
                }
                // Returning skips the ordinary login, so a parsed migration never also signs in
                // with stored info.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiCallback<Void> callback = loginCallback;
        VCProto.UserInfo info = AppInfoManager.getInstance().getUserInfo();
        // On the first run with this flag unset, the flag is saved, and a complete stored account
        // has its id and vcToken cleared before the completeness check below runs on it.
        boolean isNewVersionLogin =
                ConfigPreferences.getInstance().getBooleanDefault("new_version_login");
        if (!isNewVersionLogin) {
            ConfigPreferences.getInstance().putBoolean("new_version_login", true);
            if (LoginFlow.isUserInfoComplete(info)) {
                info.id = "";
                info.vcToken = "";
                AppInfoManager.getInstance().setUserInfo(info);
            }
        }
        boolean isLoginInfoComplete = LoginFlow.isUserInfoComplete(info);
        LoginFlow.ToastCallback flowCallback = new LoginFlow.ToastCallback(callback, isLoginInfoComplete);
        // Complete info reconnects over XMPP with the stored jid and token; otherwise an account
        // login runs with default LoginParams.
        if (isLoginInfoComplete) {
            LoginFlow.switchXmppLogin(this, info.jid, info.vcToken, flowCallback);
        } else {
            LoginParams loginParams = new LoginParams();
            LoginFlow.loginWithAccount(this,loginParams, flowCallback);
        }
    }

    /**
     * Opens login with the migration JSON after a failed migrate login, and otherwise as a visitor
     * whose registration failed; it then checks maintenance and finishes the splash so back does
     * not return to it.
     */
    final void showLoginPage() {
        if (hasMigrateData) {
            MiLoginActivity.startWithJson(this, migrateJson, "migrateLogin");
        } else {
            MiLoginActivity.startFromVisitor(this, false, "visitor_register_failed");
        }
        MaintenanceManager.getInstance().checkMaintenanceIfIdle();
        this.finish();
    }

    /**
     * Migrated users go home with their name and channel, role 101 goes to MiQcHomeActivity, and
     * everyone else first asks for an auto-greeting in the current locale's language. The success
     * event is logged right away on every path, before any greeting answer.
     */
    final void navigateToHome() {
        if (hasMigrateData) {
            NewHomeActivity.startWithUserAndExtras(this, getIntent() == null ? null : getIntent().getExtras(),
                    migrateUserName, loginChannelName);
        } else if (AppInfoManager.getInstance().getRole() == 101) {
            MiQcHomeActivity.launch(this);
        } else {
            GreetRequest.request(bindUntilEvent(ActivityEvent.DESTROY), LocaleManager.getInstance().getLocale().getLanguage(),
                    new GreetRequest.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            VCProto.UserAutoGreetResponse result = (VCProto.UserAutoGreetResponse) o;
                            // The greeting screen opens only for status 1 with at least one
                            // message; a null result, any other status or an empty list falls back
                            // to home, as do onFail and onSkipped, each passing the intent's
                            // extras or null.
                            if (result != null && result.status == 1 && result.msgToAnchor.length > 0) {
                                MiGreetActivity.startWithBundle(MiSplashActivity.this, result, getIntent() != null ? getIntent().getExtras() : null);
                            } else {
                                NewHomeActivity.startWithExtras(MiSplashActivity.this, getIntent() != null ? getIntent().getExtras() : null);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            NewHomeActivity.startWithExtras(MiSplashActivity.this, getIntent() == null ? null : getIntent().getExtras());
                        }

                        @Override
                        public void onSkipped() {
                            NewHomeActivity.startWithExtras(MiSplashActivity.this, getIntent() == null ? null : getIntent().getExtras());
                        }
                    });
        }
        String login_channel = ConfigPreferences.getInstance().getStringDefault("login_channel");
        AnalyticsEvents.logSigninSuccess(login_channel);
    }
}
