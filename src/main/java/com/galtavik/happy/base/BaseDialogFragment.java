/*
 * Base dialog fragment that inflates the subclass layout through data binding and lets the
 * subclass wire up its views. onCreateView inflates getLayoutId() into binding, calls initViews()
 * once binding is set, and returns the root view. onDestroyView drops the callback list and
 * releases any loading dialog before the superclass tears the view down.
 */
package com.galtavik.happy.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.module.account.UserInfoListener;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends com.trello.rxlifecycle2.components.support.RxDialogFragment implements UserInfoListener {
    /**
     * Set to null in onDestroyView, so any code that adds to it afterwards must check for null
     * first.
     */
    protected List<ApiCallback> callbacks = new ArrayList();
    protected T binding;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        initViews();
        return this.binding.getRoot();
    }

    /**
     * Final and empty, so dialog subclasses cannot react to user info changes through this
     * listener.
     */
    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
    }

    @Override
    public void onDestroyView() {
        if (this.callbacks != null) {
            for (ApiCallback callback : this.callbacks) {
            }
            this.callbacks = null;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.release();
            this.loadingDialog = null;
        }
        super.onDestroyView();
    }
}
