/*
 * Lists users who recently recharged, paged from the rank API with rankType fixed at 4. initViews
 * sets up the list and loads from index 0. Pull-to-refresh resets to 0 and replaces the rows,
 * while load-more requests from the current item count and appends. loadMode and pageIndex are
 * shared between the listener callbacks and the subscriber, so the mode set before each loadPage
 * call decides how its response is applied. The request runs on the IO scheduler and its result is
 * handled on the main thread.
 */
package com.galtavik.happy.module.recentpay;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.AbstractChatHeaderBinding;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.recentpay.adapter.RecentPayAdapter;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class MiRecentPayUserActivity extends MiVideoChatActivity<AbstractChatHeaderBinding> implements
        OnRefreshLoadmoreListener {
    private RequestParams requestParams;
    private RecentPayAdapter adapter;
    private Disposable disposable;

    /**
     * 0 means the next response replaces the rows (first load or refresh), and 1 means it is
     * appended after a load-more.
     */
    private int loadMode = 0;
    /**
     * Counts items already received, not pages: it grows by each response's size, so after a first
     * response of 20 rows the next load-more sends index 20.
     */
    private int pageIndex = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MiRecentPayUserActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b5;
    }

    @Override
    public final void initViews() {

        super.showLoading(true);
        // One params object is reused by every request, and loadPage overwrites only its index
        // entry, so rankType stays 4.
        requestParams = RequestParams.create();
        requestParams.put("rankType", 4);

        UIHelper.fixStatusBar(binding.chatHeader);
        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        binding.refreshLayout.setEnableHeaderTranslationContent(false);

        binding.emptyView.setPromptText(getString(R.string.t_));

        binding.chatHeader.setTargetName(getString(R.string.ta));

        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecentPayAdapter();
        binding.recyclerView.setAdapter(adapter);

        // The first load runs with loadMode 0 and index 0, so its rows fill the adapter through
        // updateItems.
        loadPage(pageIndex);

        AnalyticsEvents.logEvent("event_message_recently_paid_show");
    }

    private void loadPage(int index) {
        requestParams.put("index", index);

        // Only the latest subscription is kept here: each call overwrites the previous one, and
        // onDestroy disposes just that one.
        disposable = ApiProvider
                .requestRank(requestParams)
                .map(new Function<VCProto.RankResponse, List<VCProto.UserVCard>>() {
                    @Override
                    public List<VCProto.UserVCard> apply(VCProto.RankResponse rankResponse) throws
                            Exception {
                        List<VCProto.UserVCard> items = null;
                        // Only a status of 1 yields rows, and any other status maps to a null
                        // list.
                        if (rankResponse.status == 1) {
                            items = Arrays.asList(rankResponse.latelyRechargedUsers);
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VCProto.UserVCard>>() {
                    @Override
                    public void accept(List<VCProto.UserVCard> items) throws Exception {
                        // Results that arrive after the activity is finishing or destroyed are
                        // dropped, so no views are touched.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // The empty view is shown only when both the response and the adapter have
                        // no rows. An empty load-more page with rows already shown falls through,
                        // appends nothing, stops the spinner and leaves pageIndex unchanged.
                        if (items.size() == 0 && adapter.size() == 0) {
                            dismissLoading();
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadmore();
                            binding.emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.emptyView.setVisibility(View.GONE);
                        if (loadMode == 0) {
                            dismissLoading();
                            adapter.updateItems(items);
                            binding.refreshLayout.finishRefresh();
                        } else if (loadMode == 1) {
                            // The insert notification covers only the new range, from the old size
                            // onward, so existing rows are not rebound; for example, 20 old rows
                            // plus 5 new ones notify positions 20 to 24.
                            int oldCount = adapter.items.size();
                            adapter.items.addAll(items);
                            adapter.notifyItemRangeInserted(oldCount, items.size());
                            binding.refreshLayout.finishLoadmore();
                        }
                        pageIndex += items.size();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When rows are already shown, only the refresh or load-more spinner is
                        // stopped and the list is kept. With no rows, the loading view and spinners
                        // are dismissed and the empty view is shown.
                        if (adapter != null && adapter.size() > 0) {
                            if (loadMode == 0) {
                                binding.refreshLayout.finishRefresh();
                            } else if (loadMode == 1) {
                                binding.refreshLayout.finishLoadmore();
                            }
                        } else {
                            dismissLoading();
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadmore();
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public final void onRefresh(final RefreshLayout refreshLayout) {
        // Refresh resets the offset to 0 so the response replaces the list rather than extending
        // it.
        loadMode = 0;
        pageIndex = 0;
        loadPage(pageIndex);
    }

    @Override
    public final void onLoadmore(final RefreshLayout refreshLayout) {
        // Load-more keeps pageIndex, so it requests the items after those already received.
        loadMode = 1;
        loadPage(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the latest request so its subscriber no longer runs after the activity is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }

        if (binding != null) {
            // Detaches this activity as refresh listener so no further pull or load-more calls
            // reach it.
            binding.refreshLayout.setOnRefreshLoadmoreListener(null);
        }
    }
}
