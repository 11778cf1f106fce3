/*
 * Base for a full-screen web page hosted inside another activity's view tree. It holds the view
 * binding, JS bridge, page tracker and web clients that a subclass creates. Once registerLifecycle
 * has been called, it forwards application-wide activity resume, pause and destroy events to
 * overridable hooks. It also builds the page url with platform, user and language parameters, and
 * can jump to the home screen. release undoes the lifecycle registration and detaches the
 * listeners and the tracker's activity.
 */
package com.galtavik.happy.module.activities.entry2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.activities.pages.ActivityPageTracker;
import com.galtavik.happy.module.activities.pages.JsBridge;
import com.galtavik.happy.module.game.GameChromeClient;
import com.galtavik.happy.module.game.GameClient;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.utility.LocaleManager;

public abstract class BaseActivityPage<T extends ViewDataBinding> {

    T binding;

    JsBridge jsBridge;

    ActivityPageTracker pageTracker;
    ViewGroup container;
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    GameClient gameClient;
    GameChromeClient gameController;

    protected void onActivityResumed(Activity activity) {
    }

    protected void onActivityPaused(Activity activity) {
    }

    protected void onActivityDestroyed(Activity activity) {
    }

    /**
     * Each step is null-guarded, so release works whether or not setup finished. Clearing these
     * references stops the tracker and web clients from pointing at the activity or at this page's
     * listeners.
     */
    public void release() {
        if (lifecycleCallbacks != null) {
            MiApp.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        if (pageTracker != null) {
            pageTracker.activity = null;
        }
        if (gameClient != null) {
            gameClient.listener = null;
        }
        if (gameController != null) {
            gameController.listener = null;
        }
    }

    /**
     * The parameters are appended after a literal question mark, so url is expected to carry no
     * query of its own. For example, url P for user jid J with language en gives
     * P?plat=android&jid=J&lang=en.
     */
    private static String buildUrl(String url) throws Exception {
        return url + "?plat=android"
                + "&jid=" + AppInfoManager.getInstance().getUserInfo().jid
                + "&lang=" + LocaleManager.getInstance().getLocale().getLanguage();
    }

    /**
     * The callbacks are registered on the Application, so they fire for every activity in the app,
     * and subclasses must filter by activity type.
     */
    final void registerLifecycle() {
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                BaseActivityPage.this.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                BaseActivityPage.this.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                BaseActivityPage.this.onActivityDestroyed(activity);
            }
        };

        MiApp.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    protected static void loadUrl(String url, WebView webView) throws Exception {
        webView.loadUrl(buildUrl(url));
    }

    /**
     * The three tab indexes go to NewHomeActivity as extras, and the page then releases itself.
     */
    final void openHome(Context context, int tabMain, int tabSecondary, int tabMainInMain) {
        Intent intent = new Intent(context, NewHomeActivity.class);
        intent.putExtra("first_tab_index", tabMain);
        intent.putExtra("second_tab_index", tabSecondary);
        intent.putExtra("third_tab_index", tabMainInMain);

        context.startActivity(intent);

        release();
    }

}
