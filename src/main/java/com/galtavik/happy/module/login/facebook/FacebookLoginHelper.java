/*
 * Wraps the Facebook LoginManager for one activity. The constructor logs out any earlier session
 * and registers a callback on its own CallbackManager that forwards success, cancel and error to
 * the LoginCallback. logIn starts a read-permission login from the stored activity. Results reach
 * the callback only when the host passes its onActivityResult through callbackManager.
 */
package com.galtavik.happy.module.login.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public final class FacebookLoginHelper {
    /**
     * Public so the host activity can forward onActivityResult to it.
     */
    public CallbackManager callbackManager;
    private Activity activity;
    public FacebookLoginHelper(Activity activity, final LoginCallback callback) {
        this.activity = activity;
        this.callbackManager = new CallbackManagerImpl();
        // Logging out first means each helper starts from a signed-out state.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback() {
            @Override
            public final void onSuccess(Object result) {//成功回调//
                // The raw result is cast to LoginResult before forwarding.
                LoginResult loginResult = (LoginResult)result;
                callback.onFacebookLoginSuccess(loginResult);
            }

            @Override
            public final void onCancel() {
                callback.onCancel();
            }

            @Override
            public final void onError(FacebookException error) {
                callback.onError((Exception)error);
            }
        });
    }

    public final void logIn() {
        // Uses the activity passed to the constructor as the login host.
        LoginManager.getInstance().logInWithReadPermissions(this.activity, null);
    }

    public interface LoginCallback {
        void onFacebookLoginSuccess(LoginResult result);
        void onError(Exception error);
        void onCancel();
    }
}
