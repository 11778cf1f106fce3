/*
 * Callback pair that reports a typed result on success or an error message on failure.
 */
package com.galtavik.happy.module.api;

public interface ApiCallback<T> {
    void onSuccess(T t);
    void onFail(String error);
}
