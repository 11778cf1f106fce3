/*
 * Shows the user's gems balance as a single text. bindData reads it from AccountManager's current
 * user account, and onChange refreshes it when account info changes. The view registers with
 * AppInfoManager for those changes only while attached to a window and unregisters on detach, so a
 * detached view receives no updates.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.content.Context;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SingleTextBindingBase;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.vip.BaseView;

/**
 * 购买coin item的顶部栏
 */

public class CoinNumberView extends BaseView<SingleTextBindingBase, Object> implements AccountInfoListener{

    public CoinNumberView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.l6;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object data) {
        AccountManager.getInstance();
        mDataBinding.textView.setText(String.valueOf(AccountManager.getGemsBalance(AccountManager.getUserAccount())));
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // An update is dropped if the binding is not yet available or no account info is passed.
        if (mDataBinding != null && accountInfo != null) {
            mDataBinding.textView.setText(String.valueOf(AccountManager.getGemsBalance(accountInfo)));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppInfoManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppInfoManager.getInstance().removeAccountInfoListener(this);
    }


}
