package com.galtavik.happy.module.bi;

/**
 * Where a server SKU is offered; value is the placement number the server sends.
 */
public enum SkuPlacement {
    COINS_STORE(1), SUBSCRIBE(2), FIRST_RECHARGE(3);

    public final int value;

    SkuPlacement(int value) {
        this.value = value;
    }

    /** Unknown numbers fall back to the coin store. */
    public static SkuPlacement fromValue(int value) {
        for (SkuPlacement placement : values()) {
            if (placement.value == value) {
                return placement;
            }
        }
        return COINS_STORE;
    }
}
