/*
 * Holds the video-call history as live data, split into two lists keyed "video" and "match". The
 * shared instance registers itself with VideoHistoryManager when constructed, so saved or removed
 * history entries trigger refresh. loadData reads the whole history on the io scheduler and keeps
 * entries with a non-empty JID from the "video_chat" or "quick_match" source. It then attaches the
 * matching user, sorts each list newest first and posts the map as a successful Resource on the
 * main thread.
 */
package com.galtavik.happy.module.messages.data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import co.weldania.core.DataHelper;
import co.weldania.core.dao.VideoHistoryInfo;

import com.galtavik.happy.module.live.VideoHistoryManager;
import com.galtavik.happy.module.messages.videohistory.VideoHistoryItem;
import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.support.resource.ResourceLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoHistoryResource extends ResourceLiveData<Map<String, List<VideoHistoryItem>>> implements VideoHistoryManager.HistoryListener {
    private static VideoHistoryResource instance;

    /**
     * Lazily creates the instance, checking again under the class lock before constructing it.
     */
    public static VideoHistoryResource getInstance() {
        if (instance == null) {
            synchronized (VideoHistoryResource.class) {
                if (instance == null) {
                    instance = new VideoHistoryResource();
                }
            }
        }
        return instance;
    }

    public VideoHistoryResource() {
        VideoHistoryManager manager = VideoHistoryManager.getInstance();
        // The contains check keeps one registration per instance; if the manager's list is null,
        // nothing is registered and history events never reach this object.
        if (manager.listeners != null && !manager.listeners.contains(this)) {
            manager.listeners.add(this);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void loadData(int type) {
        Observable.create(new ObservableOnSubscribe<List<VideoHistoryInfo>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<VideoHistoryInfo>> emitter) throws Exception {
                // Emits once and never completes; because of subscribeOn, both this load and the
                // mapping below run on the io scheduler.
                emitter.onNext(VideoHistoryManager.loadHistory());
            }
        }).map(new Function<List<VideoHistoryInfo>, Object>() {
            @Override
            public final Object apply(List<VideoHistoryInfo> videoHistoryInfos) throws Exception {
                Map<String, List<VideoHistoryItem>> map = new HashMap<>();
                List<VideoHistoryItem> videoHistoryItems2 = new ArrayList<>();
                List<VideoHistoryItem> videoHistoryItems = new ArrayList<>();
                VideoHistoryResource.DateComparator comp = new VideoHistoryResource.DateComparator();
                for (int i = 0; i < videoHistoryInfos.size(); i++) {
                    VideoHistoryInfo videoHistoryInfo = videoHistoryInfos.get(i);
                    // Entries with an empty JID or any other source are skipped and appear in
                    // neither list.
                    if ((!TextUtils.isEmpty(videoHistoryInfo.getJId()))
                            && TextUtils.equals(videoHistoryInfo.getSource(), "video_chat")) {
                        VideoHistoryItem item = new VideoHistoryItem();
                        item.videoInfo = videoHistoryInfos.get(i);
                        item.isVip = false;
                        // Each item gets the user found by its JID, and isVip is always false
                        // here.
                        item.user = DataHelper.findUserByEntityID(item.videoInfo.getJId());
                        videoHistoryItems.add(item);
                    } else if ((!TextUtils.isEmpty(videoHistoryInfo.getJId()))
                            && TextUtils.equals(videoHistoryInfo.getSource(), "quick_match")) {
                        VideoHistoryItem item = new VideoHistoryItem();
                        item.videoInfo = videoHistoryInfos.get(i);
                        item.isVip = false;
                        item.user = DataHelper.findUserByEntityID(item.videoInfo.getJId());
                        videoHistoryItems2.add(item);
                    }
                }
                // Example: start times 100, 300 and 200 come out as 300, 200, 100.
                Collections.sort(videoHistoryItems2, comp);
                Collections.sort(videoHistoryItems, comp);
                // Both keys are always present, holding empty lists when no entry matched.
                map.put("match", videoHistoryItems2);
                map.put("video", videoHistoryItems);
                return map;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object object) throws Exception {
                        Map<String, List<VideoHistoryItem>> map = (Map<String, List<VideoHistoryItem>>) object;
                        // setValue runs on the main thread because of observeOn, which LiveData
                        // requires for setValue.
                        VideoHistoryResource.this.setValue(Resource.success(map));
                    }
                });
    }

    @Override
    public final void onHistorySaved(VideoHistoryInfo videoHistoryInfo) {
        // Neither history callback looks at which entry changed; both just call refresh.
        refresh();
    }

    @Override
    public final void onHistoryIdsRemoved(Long... ids) {
        refresh();
    }


    /**
     * Sorts by descending start time. Equal times compare as 0, so the sort keeps ties in their
     * original order.
     */
    final class DateComparator implements Comparator {
        private DateComparator() {}

        @Override
        public final int compare(Object lhs, Object rhs) {
            VideoHistoryItem item1 = (VideoHistoryItem) lhs;
            VideoHistoryItem item2 = (VideoHistoryItem) rhs;
            // Example: item1 at 100 and item2 at 300 gives 200 > 0 and returns 1, so item1 sorts
            // after the later item2.
            if ((item2.videoInfo.getVideoStartTime() - item1.videoInfo.getVideoStartTime()) > 0) {
                return 1;
            }
            if ((item2.videoInfo.getVideoStartTime() - item1.videoInfo.getVideoStartTime()) < 0) {
                return -1;
            }
            return 0;
        }
    }
}
