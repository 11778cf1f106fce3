/*
 * Subscribes Observables and Completables with the upstream work on the io scheduler and the
 * callbacks on the main thread. The many public overloads and aliases all funnel into the
 * three-argument subscribe, the four-argument one with onComplete, or the Completable one. Where
 * no error handler is given, an ErrorConsumer that prints the stack trace is supplied, so the
 * error is logged.
 */
package com.galtavik.happy.support.rx;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs chains on the io scheduler and delivers their results on the main thread.
 */
public final class RxHelper {

    private RxHelper() {
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // subscribeOn puts the subscription, and so the source's work, on io; observeOn moves the
        // delivery of items, errors and completion to the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Completable schedule(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return schedule(observable).subscribe(onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        // ErrorConsumer<Throwable> fits Consumer<? super Throwable> because its type argument is
        // Throwable itself.
        return subscribe(observable, onNext, new ErrorConsumer<Throwable>());
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError, Action onComplete) {
        // Completion is delivered on the main thread too, after the last onNext.
        return schedule(observable).subscribe(onNext, onError, onComplete);
    }

    /** The chain ends when the lifecycle reaches the transformer's event. */
    public static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // The raw transformer is cast to the stream's type; a null lifecycle subscribes the chain
        // unbound.
        @SuppressWarnings("unchecked")
        Observable<T> bound = lifecycle == null ? observable : observable.compose((LifecycleTransformer<T>) lifecycle);
        // compose is applied before the overload called here schedules the chain, so the lifecycle
        // binding sits upstream of the thread switch.
        return subscribe(bound, onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onNext) {
        return subscribe(observable, lifecycle, onNext, new ErrorConsumer<Throwable>());
    }

    public static Disposable subscribe(Completable completable, Action onComplete,
                                       Consumer<? super Throwable> onError) {
        // Completable's subscribe takes onComplete first, then onError.
        return schedule(completable).subscribe(onComplete, onError);
    }

    public static Disposable subscribe(Completable completable, Action onComplete) {
        return subscribe(completable, onComplete, new ErrorConsumer<Throwable>());
    }

    /**
     * This and the following aliases add no behaviour of their own: each one delegates straight to
     * a subscribe overload.
     */
    public static <T> Disposable subscribeWithLifecycle(Observable<T> observable, LifecycleTransformer lifecycle,
                                                        Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, lifecycle, onNext, onError);
    }

    public static <T> Disposable subscribeWithError(Observable<T> observable, LifecycleTransformer lifecycle,
                                                    Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, lifecycle, onNext, onError);
    }

    public static <T> Disposable subscribeRequest(Observable<T> observable, Consumer<? super T> onNext,
                                                  Consumer<? super Throwable> onError) {
        return subscribe(observable, onNext, onError);
    }

    public static <T> Disposable subscribeWithComplete(Observable<T> observable, Consumer<? super T> onNext,
                                                       Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(observable, onNext, onError, onComplete);
    }

    /** Runs the chain for its side effects; results are dropped and errors only logged. */
    public static <T> Disposable subscribeSafely(Observable<T> observable) {
        return subscribe(observable, Functions.emptyConsumer(), new ErrorConsumer<Throwable>());
    }

    public static Disposable subscribeSafely(Completable completable, Action onComplete,
                                             Consumer<? super Throwable> onError) {
        // The caller's handlers are passed on unchanged.
        return subscribe(completable, onComplete, onError);
    }

    /**
     * The one-argument subscribe is the same call as subscribeSafely(observable).
     */
    public static <T> Disposable subscribe(Observable<T> observable) {
        return subscribeSafely(observable);
    }

    public static Disposable subscribeAction(Completable completable, Action onComplete) {
        return subscribe(completable, onComplete);
    }

    /**
     * Another name for subscribeSafely(observable).
     */
    public static <T> Disposable execute(Observable<T> observable) {
        return subscribeSafely(observable);
    }
}
