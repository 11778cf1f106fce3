package com.galtavik.happy.support.rx;

import io.reactivex.functions.Consumer;

/**
 * Error handler of a subscription: logs the error; subclasses react in onError.
 */
public class ErrorConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {
        // The cast throws if T is not a Throwable, so use this only as an error handler.
        onError((Throwable) t);
    }

    public void onError(Throwable throwable) throws Exception {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
