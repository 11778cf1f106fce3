/*
 * Base activity for data-binding screens. onCreate sets the status bar flag, binds getLayoutId()
 * as the content view, optionally registers with AppInfoManager, keeps the saved state and the
 * "root" intent extra, and calls initViews() last. attachBaseContext applies the app locale and
 * onStart hands the activity to RatingManager. onDestroy drops tracked callbacks, releases the
 * loading dialog and removes the listener registration.
 */
package com.galtavik.happy.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UserInfoListener;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.RatingManager;
import com.galtavik.happy.ui.widgets.LoadingDialog;
import com.galtavik.happy.utility.LocaleManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class MiVideoChatActivity<T extends ViewDataBinding> extends RxAppCompatActivity implements UserInfoListener {
    protected List<ApiCallback> callbacks = new ArrayList();
    private final Object callbackLock = new Object();
    public T binding;
    private LoadingDialog loadingDialog;
    protected Bundle savedState;
    private String rootName;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        RatingManager ratingManager = RatingManager.Holder.instance;
        // Each start clears the earlier weak reference and, while no rating prompt has been shown,
        // points it at this activity, so RatingManager holds the most recently started one without
        // keeping it alive.
        if (ratingManager.activityRef != null) {
            ratingManager.activityRef.clear();
        }
        if (!ratingManager.rateShown) {
            ratingManager.activityRef = new WeakReference(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Sets or clears bit 8192 of the decor view flags; -8193 is the complement of 8192, so
            // clearing leaves every other flag as it was.
            if (isLightStatusBar()) {
                systemUiVisibility |= 8192;
            } else {
                systemUiVisibility &= -8193;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (useEventBus()) {
            AppInfoManager.getInstance().addUserInfoListener(this);
        }
        // Null on a fresh launch, non-null when the activity is recreated from saved state.
        this.savedState = savedInstanceState;
        if (getIntent() != null) {
            // Null when the intent carries no "root" extra.
            this.rootName = getIntent().getStringExtra("root");
        }
        initViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale;
            LocaleManager instance = LocaleManager.getInstance();
            // Prefers the locale chosen in the app and falls back to the system one; below SDK 24
            // the base context is used unwrapped.
            if (instance.appLocale != null) {
                locale = instance.appLocale;
            } else {
                locale = instance.systemLocale;
            }
            super.attachBaseContext(LocaleManager.wrapContext(newBase, locale));
            return;
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Unlike dismissLoading, this does not check isFinishing before showing.
     */
    public final void showLoading(boolean show) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        this.loadingDialog.show(show);
    }

    public final void dismissLoading() {
        if (!isFinishing()) {
            // If dismiss throws IllegalArgumentException or BadTokenException, the exception is
            // swallowed and the activity continues.
            try {
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            }
        }
    }

    /**
     * After onDestroy has nulled the list, the callback is returned without being recorded.
     */
    public final <S> ApiCallback<S> trackCallback(ApiCallback<S> callback) {
        synchronized (this.callbackLock) {
            if (this.callbacks != null) {
                this.callbacks.add(callback);
            }
        }
        return callback;
    }

    public String getRootName() {
        if (this.rootName != null) {
            return this.rootName;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        synchronized (this.callbackLock) {
            if (this.callbacks != null) {
                for (ApiCallback callback : this.callbacks) {
                }
                this.callbacks = null;
            }
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.release();
            this.loadingDialog = null;
        }
        if (useEventBus()) {
            AppInfoManager.getInstance().removeUserInfoListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
    }

    /**
     * Subclasses return false to clear the status bar flag set in onCreate.
     */
    protected boolean isLightStatusBar() {
        return true;
    }
}
