/*
 * Forwards each tick of the reward countdown to the manager's listeners as seconds left, and
 * resets the manager when the ticks run out.
 */
package com.galtavik.happy.module.billing;

final class CountDownObserver extends io.reactivex.observers.DisposableObserver {
    /**
     * count down seconds
     */
    final int count;
    final CountDownManager manager;

    CountDownObserver(CountDownManager manager, int count) {
        this.manager = manager;
        this.count = count;
    }

    @Override
    public void onNext(Object value) {
        // Tick values start at 0. With count 10 the first tick gives rest 9 and the last tick
        // (value 9) gives rest 0.
        long s = (long) value + 1;
        int rest = (int) (count - s);
        for (CountDownManager.CountDownListener listener : manager.listeners) {
            if (listener != null) {
                listener.onTime(rest);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        manager.reset();
    }
}
