/*
 * Shows a paged, two-column list of anchors from the hot-list API, with pull-to-refresh and
 * load-more. The paging cursor is pageKey plus nextPageIndex: refresh resets both, and each
 * successful response stores the server's values. A nextPageIndex of -1 marks the end and disables
 * load-more. A response with no converted anchors but more pages left triggers an immediate
 * request for the next page. showLoadResult stops both spinners and passes a status to the empty
 * view: 0 when offline, 1 for an empty or bad response, and 2 when the request fails.
 */
package com.galtavik.happy.module.discovery;

import co.weldania.core.types.AnchorType;

import android.os.Bundle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.RefreshableFragment;
import com.galtavik.happy.databinding.RecyclerEmptyBindingBase;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.discovery.adapter.AnchorViewHolder;
import com.galtavik.happy.module.discovery.model.AnchorConverter;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class HotAnchorFragment extends RefreshableFragment<RecyclerEmptyBindingBase> {
    protected String source;
    protected String language;
    /**
     * The first showLoadResult call passes false as its third flag. Later calls pass true only
     * while the fragment is resumed and visible.
     */
    private boolean firstLoad = true;

    /**
     * Cursor sent with every request. null plus index 0 asks for the first page, and -1 in
     * nextPageIndex means no further pages.
     */
    private volatile String pageKey = null;
    private volatile int nextPageIndex = 0;

    public static HotAnchorFragment newInstance(AnchorType anchorType, String language, String source) {
        Bundle args = new Bundle();
        args.putSerializable("anchorType", anchorType);
        args.putString("language", language);
        args.putString("source", source);
        HotAnchorFragment fragment = new HotAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f2;
    }

    @Override
    public final String getRootName() {
        return "hot";
    }

    @Override
    public final void initViews() {
        // Without arguments, the list gets no listeners or adapter.
        if (getArguments() == null) return;
        language = getArguments().getString("language");
        source = getArguments().getString("source");
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going offline during a refresh leaves the current cursor unchanged and only
                // reports status 0.
                if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                    showLoadResult(0);
                    return;
                }
                pageKey = null;
                nextPageIndex = 0;
                requestAnchors(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestAnchors(false);
            }
        },new OneRecyclerAdapter() {
            @Override
            public OneRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
                return new AnchorViewHolder(parent, source, "hot");
            }

            @Override
            public boolean accept(int viewType, Object data) {
                // Every item is accepted, so all rows use AnchorViewHolder.
                return true;
            }
        });
        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setEmptyImage(0);
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                refresh();
            }
        });
    }

    private boolean hasData() {
        if (binding == null || binding.recyclerView.getAdapter() == null) return false;
        List list = binding.recyclerView.getAdapter().getData();
        return list != null && !list.isEmpty();
    }

    protected final void showLoadResult(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        // Status 1 always reports no data. Other statuses report whether the adapter already holds
        // items.
        boolean data = status != 1 && hasData();
        binding.emptyView.showStatus(status, data, !firstLoad && isResumed() && getUserVisibleHint(), false);
        firstLoad = false;
    }

    protected final void requestAnchors(boolean refresh) {
        if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
            // Offline, load-more is switched off until a later successful response re-enables it.
            binding.recyclerView.setLoadMoreEnabled(false);
            showLoadResult(0);
            return;
        }

        // Requests 20 items per page. bindUntilEvent(DESTROY) ties the request to the fragment
        // lifecycle so it is disposed when the fragment is destroyed.
        ApiHelper.requestAnchorListHot(bindUntilEvent(FragmentEvent.DESTROY), language, pageKey, nextPageIndex, 20, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                HotAnchorListData hotAnchorListData = (HotAnchorListData) result;
                // A missing response or a status of -1 is shown as an empty result without moving
                // the cursor.
                if (hotAnchorListData == null || hotAnchorListData.response == null || hotAnchorListData.response.status == -1) {
                    showLoadResult(1);
                    return;
                }
                pageKey = hotAnchorListData.response.pageKey;
                // An empty raw anchorInfo array ends paging regardless of the nextPageIndex the
                // server sent.
                if (hotAnchorListData.response.anchorInfo == null || hotAnchorListData.response.anchorInfo.length <=0) {
                    nextPageIndex = -1;
                } else {
                    nextPageIndex = hotAnchorListData.response.nextPageIndex;
                }
                binding.emptyView.setVisibility(View.GONE);

                // The converted list is filled outside this class and can be empty while the raw
                // array is not. For example, 3 raw entries with an empty anchors list and a server
                // index of 2 keep paging, so the request repeats with the same refresh flag.
                final List<VCProto.AnchorInfo> anchors = hotAnchorListData.anchors;
                if (anchors.isEmpty()) {
                    if (nextPageIndex != -1) {
                        requestAnchors(refresh);
                        return;
                    }
                    else if (!hasData()) {
                        showLoadResult(1);
                        return;
                    }
                }

                // Checked before any data changes, so the decision below reflects the list as it
                // was before this page.
                final boolean isEmpty = !hasData();
                final List<Object> items = new ArrayList<>();
                for (VCProto.AnchorInfo a : anchors) {
                    AnchorInfo item = new AnchorInfo(AnchorConverter.a2diStatus(a.status), AnchorConverter.b2dVcard(a.vcard, a.jid), a.jid);
                    item.grade = a.grade;
                    item.superstar = a.superstar;
                    items.add(item);
                }
                binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);
                // A refresh or an empty list replaces the data at once. Otherwise the new page is
                // appended after a 500ms delay.
                if (isEmpty || refresh) {
                    binding.recyclerView.setData(items);
                } else {
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override public void run() {
                            binding.recyclerView.addData(items);
                        }
                    }, 500L);
                }
            }

            @Override
            public void onFail(String reason) {
                showLoadResult(2);
            }
        });

    }

    @Override
    public final void refresh() {
        // Delegates to the recycler's own onRefresh. The null checks make a call before the views
        // exist do nothing.
        if (binding != null && binding.recyclerView != null) binding.recyclerView.onRefresh();
    }
}
