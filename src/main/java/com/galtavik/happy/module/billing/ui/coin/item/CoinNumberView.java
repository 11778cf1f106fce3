/*
 * Shows the user's coin balance. bindData reads it from CoinManager. While the view is attached to
 * a window, it listens for account changes and updates the balance from the new AccountInfo. The
 * listener is added on attach and removed on detach, so a detached view is not updated.
 */
package com.galtavik.happy.module.billing.ui.coin.item;

import account.AccountInfoListener;
import account.AccountManager;
import account.CoinManager;

import android.content.Context;

import bindings.CoinNumberBinding;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.vip.BaseView;

public class CoinNumberView extends BaseView<CoinNumberBinding, Object> implements AccountInfoListener {

    public CoinNumberView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_coins_number;
    }

    @Override
    public void init() {

    }

    @Override
    public void bindData(Object o) {
        mDataBinding.tvCoins.setText(String.valueOf(CoinManager.getInstance().getCoins()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccountManager.getInstance().addListener(this);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Skips updates that arrive before the binding exists or that carry no account info.
        if (mDataBinding != null && accountInfo != null) {
            mDataBinding.tvCoins.setText(String.valueOf(CoinManager.coinsOf(accountInfo)));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountManager.getInstance().removeListener(this);
    }
}
