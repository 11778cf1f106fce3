/*
 * Hosts binding that starts outside the bind screen, using a minimal layout. When autoLogin is set
 * it launches Account Kit straight away; otherwise it only hosts the dialog attached by
 * PhoneBindDialogFragment.show. A cancelled or failed login fires the dismiss callback and
 * finishes it. A token binds with finishOnDismiss true, so the activity closes with its result
 * dialog.
 */
package com.galtavik.happy.module.login.accountkit;

import android.content.Context;
import android.content.Intent;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.BaseBinding;

public class BindPhoneTransparentActivity extends AbstractBindPhoneActivity<BaseBinding> {

    public static void start(Context context, String source, boolean autoLogin) {
        final Intent intent = new Intent(context, BindPhoneTransparentActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("autoLogin", autoLogin);
        // NEW_TASK lets a non-Activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac;
    }

    private boolean autoLogin = false;

    @Override
    public final void initViews() {
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
            autoLogin = getIntent().getBooleanExtra("autoLogin", false);
        }
        if (autoLogin) {
            launchAccountKit();
        }
    }

    @Override
    protected final void handleLoginResult(int requestCode, Intent data) {

        final AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
        // A cancelled or null result goes to the else branch and closes the activity like an error
        // does.
        if (loginResult != null && !loginResult.wasCancelled()) {
            if (loginResult.getError() != null) {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
                finish();
            } else {
                //电话号码绑定流程//
                final AccessToken token = loginResult.getAccessToken();
                if (token != null) {
                    // true makes the result dialog finish this activity when it is dismissed.
                    bindWithToken(token, true);
                } else {//若token是null,直接失败//
                    // No callback is passed here, but finishOnDismiss true still closes the
                    // activity.
                    PhoneBindDialogFragment.showFragment(this,
                            PhoneBindDialogFragment.DialogType.FAILED, -1, true, null, source);
                }
            }
        } else {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
            finish();
        }
    }
}
