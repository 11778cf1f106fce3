/*
 * Runs the sign-in screen: a looping background video, Facebook, Google, visitor and account
 * buttons, and an optional migration flow driven by a JSON extra. Most buttons set loginType and
 * call doLogin, which starts an SDK sign-in or, for other types, LoginFlow.autoLogin; the SDK
 * callbacks turn the returned id and token into LoginParams and pass them to startLogin. Every
 * request reports to the shared apiCallback, which on success picks the next screen and saves
 * loginType, and on failure shows a message or, while migrating, the retry dialog. Dialogs and
 * callbacks read the shared fields when they fire, not when they are created.
 */
package com.galtavik.happy.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ConstraintVideoBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.greet.GreetRequest;
import com.galtavik.happy.module.greet.MiGreetActivity;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.facebook.FacebookLoginHelper;
import com.galtavik.happy.module.login.googlesignin.GoogleSignInHelper;
import com.galtavik.happy.module.maintanance.MaintenanceManager;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.LocaleManager;
import com.galtavik.happy.utility.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MiLoginActivity extends MiVideoChatActivity<ConstraintVideoBinding>
        implements View.OnClickListener, FacebookLoginHelper.LoginCallback, GoogleSignInHelper.GoogleSignInListener, IMediaPlayer.OnPreparedListener {
    private static String TAG = "loginH";
    /**
     * Both helpers are created on first use in doLogin and kept, so onActivityResult can forward
     * results to the same instance that started the sign-in.
     */
    private FacebookLoginHelper facebookLogin;
    private GoogleSignInHelper googleLogin;
    /**
     * Sent as the channel when a migration retry rebuilds LoginParams; initViews sets it from the
     * JSON's channel, and it stays 4 otherwise.
     */
    private int channel = 4;
    /**
     * Chooses the branch in doLogin and onActivityResult and labels every analytics event; after a
     * successful login it is saved as "login_channel", which auto login reads back.
     */
    private String loginType = "visitor";
    /**
     * userId and accessToken are filled only by the Facebook and Google callbacks; migrateCode
     * comes from the JSON extra and is copied into each LoginParams built here, so it stays empty
     * outside migration.
     */
    private String userId = "";
    private String accessToken = "";
    private String migrateCode = "";
    /**
     * Set only from the migration payload and read only when a migrating login succeeds.
     */
    private String userName = null;
    private boolean fromVisitor;
    /**
     * True from a non-empty JSON extra until the user confirms a skip; it switches startLogin to
     * LoginFlow.migrateLogin and changes what apiCallback does on both success and failure.
     */
    boolean migrating;
    /**
     * Kept in a field so the Facebook success callback and the skip confirmation can dismiss it
     * later.
     */
    FacebookMigrateDialog facebookMigrateDialog;

    public static void start(Context context, String source) {
        Intent intent = new Intent(context.getApplicationContext(), MiLoginActivity.class);
        intent.putExtra("fromVisitor", false);
        intent.putExtra("source", source);
        // Clearing the task and starting a new one leaves this screen as the only activity in its
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithAutoLogin(Context context, String source) {
        Intent intent = new Intent(context.getApplicationContext(), MiLoginActivity.class);
        intent.putExtra("fromVisitor", false);
        intent.putExtra("source", source);
        intent.putExtra("autoLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFromVisitor(Context context, boolean fromVisitor, String source) {
        // Unlike the other starters, this keeps the caller's context and task, so finishing this
        // screen returns to whatever lies below it.
        Intent intent = new Intent(context, MiLoginActivity.class);
        intent.putExtra("fromVisitor", fromVisitor);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void startWithJson(Context context, String json, String source) {
        Intent intent = new Intent(context.getApplicationContext(), MiLoginActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("json", json);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.as;
    }

    @Override
    public final void initViews() {
        boolean fromVisitor = getIntent().getBooleanExtra("fromVisitor", false);
        boolean autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        String source = getIntent().getStringExtra("source");
        String json = getIntent().getStringExtra("json");
        AnalyticsEvents.logSigninShow(source, fromVisitor);
        // The visitor button and the close icon exclude each other: a screen opened from visitor
        // mode offers a way out instead of another visitor login.
        binding.overlayLayout.setVisibility(fromVisitor ? View.GONE : View.VISIBLE);
        binding.closeIcon.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);
        this.fromVisitor = fromVisitor;
        binding.videoView.setOnPreparedListener(this);
        binding.overlayLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.timeText.setOnClickListener(this);
        // The saved channel picks the doLogin branch, so "facebook" or "google" restarts that SDK
        // sign-in and any other value calls LoginFlow.autoLogin.
        if (autoLogin) {
            loginType = ConfigPreferences.getInstance().getStringDefault("login_channel");
            doLogin();
        }
        if (!TextUtils.isEmpty(json)) {
            // Set before parsing, so the migration path stays on even if the payload fails to
            // parse.
            migrating = true;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Example: {"channel":2,"migrateCode":"abc"} sets loginType from
                // LoginFlow.loginTypeName(2) and opens the retry dialog, whose retry sends channel
                // 2 and code "abc" with the still-empty user id and token.
                channel = jsonObject.optInt("channel");
                loginType = LoginFlow.loginTypeName(channel);
                migrateCode = jsonObject.optString("migrateCode");
                userName = jsonObject.optString("userName");
                // channel 1 is a Facebook account to migrate
                if (channel == 1) {
                    // Both handlers are assigned before show, so they are already in place when
                    // the dialog's view is created.
                    facebookMigrateDialog = FacebookMigrateDialog.newInstance(jsonObject.optString("userAvatarUrl"), jsonObject.optString("userName"));
                    facebookMigrateDialog.onSignInClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loginWithFacebook();
                            AnalyticsEvents.logEvent("event_accreditFb_dialog_signin_click");
                        }
                    };
                    facebookMigrateDialog.onRetryClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In the skip confirmation, the first listener ends migration and
                            // closes both dialogs; the second closes only the confirmation and
                            // starts Facebook sign-in again.
                            TitledDialogFragment skipDialog = TitledDialogFragment.newInstance(R.string.ix, R.string.sp, R.string.u4);
                            skipDialog.setListeners(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            skipDialog.dismissAllowingStateLoss();
                                            facebookMigrateDialog.dismissAllowingStateLoss();
                                            // From here on, startLogin and apiCallback take their
                                            // non-migration paths.
                                            migrating = false;
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            skipDialog.dismiss();
                                            loginWithFacebook();
                                            AnalyticsEvents.logEvent("event_accreditFb_fail_dialog_retry_click");
                                        }
                                    });
                            skipDialog.show(getSupportFragmentManager(), "SkipDialog");
                            AnalyticsEvents.logEvent("event_accreditFb_fail_dialog_show");
                        }
                    };
                    facebookMigrateDialog.show(getSupportFragmentManager(), "FacebookMigrateDialog");
                    AnalyticsEvents.logEvent("event_accreditFb_dialog_show");
                } else {
                    showRetryDialog();
                }
            } catch (JSONException e) {
                // A malformed payload is only printed; no dialog is shown, but migrating is
                // already true.
                e.printStackTrace();
            }
        }
    }

    public void loginWithFacebook() {
        loginType = "facebook";
        doLogin();
    }

    /**
     * Offers to resend the migration request or, after a confirmation, to skip it. Retry builds
     * LoginParams from userId, accessToken and channel as they stand, with empty device info, so
     * before any SDK sign-in it sends an empty id and token together with the migrate code.
     */
    private void showRetryDialog() {
        ButtonDialogFragment retryDialog = ButtonDialogFragment.newInstance();
        retryDialog.setListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginParams params = new LoginParams(userId, accessToken, channel, "");
                        params.migrateCode = migrateCode;
                        retryDialog.dismissAllowingStateLoss();
                        // Loading starts before the request, and both branches of apiCallback call
                        // dismissLoading.
                        showLoading(false);
                        LoginFlow.migrateLogin(MiLoginActivity.this, params, apiCallback);
                        AnalyticsEvents.logSigninFailRetryClick(loginType);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TitledDialogFragment skipDialog = TitledDialogFragment.newInstance(R.string.vi
                                , R.string.sp
                                , R.string.u4);
                        skipDialog.setListeners(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        skipDialog.dismissAllowingStateLoss();
                                        retryDialog.dismissAllowingStateLoss();
                                        migrating = false;
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining the skip closes only the confirmation and
                                        // leaves the retry dialog open underneath it.
                                        skipDialog.dismiss();
                                        AnalyticsEvents.logSigninFailSkipRetryClick(loginType);
                                    }
                                });
                        skipDialog.show(getSupportFragmentManager(), "SkipDialog");
                        AnalyticsEvents.logSigninFailSkipDialogShow(loginType);
                    }
                });
        retryDialog.show(getSupportFragmentManager(), "RetryDialog");
        AnalyticsEvents.logSigninFailDialogShow(loginType);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.topLayout) {
            loginType = "facebook";
            doLogin();
        } else if (view == binding.bottomLayout) {
            loginType = "google";
            doLogin();
        } else if (view == binding.overlayLayout) {
            loginType = "visitor";
            doLogin();
        } else if (view == binding.closeIcon) {
            finish();
        } else if (view == binding.timeText) {
            // Set before the dialog opens, so a failure from the account request shows the
            // account-specific message in apiCallback.onFail.
            loginType = "account";
            AccountLoginDialog accountDialog = AccountLoginDialog.newInstance();
            accountDialog.listener = new AccountLoginDialog.AccountLoginListener() {
                @Override
                public void onAccountLogin(String account, String password) {
                    AnalyticsEvents.logSigninClick("account");
                    LoginFlow.loginWithAccount(MiLoginActivity.this, account, password, apiCallback);
                }
            };
            accountDialog.show(getSupportFragmentManager(), "AccountLoginDialog");
            AnalyticsEvents.logEvent("event_signin_account_click");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors from stopping the player are printed and do not leave onDestroy.
        try {
            binding.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the network first, then dispatches on loginType: facebook and google reuse their
     * helper, and any other value shows loading and a toast and calls LoginFlow.autoLogin. An
     * exception thrown anywhere in this path becomes a generic toast.
     */
    private void doLogin() {
        try {
            if (AppUtils.isNetworkAvailable(this)) {
                AnalyticsEvents.logSigninClick(loginType);
                switch (loginType) {
                    case "facebook":
                        if (facebookLogin == null) {
                            facebookLogin = new FacebookLoginHelper(this, this);
                        }
                        facebookLogin.logIn();
                        break;
                    case "google":
                        if (googleLogin == null) {
                            googleLogin = new GoogleSignInHelper(this, this);
                        }
                        googleLogin.startSignIn();
                        break;
                    default:
                        super.showLoading(false);
                        UIHelper.showToast(getResources().getString(R.string.m5));
                        LoginFlow.autoLogin(MiLoginActivity.this, apiCallback);
                }
            } else {
                UIHelper.showToast(getResources().getString(R.string.pa));
            }
        } catch (Exception e) {
            UIHelper.showToast(getResources().getString(R.string.br));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SDK results come back through this activity, so they are routed by the current
        // loginType: the Facebook callback manager receives every result, while a Google result is
        // parsed only for the request code checked below.
        if (TextUtils.equals(loginType, "facebook")
                && facebookLogin != null) {
            facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (TextUtils.equals(loginType, "google")
                && googleLogin != null) {
            // 10 is the Google sign-in request code
            if (requestCode == 10) {
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                googleLogin.listener.onSignInResult(signInResult);
            }
        }
    }

    @Override
    public void onFacebookLoginSuccess(final com.facebook.login.LoginResult loginResult) {
        // A Facebook login yields only a token, so a Graph "me" request fetches the id before
        // LoginParams is built with channel 1 and the user jid as device info. A null response or
        // empty id only shows a toast, and no request is sent.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
                        if (object == null || TextUtils.isEmpty(object.optString("id"))) {
                            UIHelper.showToast(getResources().getString(R.string.vd));
                            return;
                        }
                        userId = object.optString("id");
                        accessToken = loginResult.getAccessToken().getToken();
                        LoginParams params = new LoginParams(userId, accessToken, 1, AppInfoManager.getUserJid());
                        params.migrateCode = migrateCode;
                        // The migration dialog closes before the server call; if that call fails,
                        // apiCallback.onFail shows the retry dialog instead.
                        if (migrating && facebookMigrateDialog != null) {
                            facebookMigrateDialog.dismissAllowingStateLoss();
                        }
                        startLogin(params);
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email,id,name,picture,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onError(Exception error) {
        UIHelper.showToast(getResources().getString(R.string.vd));
        AnalyticsEvents.logSigninFailure(loginType, error.getMessage());
    }

    @Override
    public void onCancel() {
        UIHelper.showToast(getResources().getString(R.string.vd));
        AnalyticsEvents.logSigninFailure(loginType, "FB onFacebookLoginCancel");
    }

    @Override
    public void onSignInResult(GoogleSignInResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                if (account != null) {
                    userId = account.getId();
                    accessToken = account.getIdToken();
                    LoginParams params = new LoginParams(userId, accessToken, 2, AppInfoManager.getUserJid());
                    params.migrateCode = migrateCode;
                    startLogin(params);
                    return;
                }
            }
        }
        UIHelper.showToast(getResources().getString(R.string.vd));
        AnalyticsEvents.logSigninFailure(loginType, "Google onGoogleLoginResult isSuccess false");
    }

    @Override
    public void onGoogleConnectionFailed(ConnectionResult connectionResult) {
        UIHelper.showToast(getResources().getString(R.string.vd));
        AnalyticsEvents.logSigninFailure(loginType, "Google onGoogleConnectionFailed :" + connectionResult.getErrorMessage());
    }

    /**
     * Shared by every login request on this screen, after being passed through trackCallback.
     */
    ApiCallback<Void> apiCallback = trackCallback(new ApiCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {
            // Notifications are cleared first; a migrating login then goes straight to
            // NewHomeActivity with the payload's userName.
            NotifyManager.cancelAll();
            dismissLoading();
            if (migrating) {
                dismissLoading();
                NewHomeActivity.startWithUser(MiLoginActivity.this, userName, loginType);
            } else {
                // role 101 opens MiQcHomeActivity instead of the greet flow
                if (AppInfoManager.getInstance().getRole() == 101) {
                    MiQcHomeActivity.launch(MiLoginActivity.this);
                } else {
                    // bindUntilEvent ties the greet request to this activity's DESTROY event. A
                    // greeting screen opens only when status is 1 and msgToAnchor has at least one
                    // entry; a null response, any other status, a failure or a skip opens
                    // NewHomeActivity.
                    GreetRequest.request(bindUntilEvent(ActivityEvent.DESTROY),
                            LocaleManager.getInstance().getLocale().getLanguage(),
                            new GreetRequest.ResultCallback<VCProto.UserAutoGreetResponse>() {
                                @Override
                                public void onSuccess(VCProto.UserAutoGreetResponse object) {
                                    dismissLoading();
                                    if (object == null
                                            || object.status != 1
                                            || object.msgToAnchor.length <= 0) {
                                        NewHomeActivity.start(MiLoginActivity.this);
                                    } else {
                                        MiGreetActivity.start(MiLoginActivity.this, object);
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    dismissLoading();
                                    NewHomeActivity.start(MiLoginActivity.this);
                                }

                                @Override
                                public void onSkipped() {
                                    dismissLoading();
                                    NewHomeActivity.start(MiLoginActivity.this);
                                }
                            });
                }
            }
            AnalyticsEvents.logSigninSuccess(loginType);
            // Saved after every successful login, whichever screen follows, and read back by
            // startWithAutoLogin.
            ConfigPreferences.getInstance().putString("login_channel", loginType);
        }

        @Override
        public void onFail(String err) {
            dismissLoading();
            if (migrating) {
                showRetryDialog();
                if ("facebook".equals(loginType)) {
                    UIHelper.showToast(getString(R.string.iw));
                } else {
                    UIHelper.showToast(getString(R.string.vd));
                }
            } else {
                if ("account".equals(loginType)) {
                    UIHelper.showToast(getString(R.string.pn));
                } else {
                    UIHelper.showToast(getString(R.string.vd));
                }
                MaintenanceManager.getInstance().checkMaintenanceIfIdle();
            }
            AnalyticsEvents.logSigninFailure(loginType, err);
        }
    });

    private void startLogin(LoginParams params) {
        // Both SDK paths end here: loading and a toast are shown, then migrating chooses
        // migrateLogin or the LoginParams overload of loginWithAccount.
        super.showLoading(false);
        UIHelper.showToast(getResources().getString(R.string.m5));
        if (migrating) {
            LoginFlow.migrateLogin(MiLoginActivity.this, params, apiCallback);
        } else {
            LoginFlow.loginWithAccount(MiLoginActivity.this, params, apiCallback);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The background video loops and starts only after the player reports that it is prepared.
        mp.setLooping(true);
        binding.videoView.start();
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        if (fromVisitor) {
            super.onBackPressed();
        } else {
            // Outside visitor mode, back must be pressed twice within 2000 ms to leave: a press at
            // 5000 ms arms it, one at 6500 ms leaves, while one at 7500 ms only rearms it and
            // shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                UIHelper.showToast(getString(R.string.df));
            }
        }
    }
}
