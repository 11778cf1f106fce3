/*
 * Base fragment that pairs a data-binding layout with lifecycle bookkeeping. onCreateView inflates
 * getLayoutId() into binding, registers with AppInfoManager when useEventBus() is true, then calls
 * initViews(), so subclasses can use binding there. API callbacks are recorded under callbackLock
 * until onDestroyView drops the list, releases the lazily created loading dialog and removes the
 * AppInfoManager registration.
 */
package com.galtavik.happy.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.account.UserInfoListener;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.LoadingDialog;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<T extends ViewDataBinding> extends com.trello.rxlifecycle2.components.support.RxFragment implements UserInfoListener {
    protected List<ApiCallback> callbacks = new ArrayList();
    private final Object callbackLock = new Object();
    public T binding;
    private LoadingDialog loadingDialog;

    /**
     * Read in both onCreateView and onDestroyView; an override must return the same value each
     * time so the listener is added and removed in pairs.
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        if (useEventBus()) {
            AppInfoManager.getInstance().addUserInfoListener(this);
        }
        initViews();
        return this.binding.getRoot();
    }

    public void onRefresh() {
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Does nothing while the fragment has no activity or the activity is finishing; otherwise it
     * creates the dialog once and reuses it on later calls.
     */
    public final void toggleLoading(boolean show) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(getActivity());
            }
            this.loadingDialog.show(show);
        }
    }

    public void showLoading() {
        toggleLoading(true);
    }

    public final void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Can be called off the UI thread because the update is posted to it; if no dialog has been
     * created yet, the posted task does nothing.
     */
    public final void runLoadingAction(final int n) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BaseFragment.this.loadingDialog != null) {
                        BaseFragment.this.loadingDialog.setProgress(n);
                    }
                }
            });
        }
    }

    /**
     * Once onDestroyView has set callbacks to null, the callback is returned without being
     * recorded.
     */
    public final <S> ApiCallback<S> trackCallback(ApiCallback<S> apiCallback) {
        synchronized (this.callbackLock) {
            if (this.callbacks != null) {
                this.callbacks.add(apiCallback);
            }
            return apiCallback;
        }
    }

    public String getRootName() {
        // Null unless the hosting context is a MiVideoChatActivity, whose root name comes from its
        // launch intent.
        if (getContext() instanceof MiVideoChatActivity) {
            return ((MiVideoChatActivity) getContext()).getRootName();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Holding callbackLock here stops trackCallback on another thread from adding to the list
        // while it is being dropped.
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
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }
}
