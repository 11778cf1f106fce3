package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;

/**
 * The result intent FacebookActivity hands back when Facebook grants a token: the request it was started
 * with and the token, as LoginClient.Result under LoginFragment's result key.
 */
public final class LoginAnswer {
    public static Intent granted(Intent started, AccessToken token) {
        // started must hold the request bundle under REQUEST_KEY, as the login fragment put it
        // there; otherwise this throws.
        LoginClient.Request request = started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
    }
}
