/*
 * Loads a paged list of star anchors into a two-column grid. A full-width shimmer header fills
 * position 0, and each anchor card takes one column. Paging uses the pageKey and nextPageIndex
 * cursor: a pull-to-refresh resets it to the start, load-more continues from it, and a
 * nextPageIndex of -1 marks the end. A list that replaces the shown data begins with a null header
 * entry and is set at once. A list for a later page has no header and is appended after a delay.
 * An empty page is skipped by requesting the next one, until a page has anchors or the list ends.
 * Each failure, and the offline case, is passed to showStatus, which stops the recycler's spinners
 * and updates the empty view.
 */
package com.galtavik.happy.module.discovery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.types.AnchorType;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.RefreshableFragment;
import com.galtavik.happy.databinding.EmptyRecyclerBindingBase;
import com.galtavik.happy.databinding.ShimmerGuideBinding;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.discovery.adapter.AnchorViewHolder;
import com.galtavik.happy.module.discovery.model.AnchorConverter;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.StarDialogFragment;
import com.galtavik.happy.ui.widgets.onerecycler.BindingViewHolder;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SuperstarFragment extends RefreshableFragment<EmptyRecyclerBindingBase> {

    /**
     * Cleared on the first showStatus call. That first call passes false as the empty view's third
     * argument, whatever the visibility. Later calls pass whether the fragment is resumed and
     * visible.
     */
    private boolean firstLoad = true;
    protected String language;
    protected String source;

    /**
     * Paging cursor. A null key with index 0 means the first page, and nextPageIndex -1 means
     * there are no more pages. Each successful response replaces both values.
     */
    private volatile String pageKey = null;
    private volatile int nextPageIndex = 0;

    public static SuperstarFragment newInstance(AnchorType anchorType, String language, String source) {
        Bundle args = new Bundle();
        args.putSerializable("anchorType", anchorType);
        args.putSerializable("language", language);
        args.putSerializable("source", source);
        SuperstarFragment fragment = new SuperstarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f3;
    }

    @Override
    public final String getRootName() {
        return "superstar";
    }

    @Override
    public final void initViews() {
        if (getArguments() == null) return;
        language = getArguments().getString("language");
        source = getArguments().getString("source");

        binding.recyclerView.init(
                () -> {
                    // When offline, the refresh stops at status 0 and the cursor is left
                    // unchanged.
                    if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                        showStatus(0);
                        return;
                    }
                    // Resets the cursor before the request, so the server returns the first page
                    // and the result replaces the list.
                    pageKey = null;
                    nextPageIndex = 0;
                    requestData(true);
                },
                () -> requestData(false),
                new OneRecyclerAdapter() {
                    @Override
                    public final boolean matches(int i, Object o) {
                        // Position 0 is always the header, matching the null placeholder put first
                        // in each list that replaces the shown data.
                        return i == 0;
                    }

                    @Override
                    public final OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                        // Header view holder. It starts both shimmer animations as soon as it is
                        // set up, and it binds no data.
                        BindingViewHolder<Object, ShimmerGuideBinding> viewHolder = new BindingViewHolder<Object, ShimmerGuideBinding>(binding.recyclerView.getRecyclerView(), R.layout.g0) {
                            @Override
                            public final void setup() {
                                UIHelper.fixStatusBar(binding.divider);
                                binding.shimmerTop.startShimmerAnimation();
                                binding.shimmerBottom.startShimmerAnimation();
                                // Posted so the heights and positions read in adjustPadding are
                                // measured values, not zero.
                                binding.getRoot().post(this::adjustPadding);
                            }

                            @Override
                            public final void bind(int position, Object data) {

                            }

                            private void adjustPadding() {
                                int height = binding.rootLayout.getHeight();
                                int textTop = binding.titleText.getTop();
                                int textHeight = binding.titleText.getHeight();

                                // Adds bottom padding so at least 32dp lies below the title. With
                                // height 600, text top 500 and text height 40, bottomSpace is 60.
                                // At a density of 3, 32dp is 96px, so 36px of padding is added. If
                                // the space is already 32dp or more, the padding is left
                                // unchanged.
                                int bottomSpace = height - textTop - textHeight;
                                int extraPadding = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F) - bottomSpace;
                                if (extraPadding > 0) {
                                    binding.rootLayout.setPadding(0, 0, 0, extraPadding);
                                }
                            }
                        };
                        return viewHolder.holder;
                    }
                },
                new OneRecyclerAdapter() {
                    @Override
                    public final OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                        return new AnchorViewHolder(parent, true, source, "superstar");
                    }

                    @Override
                    public final boolean matches(int i, Object o) {
                        // Every position after the header is an anchor card.
                        return i > 0;
                    }
                }
        );
        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setCustomSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header spans both grid columns, and each anchor card takes one.
                if (position == 0) return 2;
                return 1;
            }
        });
        binding.recyclerView.setEmptyImage(0);
        // A tap on the empty view runs the same path as a pull-to-refresh.
        binding.emptyView.setListener(v -> refresh());
    }

    private boolean hasData() {
        List data = binding != null && binding.recyclerView.getAdapter() != null ?
                binding.recyclerView.getAdapter().getData() : null;
        // Any entry counts, including the null header, so a list holding only the header still
        // counts as data.
        return data != null && !data.isEmpty();
    }

    protected final void showStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        // Status 1 (no data or an invalid response) always reports no data. Status 0 (offline) and
        // status 2 (request failure) report whether the list already shows entries.
        boolean hasData = status != 1 && hasData();
        binding.emptyView.showStatus(status, hasData, !firstLoad && isResumed() && getUserVisibleHint(), false);
        firstLoad = false;
    }

    protected final void requestData(boolean refresh) {
        if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
            // Load-more is turned off while offline, so scrolling to the bottom does not keep
            // calling this method.
            binding.recyclerView.setLoadMoreEnabled(false);
            showStatus(0);
            return;
        }
        // Asks for 20 anchors from the current cursor. The request is bound to the DESTROY event,
        // so its callbacks do not arrive after the fragment is destroyed.
        ApiHelper.requestAnchorListStar(bindUntilEvent(FragmentEvent.DESTROY),
                language, pageKey, nextPageIndex, 20,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        StarAnchorListData data = (StarAnchorListData) o;
                        // A missing body, or a response status of -1, is handled the same way as
                        // an empty result.
                        if (data == null || data.response == null || data.response.status == -1) {
                            showStatus(1);
                            return;
                        }
                        pageKey = data.response.pageKey;
                        // An empty anchorInfo array sets nextPageIndex to -1, which ends paging
                        // even when the server sends a next index.
                        nextPageIndex = data.response.anchorInfo != null && data.response.anchorInfo.length > 0 ?
                                data.response.nextPageIndex : -1;

                        binding.emptyView.setVisibility(View.GONE);

                        List<VCProto.AnchorInfo> anchors = data.anchors;
                        if (anchors.isEmpty()) {
                            // Requests the next page at once with the same refresh flag. This
                            // repeats until a page has anchors or nextPageIndex becomes -1.
                            if (nextPageIndex != -1) {
                                requestData(refresh);
                                return;
                            }
                            // If the list has ended and nothing is shown, the empty status
                            // appears. If rows are already shown, the code goes on with an empty
                            // list, so only the load-more state changes.
                            if (!hasData()) {
                                showStatus(1);
                                return;
                            }
                        }

                        final boolean needAppend = hasData();
                        final boolean isFirstIn = !needAppend;
                        List<Object> list = new ArrayList<>();
                        // A list that replaces the shown data starts with a null header; appended
                        // pages carry none. The adapter shows position 0 as the header.
                        if (isFirstIn || refresh) {
                            list.add(null);//header item
                        }
                        for (VCProto.AnchorInfo videoAnchor : anchors) {
                            AnchorInfo anchorInfo = new AnchorInfo(
                                    AnchorConverter.a2diStatus(videoAnchor.status),
                                    AnchorConverter.b2dVcard(videoAnchor.vcard, videoAnchor.jid),
                                    videoAnchor.jid
                            );
                            anchorInfo.grade = videoAnchor.grade;
                            anchorInfo.superstar = videoAnchor.superstar;
                            list.add(anchorInfo);
                        }

                        // Load-more stays enabled only while another page exists.
                        binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);
                        if (!isFirstIn && !refresh) {
                            // Appended pages are added after 500 ms. Replacing lists, which hold
                            // the header, are set at once.
                            binding.recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.recyclerView.addData(list);
                                }
                            }, 500);
                        } else {
                            binding.recyclerView.setData(list);
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        showStatus(2);
                    }
                }
        );
    }

    @Override
    public final void refresh() {
        // Called before the view is built, this does nothing. Otherwise it starts the recycler's
        // own refresh, which runs the refresh callback given to init.
        if (binding == null || binding.recyclerView == null) return;
        binding.recyclerView.onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AnalyticsEvents.logSuperstarPageShow();
            // This method never sets the flag itself, so the dialog opens every time the page
            // becomes visible while the preference stays false.
            boolean showed = ConfigPreferences.getInstance().getBooleanDefault(
                    "star_dialog_show"
            );
            if (!showed) {
                StarDialogFragment.newInstance().show(getFragmentManager(), "StarDialog");
            }
        }
    }
}
