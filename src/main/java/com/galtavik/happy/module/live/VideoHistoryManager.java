/*
 * Persists watched-video history and tells registered listeners about each saved entry. save runs
 * a DAO insert-or-replace inside a hand-built Observable subscribed through RxHelper, and
 * listeners are called only after the write succeeds; failures go to an ErrorConsumer. loadHistory
 * reads all entries directly from the DAO on the calling thread. The eager singleton shares one
 * listener list among all callers.
 */
package com.galtavik.happy.module.live;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class VideoHistoryManager {

    private static final VideoHistoryManager INSTANCE = new VideoHistoryManager();

    /**
     * Callers add and remove listeners directly; save iterates this list on each successful
     * insert.
     */
    public List<HistoryListener> listeners = new ArrayList<>();

    public static VideoHistoryManager getInstance() {
        return INSTANCE;
    }

    private VideoHistoryManager() {
    }

    /**
     * A null entry is ignored before any database work starts.
     */
    public final void save(final VideoHistoryInfo info) {
        if (info == null) return;
        RxHelper.subscribe(new Observable<VideoHistoryInfo>() {
            @Override
            public void subscribeActual(Observer<? super VideoHistoryInfo> src) {
                // Insert-or-replace lets saving the same entry twice overwrite the row instead of
                // failing.
                try {
                    DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
                } catch (Throwable e) {
                    src.onError(e);
                    // Returning after onError means no onNext, so listeners are never told about a
                    // failed write.
                    return;
                }
                src.onNext(info);
            }
        }, new Consumer<VideoHistoryInfo>() {
            @Override
            public void accept(VideoHistoryInfo info) throws Exception {
                // Every registered listener gets the saved entry, in registration order.
                if (listeners != null && listeners.size() > 0) {
                    for (HistoryListener listener : listeners) {
                        listener.onHistorySaved(info);
                    }
                }
            }
        }, new ErrorConsumer());
    }


    public interface HistoryListener {

        void onHistorySaved(VideoHistoryInfo info);

        /**
         * Declared for removals, but no method here calls it.
         */
        void onHistoryIdsRemoved(Long... ids);
    }

    /**
     * Reads without RxHelper, so the query runs on whatever thread calls it.
     */
    public static List<VideoHistoryInfo> loadHistory() {
        return DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
    }

}
