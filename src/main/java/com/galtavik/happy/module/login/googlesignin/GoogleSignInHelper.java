/*
 * The constructor builds a Google API client for the sign-in API, and startSignIn opens the
 * sign-in screen from the given activity. Connection failures of the client reach the listener
 * directly through the builder's failure callback. The sign-in result itself comes back only
 * through the activity.
 */
package com.galtavik.happy.module.login.googlesignin;

import android.app.Activity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.hoogo.hoogo.R;

/**
 * Starts Google sign-in for the account's id and id token; the activity hands the result of
 * request code 10 to listener.onSignInResult.
 */
public final class GoogleSignInHelper {
    /**
     * The activity's result handler must compare the request code against this value to tell the
     * sign-in result apart from other results.
     */
    public static final int REQUEST_CODE = 10;

    public final GoogleSignInListener listener;
    private final Activity activity;
    private final GoogleApiClient apiClient;

    public GoogleSignInHelper(Activity activity, GoogleSignInListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The id token is requested for the server client id held in the app's string resources.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken(activity.getString(R.string.google_server_client_id))
                .build();
        // The client is only built here, not connected; startSignIn takes the sign-in intent from
        // it.
        apiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .addOnConnectionFailedListener(listener::onGoogleConnectionFailed)
                .build();
    }

    public void startSignIn() {
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), REQUEST_CODE);
    }

    public interface GoogleSignInListener {
        void onSignInResult(GoogleSignInResult result);

        void onGoogleConnectionFailed(ConnectionResult connectionResult);
    }
}
