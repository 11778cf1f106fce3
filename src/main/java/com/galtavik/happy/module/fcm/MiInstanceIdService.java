/*
 * Saves a refreshed Firebase instance-ID token and subscribes the app to a messaging topic. On
 * each refresh a non-empty token is stored under "fcm_push_token". A message is then posted to a
 * handler on the main looper, which re-reads the token and subscribes to the topic named by
 * AppUtils.getGmtOffsetCode().
 */
package com.galtavik.happy.module.fcm;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.utility.AppUtils;

/**
 * Fcm 注册Id或Token
 */

public class MiInstanceIdService extends FirebaseInstanceIdService {

    private final int defaultCode = 0;
    private final String successMessage = "success";
    private final String failureMessage = "not a real token.";

    private Handler handler;

    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            ConfigPreferences.getInstance().putString2("fcm_push_token", token);
        }
        // Removing any queued message with this code before posting leaves at most one
        // subscription request pending, so several quick refreshes lead to a single subscribe.
        getHandler().removeMessages(defaultCode);
        getHandler().sendEmptyMessage(defaultCode);
    }

    private Handler getHandler() {
        if (handler == null) {
            // The handler is created on first use and bound to the main looper, so the topic
            // subscription runs on the main thread.
            handler = new Handler(getMainLooper()) {
                @Override
                public final void handleMessage(Message msg) {
                    switch (msg.what) {
                        case defaultCode: {
                            String gmtOffset = AppUtils.getGmtOffsetCode();
                            try {
                                String token = FirebaseInstanceId.getInstance().getToken();
                                // An empty token gives the failure status and skips the
                                // subscription. Any exception from the Firebase calls is caught
                                // inside this handler.
                                String status = TextUtils.isEmpty(token) ? failureMessage : successMessage;
                                if (TextUtils.equals(status, successMessage)) {
                                    FirebaseMessaging.getInstance().subscribeToTopic(gmtOffset);
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
        }
        return handler;
    }

}
