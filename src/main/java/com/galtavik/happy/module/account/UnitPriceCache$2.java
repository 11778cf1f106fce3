package com.galtavik.happy.module.account;

import io.reactivex.functions.Consumer;

/**
 * Error path for the price request: clears loading so a retry can start, then reports failure.
 */
final class UnitPriceCache$2 implements Consumer {
    final UnitPriceCache cache;

    UnitPriceCache$2(UnitPriceCache cache) {
        this.cache = cache;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        cache.loading.set(false);
        UnitPriceCache.notifyPricesFailed(cache);
    }
}
