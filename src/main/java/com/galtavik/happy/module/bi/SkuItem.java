/*
 * Builds products from several server messages. parse reads a store SKU, the GPay and Paytm
 * parsers go through channelItem, and parseCodaPayInfo wraps its embedded SKU with a channel
 * price. Prices are then filled in by mergeStoreSku from the store's details or by mergeCachedSku
 * from a cached copy. getTotalPrice renders whichever price was found and is kept out of the JSON
 * as a derived value.
 */
package com.galtavik.happy.module.bi;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.iab.model.SkuType;

/**
 * A product on sale: what the server says it gives (coins, VIP months, rewards, discount) and
 * what it costs (from the store's details, a third-party channel, or the cache). Cached as JSON,
 * so it keeps bean accessors; the owned purchase is not cached.
 */
public class SkuItem {
    private String productId;
    /**
     * INAPP unless parse finds the subscription type.
     */
    private SkuType type = SkuType.INAPP;
    private int months;
    private int counts;
    private int priority;
    private float discount;
    private int rewardCounts;
    private int rewardVipDays;
    private int rewardVipMonths;
    private String title;
    private String subTitle;
    /**
     * True by default, so channel items, which never set it, count as active.
     */
    private boolean active = true;
    private String price;
    /**
     * Price in millionths of the currency unit, as the store gives it; 0 means no amount is known.
     */
    private long priceMicros;
    private String currency;
    private Purchase purchase;

    public static SkuItem parse(VCProto.IabSku sku) {
        SkuItem item = new SkuItem();
        item.productId = sku.sku;
        // Only the exact text "subs" marks a subscription; any other or null type falls back to
        // INAPP.
        item.type = TextUtils.equals(sku.type, SkuType.SUBS.toString()) ? SkuType.SUBS : SkuType.INAPP;
        item.months = sku.months;
        item.counts = sku.counts;
        item.priority = sku.priority;
        item.discount = sku.discount;
        item.rewardCounts = sku.rewardCounts;
        item.rewardVipDays = sku.rewardVipDays;
        item.rewardVipMonths = sku.rewardVipMonths;
        item.title = sku.title;
        // The server's flag replaces the default true.
        item.active = sku.isActive;
        return item;
    }

    /**
     * GPay info also carries a currency.
     */
    public static SkuItem parseGPayInfo(VCProto.GPInfo info) {
        SkuItem item = channelItem(info.sku, info.price, info.counts, info.description, info.rewardCounts,
                info.rewardVipDays, info.discount, info.title, info.rewardVipMonths);
        item.currency = info.currency;
        return item;
    }

    /**
     * Paytm info carries no currency, so currency stays null and getTotalPrice relies on the price
     * text.
     */
    public static SkuItem parsePayTMInfo(VCProto.PTMPyInfo info) {
        return channelItem(info.sku, info.price, info.counts, info.description, info.rewardCounts,
                info.rewardVipDays, info.discount, info.title, info.rewardVipMonths);
    }

    public static SkuItem parseCodaPayInfo(VCProto.CodaPInfo info) {
        // Without an embedded SKU the item has no product id, counts or rewards, only the price
        // and currency.
        SkuItem item = info.iabSku != null ? parse(info.iabSku) : new SkuItem();
        item.price = info.price;
        item.currency = info.currency;
        return item;
    }

    /**
     * The channel's description becomes the subtitle; months, priority and type are not set, so
     * they stay 0, 0 and INAPP.
     */
    private static SkuItem channelItem(String sku, String price, int counts, String description, int rewardCounts,
                                       int rewardVipDays, float discount, String title, int rewardVipMonths) {
        SkuItem item = new SkuItem();
        item.productId = sku;
        item.price = price;
        item.counts = counts;
        item.subTitle = description;
        item.rewardCounts = rewardCounts;
        item.rewardVipDays = rewardVipDays;
        item.discount = discount;
        item.title = title;
        item.rewardVipMonths = rewardVipMonths;
        return item;
    }

    /** An in-app product that gives VIP time and no coins. */
    public static boolean isVipForever(SkuItem sku) {
        // E.g. INAPP with counts 0 and rewardVipMonths 1 is true; the same item with counts 100 is
        // false, and so is any SUBS item.
        return sku != null && sku.type == SkuType.INAPP && sku.counts <= 0
                && (sku.rewardVipMonths > 0 || sku.rewardVipDays > 0);
    }

    /** Takes the price that the store gave an earlier copy of this product. */
    public SkuItem mergeCachedSku(SkuItem cached) {
        // Only a cached copy with the same product id is used, and then all three fields are
        // copied as they are, even if empty; a null or mismatched copy leaves the price untouched.
        if (cached != null && TextUtils.equals(cached.productId, productId)) {
            price = cached.price;
            priceMicros = cached.priceMicros;
            currency = cached.currency;
        }
        return this;
    }

    /** Takes the price from the store's details of this product. */
    public SkuItem mergeStoreSku(SkuDetails details) {
        // Null details leave the current price.
        if (details != null) {
            price = details.getPrice();
            priceMicros = details.getPriceAmountMicros();
            currency = details.getPriceCurrencyCode();
        }
        return this;
    }

    /** The price text; without one, the micros amount with the currency code. */
    @JSONField(serialize = false)
    public String getTotalPrice() {
        // The text wins when present; with no text and no positive micros, price is returned as it
        // is, null or empty.
        if (!TextUtils.isEmpty(price) || priceMicros <= 0) {
            return price;
        }
        // E.g. currency USD with 1990000 micros gives "USD 1.99", and 2000000 gives "USD 2.0";
        // with no currency only the number is shown.
        return (TextUtils.isEmpty(currency) ? "" : currency + " ") + (priceMicros / 1000000d);
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public SkuType getType() {
        return type;
    }

    public void setType(SkuType type) {
        this.type = type;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getRewardCounts() {
        return rewardCounts;
    }

    public void setRewardCounts(int rewardCounts) {
        this.rewardCounts = rewardCounts;
    }

    public int getRewardVipDays() {
        return rewardVipDays;
    }

    public void setRewardVipDays(int rewardVipDays) {
        this.rewardVipDays = rewardVipDays;
    }

    public int getRewardVipMonths() {
        return rewardVipMonths;
    }

    public void setRewardVipMonths(int rewardVipMonths) {
        this.rewardVipMonths = rewardVipMonths;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JSONField(serialize = false)
    public Purchase getPurchase() {
        return purchase;
    }

    @JSONField(deserialize = false)
    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }
}
