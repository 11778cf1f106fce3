/*
 * Process-wide source of the anchor match list, held as ResourceLiveData. loadData receives a
 * version and snapshots the language and paging fields. It requests up to 30 anchors, maps the
 * response with AnchorListMapper, subscribes on the IO scheduler and observes on the main thread.
 * ListResultConsumer or ErrorConsumer then sets this object's value, and the same version is
 * handed to both the mapper and the success consumer.
 */
package com.galtavik.happy.module.match;

import android.text.TextUtils;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.support.resource.ResourceLiveData;

import java.util.List;

public class AnchorMatchRepository extends ResourceLiveData<List<AnchorMatchItem>> {
    private static AnchorMatchRepository instance;
    public static AnchorMatchRepository getInstance() {
        // Created lazily, once, under the class lock.
        if (instance == null) {
            synchronized (AnchorMatchRepository.class) {
                if (instance == null) {
                    instance = new AnchorMatchRepository();
                }
            }
        }
        return instance;
    }

    private int pageIndex = 0;
    private String pageKey;
    private String language = "all";

    @Override
    public final void loadData(final int version) {
        // Copies the fields into locals so the whole request is built from one snapshot.
        String language = AnchorMatchRepository.this.language;
        String pageKey = AnchorMatchRepository.this.pageKey;
        int pageIndex = AnchorMatchRepository.this.pageIndex;
        RequestParams requestParams = new RequestParams();
        requestParams.put("language", language);
        // Paging parameters are added only when pageKey is non-empty; otherwise the request
        // carries just language and pageSize.
        if (!TextUtils.isEmpty(pageKey)) {
            // 有pageKey 才加这两个参数
            requestParams.put("pageKey", pageKey);
            requestParams.put("pageIndex", pageIndex);
        }
        requestParams.put("pageSize", 30);

        ApiProvider.requestAnchorMatchList(requestParams)
                .map(new AnchorListMapper(this, version))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListResultConsumer(this, version), new ErrorConsumer(this));
    }
}
