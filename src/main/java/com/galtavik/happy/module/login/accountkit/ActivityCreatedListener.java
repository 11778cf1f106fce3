/*
 * Gives empty bodies to every lifecycle callback except onActivityCreated, so a subclass only
 * writes that one. The class is abstract and doesn't implement it, so each concrete subclass must.
 */
package com.galtavik.happy.module.login.accountkit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks that only care about an activity being created.
 */
abstract class ActivityCreatedListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
