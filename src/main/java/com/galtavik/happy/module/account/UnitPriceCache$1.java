package com.galtavik.happy.module.account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class UnitPriceCache$1 implements Consumer {
    final UnitPriceCache cache;

    UnitPriceCache$1(UnitPriceCache cache2) {
        this.cache = cache2;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Clears loading before checking the response, so failed replies also allow a new request.
        VCProto.UnitPriceResponse unitPriceResponse = (VCProto.UnitPriceResponse) obj;
        cache.loading.set(false);
        // Only status 1 counts as success; anything else, including a null response, is reported
        // as a failure.
        if (unitPriceResponse != null && unitPriceResponse.status == 1) {
            UnitPriceCache.updatePrices(cache, unitPriceResponse.unitPrices);
            UnitPriceCache.notifyPricesUpdated(cache);
            return;
        }
        UnitPriceCache.notifyPricesFailed(cache);
    }
}
