package com.galtavik.happy.support.rx;

import io.reactivex.functions.Consumer;

/**
 * Result handler of a subscription that may ignore the result; subclasses override accept.
 */
public class SafeConsumer<T> implements Consumer<T> {

    /**
     * Empty so items are dropped unless a subclass overrides it.
     */
    @Override
    public void accept(T t) throws Exception {
    }
}
