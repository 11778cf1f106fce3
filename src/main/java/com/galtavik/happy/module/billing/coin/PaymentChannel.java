/*
 * Holds one payment-channel row for the coin sheet: a code, label, icon and background resource,
 * plus description and tag, all copied from a Builder when build is called.
 */
package com.galtavik.happy.module.billing.coin;

public class PaymentChannel {
    public int iconRes;
    String code;
    private String description;
    String tag;
    public String label;
    /**背景 */
    public int backgroundRes;

    private PaymentChannel(Builder builder) {
        this.code = builder.code;
        this.description = builder.description;
        this.label = builder.label;
        this.iconRes = builder.iconRes;
        this.backgroundRes = builder.backgroundRes;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The only way to create a channel, because the constructor is private; label defaults to an
     * empty string, and the other fields to null or 0.
     */
    public static final class Builder {
        String code;
        String description;
        String label = "";
        int iconRes;
        int backgroundRes;
        String tag;

        private Builder() {
        }


        public final PaymentChannel build() {
            return new PaymentChannel(this);
        }
    }
}
