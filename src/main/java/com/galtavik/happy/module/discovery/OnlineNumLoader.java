/*
 * Fetches the online count from the anchor service on an IO thread and publishes it on the main
 * thread as a success Resource. The opt argument is not used. Errors are swallowed, so a failed
 * request leaves the previous value in place and publishes nothing.
 */
package com.galtavik.happy.module.discovery;

import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.support.resource.ResourceLiveData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class OnlineNumLoader extends ResourceLiveData<Integer> {
    @Override
    public final void loadData(int opt) {
        co.weldania.core.ApiServices.getAnchorService().getOnlineNum()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(Object value) {
                        // The observeOn above delivers values on the main thread, which setValue
                        // requires. Each emitted value is cast to Integer.
                        setValue(Resource.success((Integer) value));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
