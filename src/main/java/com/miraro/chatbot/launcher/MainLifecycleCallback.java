/*
 * Tracks whether the host's launcher activity has been created, for gating in ChatLauncher. The
 * static flags are shared package-wide. The constructor records a start time and probes for Unity
 * or Cocos classes. onActivityCreated sets launcherStarted when the created activity matches the
 * package's launch intent. For engine hosts, onFirstForeground gives a one-time time-based
 * fallback.
 */
package com.miraro.chatbot.launcher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

@TargetApi(14)
public final class MainLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by each construction; ChatLauncher constructs once per class load.
     */
    static long creationTime;
    static boolean launcherStarted;
    /**
     * Latches after the first onFirstForeground call, whatever the outcome.
     */
    static boolean resumeChecked;
    static boolean isUnity;
    static boolean isCocos;

    public MainLifecycleCallback() {
        creationTime = System.currentTimeMillis();

        try {
            Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            isUnity = true;
            new StringBuilder("MainLifecycleCallback 构造函数。isUnity：").append(isUnity);
            new StringBuilder("MainLifecycleCallback 构造函数。类：").append(unityPlayerClass.getName())
                    .append(".父类：").append(unityPlayerClass.getSuperclass().getName());
        } catch (ClassNotFoundException e) {
        }

        try {
            Class<?> cocosActivityClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            isCocos = true;
            new StringBuilder("MainLifecycleCallback 构造函数。isUnity：").append(isCocos);
            new StringBuilder("MainLifecycleCallback 构造函数。类：").append(cocosActivityClass.getName())
                    .append(".父类：").append(cocosActivityClass.getSuperclass().getName());
        } catch (ClassNotFoundException e) {
            if (!isUnity) {
                isCocos = true;
            }
        }

    }

    public static void onFirstForeground() {
        if (!resumeChecked) {
            resumeChecked = true;
            // Only the first call is evaluated. For example, if it is called 1000 ms after
            // construction, nothing is marked and later calls are ignored, leaving
            // onActivityCreated as the only way to start.
            if (System.currentTimeMillis() > creationTime + 3000L) {
                markLauncherStarted();
            }
        }

    }

    /**
     * One-way: nothing in the shown code resets launcherStarted.
     */
    private static void markLauncherStarted() {
        if (!launcherStarted) {
            launcherStarted = true;

        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Finds the package's launch activity class; it is left empty when the package has no
        // launch intent.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        String activityName = "";
        if (launchIntent != null && launchIntent.getComponent() != null) {
            activityName = launchIntent.getComponent().getClassName();
        }

        String currentActivityName = activity.getComponentName().getClassName();
        // An undetermined launch activity also counts as started, so hosts without one are never
        // gated.
        if (TextUtils.isEmpty(activityName) || activityName.equals(currentActivityName)) {
            markLauncherStarted();
        }

        new StringBuilder("消息回调 onActivityCreated。当前Activity：")
                .append(currentActivityName).append(".应用Lancer Activity：").append(activityName);
    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }
}
