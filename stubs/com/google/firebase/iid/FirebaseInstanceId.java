// Stand-in for the push SDK's token source (not served by the registries): no push server here, so each
// install makes a token of its own when the app starts, kept in the SDK's preferences, and a new one
// is handed to the app's instance-id service as a token refresh, as the SDK does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    /** The event the app's FirebaseInstanceIdService takes a new token on. */
    static final String TOKEN_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private SharedPreferences prefs;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Called as the app starts (FirebaseInitProvider): a new install gets its token and the app is told. */
    public void startWithApp(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        if (getToken() == null) {
            prefs.edit().putString("token", UUID.randomUUID() + ":" + UUID.randomUUID()).apply();
            context.startService(new Intent(TOKEN_EVENT).setPackage(context.getPackageName()));
        }
    }

    /**
     * Null before startWithApp; unlike the SDK's, this call never starts a token fetch.
     */
    public String getToken() {
        return prefs == null ? null : prefs.getString("token", null);
    }
}
