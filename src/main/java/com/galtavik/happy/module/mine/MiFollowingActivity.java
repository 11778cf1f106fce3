/*
 * Shows the accounts the user follows as a paged list, 20 per request. initViews gives the
 * recycler view a refresh handler and a load-more handler; both call
 * ApiHelper.requestFollowingList and share the cursor field. Refresh sets cursor to -1 to ask for
 * the first page, and each successful page stores its last value there for the next load-more. For
 * anchor accounts, each page is first enriched with every followed user's gems balance through a
 * second account-service request. bindList then replaces the rows when cursor is still -1 and
 * appends them otherwise.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.OneRecyclerBinding;
import com.galtavik.happy.model.FollowListInfo;
import com.galtavik.happy.model.VipUser;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.vip.VipUserHolder;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;

import java.util.List;

public class MiFollowingActivity extends MiVideoChatActivity<OneRecyclerBinding> {

    /**
     * Paging cursor shared by refresh, load-more and bindList. A value of -1 marks a first-page
     * request; afterwards it holds getLast() from the newest page. It starts at 0, so a load-more
     * before any refresh sends 0 and appends.
     */
    int cursor;

    /**
     * count is optional display text; it is used only to log the page-show event.
     */
    public static void start(Context context, String count) {
        Intent starter = new Intent(context, MiFollowingActivity.class);
        starter.putExtra("count", count);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    public final void initViews() {
        String count = getIntent().getStringExtra("count");
        // The event is logged only when count is non-empty, so starting this screen without the
        // extra skips logging.
        if (!TextUtils.isEmpty(count)) {
            AnalyticsEvents.logFollowedPageShow(count);
        }
        binding.toolbar.setTbTitle(R.string.j9);
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset comes before the request, so both bindList and onFail see -1 and treat
                // the response as a first page.
                cursor = -1;
                ApiHelper.requestFollowingList(bindUntilEvent(ActivityEvent.DESTROY),
                        cursor, 20,
                        trackCallback(new ApiCallback<FollowListInfo>() {
                            @Override
                            public void onSuccess(final FollowListInfo data) {
                                // Only anchor accounts pay for the second request; other accounts
                                // bind the page immediately.
                                if (AppInfoManager.isAnchor()) {
                                    final List<VipUser> list = data.getList();
                                    // Entity IDs are collected in list order. An empty page sends
                                    // an empty targetJid array.
                                    String[] jids = new String[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        jids[i] = list.get(i).getUser().getEntityID();
                                    }
                                    RequestParams params = RequestParams.create()
                                            .put("targetJid", jids)
                                            .put("action", AppConstants.levelTwo);
                                    ApiProvider.requestAccountService(bindUntilEvent(ActivityEvent.DESTROY),
                                            params, trackCallback(new ApiCallback<VCProto.AccountServiceResponse>() {
                                                @Override
                                                public void onSuccess(VCProto.AccountServiceResponse response) {
                                                    // Each returned account updates the first listed
                                                    // user whose entity ID equals its jid. Accounts with
                                                    // no match are ignored, and users with no matching
                                                    // account keep their earlier retain coins. With 20
                                                    // accounts and 20 users, the scan makes at most 400
                                                    // comparisons.
                                                    final VCProto.AccountInfo[] accountInfo = response.accountInfo;
                                                    if (accountInfo != null) {
                                                        for (int i = 0; i < accountInfo.length; i++) {
                                                            VCProto.AccountInfo info = accountInfo[i];
                                                            for (VipUser vipUser : list) {
                                                                if (TextUtils.equals(vipUser.getUser().getEntityID(), info.jid)) {
                                                                    vipUser.setRetainCoins(AccountManager.getGemsBalance(info));
                                                                    break;
                                                                }
                                                            }

                                                        }
                                                    }
                                                    // Binding waits for the balance request, so the
                                                    // page's rows appear with their balances already
                                                    // set.
                                                    bindList(data);
                                                }

                                                @Override
                                                public void onFail(String msg) {
                                                    // If the balance request fails, the page is still
                                                    // shown, just without balances.
                                                    bindList(data);
                                                }
                                            }));
                                } else {
                                    bindList(data);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                // Any failure stops further load-more. The cursor is changed only
                                // by bindList after a success, so it is still -1 after a failed
                                // refresh, and the null goes to setData; otherwise it goes to
                                // addData.
                                binding.recyclerView.setLoadMoreEnabled(false);
                                if (cursor == -1) {
                                    binding.recyclerView.setData(null);
                                } else {
                                    binding.recyclerView.addData(null);
                                }
                            }
                        }));
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends the cursor left by the last successful page without resetting
                // it; the rest mirrors the refresh path.
                ApiHelper.requestFollowingList(bindUntilEvent(ActivityEvent.DESTROY),
                        cursor, 20,
                        trackCallback(new ApiCallback<FollowListInfo>() {
                            @Override
                            public void onSuccess(final FollowListInfo data) {
                                if (AppInfoManager.isAnchor()) {
                                    final List<VipUser> list = data.getList();
                                    String[] jids = new String[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        jids[i] = list.get(i).getUser().getEntityID();
                                    }
                                    RequestParams params = RequestParams.create()
                                            .put("targetJid", jids)
                                            .put("action", AppConstants.levelTwo);
                                    ApiProvider.requestAccountService(bindUntilEvent(ActivityEvent.DESTROY),
                                            params, trackCallback(new ApiCallback<VCProto.AccountServiceResponse>() {
                                                @Override
                                                public void onSuccess(VCProto.AccountServiceResponse response) {
                                                    // This balance merge is the same as in refresh,
                                                    // applied to the newly loaded page only, so earlier
                                                    // rows are not requested again.
                                                    final VCProto.AccountInfo[] accountInfo = response.accountInfo;
                                                    if (accountInfo != null) {
                                                        for (int i = 0; i < accountInfo.length; i++) {
                                                            VCProto.AccountInfo info = accountInfo[i];
                                                            for (VipUser vipUser : list) {
                                                                if (TextUtils.equals(vipUser.getUser().getEntityID(), info.jid)) {
                                                                    vipUser.setRetainCoins(AccountManager.getGemsBalance(info));
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    bindList(data);
                                                }

                                                @Override
                                                public void onFail(String msg) {
                                                    bindList(data);
                                                }
                                            }));
                                } else {
                                    bindList(data);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                binding.recyclerView.setLoadMoreEnabled(false);
                                // If a refresh failed and left cursor at -1, a later load-more
                                // failure also takes the setData branch.
                                if (cursor == -1) {
                                    binding.recyclerView.setData(null);
                                } else {
                                    binding.recyclerView.addData(null);
                                }
                            }
                        }));
            }
        }, new OneRecyclerAdapter() {
            @Override
            public boolean isForViewType(int viewType, Object data) {
                // There is a single view type: every row is a VipUserHolder tagged "followed".
                return true;
            }

            @Override
            public OneRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
                return new VipUserHolder(parent, "followed");
            }
        });
        binding.recyclerView.setEmptyText(R.string.ja);
    }

    protected final void bindList(FollowListInfo data) {
        // hasMore decides whether the list will trigger another load-more.
        binding.recyclerView.setLoadMoreEnabled(data.isHasMore());
        if (cursor == -1) {
            // The raw List cast lets the VipUser list pass where the recycler widget expects its
            // own element type.
            binding.recyclerView.setData((List) data.getList());
        } else {
            binding.recyclerView.addData((List) data.getList());
        }
        // The cursor is updated only after the rows are placed, so the -1 test above sees the
        // request's cursor. For example, after a refresh a page whose last is 37 is set as the
        // whole list, and the next load-more sends 37 and appends.
        cursor = data.getLast();
    }

    @Override
    public final String getRootName() {
        // This root name equals the tag given to each VipUserHolder above.
        return "followed";
    }
}
