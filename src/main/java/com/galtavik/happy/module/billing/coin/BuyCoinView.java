/*
 * Display contract a coin-buying screen implements, covering loading, error, empty and list states
 * and closing itself.
 */
package com.galtavik.happy.module.billing.coin;

import java.util.List;

public interface BuyCoinView {

  void showLoading();

  void showProgress();

  void showError(String msg);

  void showSkuList(List<PaymentChannel> channels);

  void hideLoading();

  void showEmptyView();

  void dismiss();
}
