package com.galtavik.happy.module.billing.coin;

import io.reactivex.functions.Consumer;

/**
 * Error path of the order request; the view receives only the throwable's message, which may be
 * null.
 */
final class CoinPaymentPresenter$2 implements Consumer {
   final CoinPaymentPresenter presenter;

   CoinPaymentPresenter$2(CoinPaymentPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object object) throws Exception {
      Throwable throwable = (Throwable) object;
      presenter.listener.showError(throwable.getMessage());
   }
}
