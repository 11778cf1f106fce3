package com.galtavik.callback;

/**
 * Result of an asynchronous step: a value on success, the exception on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T value);

    void onError(Exception e);
}
