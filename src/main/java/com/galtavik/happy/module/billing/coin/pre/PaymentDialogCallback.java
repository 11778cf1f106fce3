/*
 * Lets a channel toggle the dialog's loading overlay, which also blocks reselection.
 */
package com.galtavik.happy.module.billing.coin.pre;

public interface PaymentDialogCallback {

  void showLoading();

  void hideLoading();
}
