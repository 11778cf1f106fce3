package com.galtavik.happy.module.bi.iab.model;

/**
 * A billing call's response code (the store's codes, 0 is success) and what it brought back.
 */
public class BillingResult<T> {
    public final int responseCode;
    public final T data;

    public BillingResult(int responseCode) {
        // The data is null.
        this(responseCode, null);
    }

    public BillingResult(int responseCode, T data) {
        this.responseCode = responseCode;
        this.data = data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * 0 is the store's OK code. Every other code, negative ones included, is a failure.
     */
    public boolean isSuccess() {
        return responseCode == 0;
    }
}
