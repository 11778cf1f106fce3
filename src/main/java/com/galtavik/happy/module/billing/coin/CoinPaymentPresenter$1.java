package com.galtavik.happy.module.billing.coin;

import android.os.Bundle;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.WebPaymentActivity;
import com.galtavik.happy.module.billing.coin.item.CoinBanner;
import com.galtavik.happy.module.track.AnalyticsEvents;

import io.reactivex.functions.Consumer;

/**
 * Handles the result of creating a GPAY order for the selected banner and selected SKU.
 */
final class CoinPaymentPresenter$1 implements Consumer {
   final CoinPaymentPresenter presenter;
   final CoinBanner banner;

   CoinPaymentPresenter$1(CoinPaymentPresenter presenter, CoinBanner banner) {
      this.presenter = presenter;
      this.banner = banner;
   }

   @Override
   public final void accept(Object object) throws Exception {
      VCProto.GpayCreateOrderResponse response = (VCProto.GpayCreateOrderResponse) object;
      // The result is logged before the status check, so failed and null responses are recorded
      // too.
      AnalyticsEvents.logGpayOrderCreateResult(response, presenter.source, banner.description, null);
      if (response != null && response.status == 1) {
         Bundle bundle = new Bundle();
         bundle.putString("EXTRA_URL", response.link);
         bundle.putString("extra_payment", banner.description);
         // presenter.selectedItem is dereferenced with no null check, so an item must be selected
         // before this result arrives.
         bundle.putString("extra_sku", presenter.selectedItem.getProductId());
         bundle.putString("extra_item_name", banner.label);
         bundle.putString("extra_order_id", response.orderId);
         bundle.putString("source", presenter.source);
         bundle.putString("extra_currency", presenter.selectedItem.getCurrency());
         // The price is passed as the decimal string of the micros value, for example 1990000 for
         // a price of 1.99.
         bundle.putString("extra_price_micros", String.valueOf(presenter.selectedItem.getPriceMicros()));
         bundle.putString("root", presenter.root);
         WebPaymentActivity.start(presenter.context, bundle);
      } else {
         presenter.listener.showEmptyView();
      }
   }
}
