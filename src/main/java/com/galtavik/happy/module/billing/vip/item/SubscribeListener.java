/*
 * Callback that a price item invokes with the SKU the user chose to subscribe to.
 */
package com.galtavik.happy.module.billing.vip.item;

import com.galtavik.happy.module.bi.SkuItem;

public interface SubscribeListener {
    void onSubscribe(SkuItem sku);
}
