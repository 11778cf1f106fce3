/*
 * Caches unit prices by jid as fetched from the server, and answers lookups with a shared default
 * price when a jid has no entry. requestUnitPrice starts an Rx request only when the loading flag
 * flips from false to true. The response consumer and the error consumer both reset that flag, so
 * a later call can fetch again. A response with status 1 replaces the whole map, while any other
 * status or an error leaves the cached prices as they were.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.support.rx.RxHelper;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnitPriceCache {

    private UnitPriceCache(){}

    private static UnitPriceCache instance;
    public static UnitPriceCache getInstance() {
        if (instance == null) {
            synchronized (UnitPriceCache.class){
                if(instance == null) {
                    instance = new UnitPriceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Built once on first use with fixed message, video and vip chat prices, then reused for every
     * jid that has no entry of its own.
     */
    private VCProto.UnitPrice defaultPrice;

    Map<String, VCProto.UnitPrice> pricesByJid = new HashMap<>();

    AtomicBoolean loading = new AtomicBoolean(false);

    Set<Object> listeners = new HashSet<>();


    /**
     * Never returns null: a jid with no entry gets the shared default object, with its jid field
     * set to the requested key.
     */
    public final VCProto.UnitPrice getUnitPrice(String str) {
        VCProto.UnitPrice unitPrice = this.pricesByJid.get(str);
        if (unitPrice != null) {
            return unitPrice;
        }
        unitPrice = getDefaultPrice();
        unitPrice.jid = str;
        return unitPrice;
    }

    private VCProto.UnitPrice getDefaultPrice() {
        if (defaultPrice == null) {
            defaultPrice = new VCProto.UnitPrice();
            defaultPrice.msgChatPrice = 1;
            defaultPrice.videoChatPrice = 30;
            defaultPrice.vipChatPrice = 100;
        }
        return defaultPrice;
    }

    /**
     * Asks the server for the unit prices unless a request is already running.
     */
    public final void requestUnitPrice() {
        if (loading.compareAndSet(false, true)) {
            RxHelper.subscribe(ApiProvider.requestUnitPrice(), new UnitPriceResponseConsumer(this), new UnitPriceErrorConsumer(this));
        }
    }

    public final void clearPrices() {
        pricesByJid.clear();
    }

    /**
     * A null or empty array is ignored, so a blank response keeps the old prices. Otherwise the
     * map is cleared and refilled, and when two entries share a jid the later one wins.
     */
    static void updatePrices(UnitPriceCache cache, VCProto.UnitPrice[] unitPrices) {
        if (unitPrices != null && unitPrices.length > 0) {
            cache.pricesByJid.clear();
            for (VCProto.UnitPrice unitPrice : unitPrices) {
                cache.pricesByJid.put(unitPrice.jid, unitPrice);
            }
        }
    }

    // Listeners are iterated but nothing is delivered to them.
    static void notifyPricesUpdated(UnitPriceCache cache) {
        for (Object listener : cache.listeners) {}
    }

    static void notifyPricesFailed(UnitPriceCache cache) {
        for (Object listener : cache.listeners) {}
    }

    static final class UnitPriceResponseConsumer implements Consumer {
        final UnitPriceCache cache;

        UnitPriceResponseConsumer(UnitPriceCache cache2) {
            this.cache = cache2;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            VCProto.UnitPriceResponse unitPriceResponse = (VCProto.UnitPriceResponse) obj;
            cache.loading.set(false);
            // Only status 1 counts as success. The flag is reset before this check, so a failed or
            // null response does not block the next request.
            if (unitPriceResponse != null && unitPriceResponse.status == 1) {
                UnitPriceCache.updatePrices(cache, unitPriceResponse.unitPrices);
                UnitPriceCache.notifyPricesUpdated(cache);
                return;
            }
            UnitPriceCache.notifyPricesFailed(cache);
        }
    }

    static final class UnitPriceErrorConsumer implements Consumer {
        final UnitPriceCache cache;

        UnitPriceErrorConsumer(UnitPriceCache cache) {
            this.cache = cache;
        }

        @Override
        public final void accept(Object obj) throws Exception {
            cache.loading.set(false);
            UnitPriceCache.notifyPricesFailed(cache);
        }
    }
}
