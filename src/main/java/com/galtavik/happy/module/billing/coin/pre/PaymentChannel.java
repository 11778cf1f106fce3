/*
 * Contract for one payment method: builds its list row from a SKU, starts payment reporting
 * loading through a callback, frees resources on release.
 */
package com.galtavik.happy.module.billing.coin.pre;

import com.galtavik.happy.module.bi.SkuItem;

import java.util.List;
import java.util.Map;

public interface PaymentChannel {

  PaymentItem createItem(SkuItem sku);

  void startPayment(SkuItem sku, PaymentDialogCallback callback);

  void setSource(String source);

  void setExtra(String extra);

  Map<Integer, List<SkuItem>> getSkuGroups();

  void release();

  String getChannelType();
}
