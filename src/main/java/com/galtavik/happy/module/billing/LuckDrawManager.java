/*
 * Fetches luck-draw state from the server and publishes the gained and remaining counts as
 * LiveData, which CountDownManager observes. requestDraw cancels any earlier request, then tells a
 * DrawCallback whether a draw offer should show, optionally only for skus the server lists as
 * eligible. checkDrawForSku answers from the cached sku list when there is one and otherwise
 * requests it. Anchor and review accounts get false and null counts from requestDraw without a
 * server call.
 */
package com.galtavik.happy.module.billing;

import android.text.TextUtils;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LuckDrawManager {

    /**
     * Created lazily by getInstance without locking.
     */
    private static LuckDrawManager instance;
    /**
     * Subscription to the current draw request; disposed at the start of each requestDraw so only
     * the latest response posts values.
     */
    private Disposable drawDisposable;

    public android.arch.lifecycle.MutableLiveData<Integer> gainCount;       // 获取了多少 luckDraw
    public android.arch.lifecycle.MutableLiveData<Integer> remainingCount;  // 剩余次数

    /**
     * Skus eligible for a draw, taken from the last successful response; while null,
     * checkDrawForSku always requests again.
     */
    String[] ableSkus;

    public static LuckDrawManager getInstance() {
        if (instance == null) {
            instance = new LuckDrawManager();
        }
        return instance;
    }

    private LuckDrawManager() {
        gainCount = new android.arch.lifecycle.MutableLiveData<>();
        remainingCount = new android.arch.lifecycle.MutableLiveData<>();
    }

    public final void requestDraw(DrawCallback callback, boolean skuChanged, String sku) {
        // Cancelling first keeps a stale response from posting counts or calling its callback.
        disposeDraw();
        if (AppInfoManager.isAnchor() || AppInfoManager.isForReview()) {
            if (callback != null) {
                callback.onDrawCallback(false);
            }
            // postValue delivers later on the main thread, and a null count makes CountDownManager
            // stop its countdown.
            gainCount.postValue((Integer) null);
            remainingCount.postValue((Integer) null);

            return;
        }
        drawDisposable = RxHelper.subscribe(ApiProvider.requestDrawActivity(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VCProto.DrawActivityResponse drawResponse = (VCProto.DrawActivityResponse) o;
                        new StringBuilder("request with result ").append(drawResponse);
                        // Status 1 is the only success case; any other response posts 0 for both
                        // counts and reports false.
                        if (drawResponse != null && drawResponse.status == 1) {
                            gainCount.postValue(drawResponse.gain);
                            remainingCount.postValue(drawResponse.remaining);
                            ableSkus = drawResponse.ableSku;
                            // A null callback makes this a refresh only: counts and skus are
                            // updated and nothing is reported.
                            if (callback == null) {
                                return;
                            }
                            // An empty sku always reports false, even when draws remain.
                            if (TextUtils.isEmpty(sku)) {
                                callback.onDrawCallback(false);
                                return;
                            }
                            // 判断有没有effect sku
                            if (skuChanged) {
                                for (String ableSku : ableSkus) {
                                    if (TextUtils.equals(sku, ableSku)) {
                                        if (drawResponse.remaining > 0) {
                                            callback.onDrawCallback(true);
                                        } else {
                                            callback.onDrawCallback(false);
                                        }
                                        return;
                                    }
                                }
                                callback.onDrawCallback(false);
                            } else {
                                // Without skuChanged, checkDrawForSku has already matched the sku,
                                // so only the remaining count decides.
                                if (drawResponse.remaining > 0) {
                                    callback.onDrawCallback(true);
                                } else {
                                    callback.onDrawCallback(false);
                                }
                            }

                        } else {
                            gainCount.postValue(0);
                            remainingCount.postValue(0);
                            if (callback != null) {
                                callback.onDrawCallback(false);
                            }
                        }
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A failed request clears both counts to 0, the same as a failed status.
                        Throwable throwable = (Throwable) o;
                        gainCount.postValue(0);
                        remainingCount.postValue(0);
                        if (callback != null) {
                            callback.onDrawCallback(false);
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * With a cached list, a listed sku re-requests without the sku check. An unlisted sku gets
     * false at once and, if some draws were gained, a refresh without a callback runs. With no
     * list yet, a full request checks the sku against the new list.
     */
    public final void checkDrawForSku(String sku, DrawCallback callback) {
        if (ableSkus != null) {
            for (String ableSku : ableSkus) {
                if (TextUtils.equals(sku, ableSku)) {
                    requestDraw(callback, false, sku);
                    return;
                }
            }
            callback.onDrawCallback(false);
            // try to request
            if (gainCount != null && gainCount.getValue() != null && gainCount.getValue() > 0) {
                LuckDrawManager.getInstance().requestDraw(null, false, null);
            }
        } else {
            requestDraw(callback, true, sku);
        }
    }

    public final void disposeDraw() {
        if (drawDisposable != null && !drawDisposable.isDisposed()) {
            drawDisposable.dispose();
        }
    }

    public interface DrawCallback {
        void onDrawCallback(boolean show);
    }
}
