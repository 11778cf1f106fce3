package com.galtavik.happy.support.rx;

import io.reactivex.functions.Function;

/**
 * Maps a step's input to its result inside a chain run by RxHelper.
 */
public abstract class ResultMapper<T, R> implements Function<T, R> {
}
