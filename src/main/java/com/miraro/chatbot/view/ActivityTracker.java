/*
 * Static registry of screens, each held through a WeakReference so the registry never keeps an
 * activity or fragment alive. Every getter can return null before its screen is set or once the
 * screen is garbage-collected.
 */
package com.miraro.chatbot.view;

import android.app.Activity;
import android.content.Context;

import com.miraro.chatbot.ChatFragment;
import com.miraro.chatbot.ChatMainActivity;

import java.lang.ref.WeakReference;

/**
 * Knows the help chat's context, the host activity in front, and the chat screen while it is
 * open, so that incoming messages find it.
 */
public final class ActivityTracker {

    /**
     * A strong reference, but only to the application context; passing null to setCurrentActivity
     * clears the activity and keeps this context.
     */
    public static Context context;

    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static WeakReference<ChatMainActivity> chatActivity = new WeakReference<>(null);
    private static WeakReference<ChatFragment> chatFragment = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (activity != null) {
            context = activity.getApplicationContext();
        }
    }

    public static ChatMainActivity getChatActivity() {
        return chatActivity.get();
    }

    /**
     * Passing null clears the entry, so getChatActivity returns null; setChatFragment behaves the
     * same way.
     */
    public static void setChatActivity(ChatMainActivity activity) {
        chatActivity = new WeakReference<>(activity);
    }

    public static ChatFragment getChatFragment() {
        return chatFragment.get();
    }

    public static void setChatFragment(ChatFragment fragment) {
        chatFragment = new WeakReference<>(fragment);
    }
}
