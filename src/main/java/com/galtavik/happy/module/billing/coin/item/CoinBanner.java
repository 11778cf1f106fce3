/*
 * Plain data for one banner row, created only through builder(). Callers fill the Builder's public
 * fields, and build() copies them into a new CoinBanner. backgroundRes and visible are
 * package-private and are read by CoinBannerAdapter.
 */
package com.galtavik.happy.module.billing.coin.item;

public class CoinBanner {
    public String label;
    public String description;
    int backgroundRes;
    boolean visible;

    public static final class Builder {
        public String label;
        public String description;
        public int backgroundRes;
        public boolean visible;

        private Builder() {
        }

        public final CoinBanner build() {
            return new CoinBanner(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private CoinBanner(Builder builder) {
        label = builder.label;
        description = builder.description;
        backgroundRes = builder.backgroundRes;
        visible = builder.visible;
    }
}
