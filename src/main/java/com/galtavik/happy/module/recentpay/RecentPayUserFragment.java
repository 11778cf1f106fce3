/*
 * For anchor accounts only, shows users who recently paid, paging locally through one list from
 * ApiHelper.requestPaidUsers. A refresh requests the whole list. RecentPayUserRequestCallback then
 * stores it in users, resets offset and calls loadNextPage, which turns up to 20 RechargeInfo
 * entries at a time into RecentPayUser rows. User details for each page are then fetched one by
 * one, and RecentPayUserFetchCallback swaps each detailed row into the adapter. Empty results and
 * failures end in showLoadResult, which stops the spinners and updates the empty view.
 */
package com.galtavik.happy.module.recentpay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.types.RechargeInfo;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.RecyclerEmptyBindingBase;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.recentpay.adapter.RecentPayUserItemView;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class RecentPayUserFragment extends BaseFragment<RecyclerEmptyBindingBase> {

    private CompositeDisposable disposables;
    /**
     * Cleared after the first showLoadResult, so the third showStatus argument can be true only on
     * later calls, and only while the fragment is resumed.
     */
    private boolean firstLoad = true;

    /**
     * Index in users of the next entry to page in; it equals users.size() once everything is
     * shown.
     */
    int offset;
    List<RechargeInfo> users;

    @Override
    public final int getLayoutId() {
        return R.layout.f2;
    }

    @Override
    public final void initViews() {
        UIHelper.fixStatusBar(binding.actionText);
        // When isAnchor is false, setup stops here, so the list, paging state and disposables stay
        // unset.
        if (!AppInfoManager.isAnchor()) {
            return;
        }
        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText(R.string.pk);
        binding.divider.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(R.string.pl);
        users = new ArrayList<>();
        offset = 0;
        disposables = new CompositeDisposable();
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels detail fetches still running for the previous list before a new one is
                // requested.
                disposables.clear();
                if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                    // Without a network, code 0 only stops the spinners and updates the empty
                    // view; rows already shown are kept.
                    showLoadResult(0);
                } else {
                    ApiHelper.requestPaidUsers(bindUntilEvent(FragmentEvent.DESTROY),
                            RecentPayUserFragment.this.trackCallback(new RecentPayUserRequestCallback(
                                    RecentPayUserFragment.this)));
                }
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
                    // Load-more is switched off on network loss and stays off until a later
                    // loadNextPage enables it again.
                    binding.recyclerView.setLoadMoreEnabled(false);
                    showLoadResult(0);
                } else {
                    loadNextPage();
                }
            }
        }, new OneRecyclerAdapter() {
            @Override
            public final boolean accept(int position, Object item) {
                return true;
            }

            @Override
            public final OneRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OneRecyclerViewHolder(new RecentPayUserItemView(RecentPayUserFragment.this.getContext(), "active_user")) {
                    @Override
                    public final void bind(int postion, Object item) {
                        RecentPayUser recentPayUser = (RecentPayUser) item;
                        VCProto.UserVCard userVCard = new VCProto.UserVCard();
                        // user stays null until the detail fetch replaces this row, so the first
                        // bind shows only the id and recharge data.
                        if (recentPayUser.user != null) {
                            userVCard.avatarUrl = recentPayUser.user.getAvatarURL();
                            userVCard.nickName = recentPayUser.user.getName();
                            userVCard.countryCode = recentPayUser.user.getCountryCode();
                        }
                        userVCard.jid = recentPayUser.userId;
                        userVCard.isVip = recentPayUser.rechargeInfo.vip;
                        userVCard.latelyRechargeTime = recentPayUser.rechargeInfo.rechargeTime;
                        userVCard.latelyRechargedGems = recentPayUser.rechargeInfo.rechargedGems;
                        ((RecentPayUserItemView) itemView).bindData(userVCard);

                        String time = TimeUtils.formatTimeAgo(recentPayUser.rechargeInfo.rechargeTime);
                        ((RecentPayUserItemView) itemView).setTimeString(time);
                    }
                };
            }
        });
        binding.recyclerView.setEmptyImage(0);
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding != null && binding.recyclerView != null) {
                    binding.recyclerView.onRefresh();
                }
            }
        });
        if (AppInfoManager.canEditWork()) {
            UIHelper.addPaddingBottom4List(binding.recyclerView.getRecyclerView());
        }
    }

    final void loadNextPage() {
        // A non-zero offset means rows are already shown, so this page is appended instead of
        // replacing the list.
        final boolean loadMore = offset != 0;
        // Pages hold at most 20 entries. With 45 users, calls take 20, 20 and then 5, and after
        // the third call the remaining count is 0, so load-more is disabled.
        int pageSize = Math.min(getRemainingCount(), 20);
        // subList is a view backed by users, and the same view is handed to the detail fetch.
        final List<RechargeInfo> page = users.subList(offset, offset + pageSize);
        final List<RecentPayUser> payUsers = new ArrayList<>();
        for (RechargeInfo l : page) {
            RecentPayUser recentPayUser = new RecentPayUser(l.jid, l, null);
            payUsers.add(recentPayUser);
        }
        offset += pageSize;
        binding.recyclerView.setLoadMoreEnabled(getRemainingCount() > 0);
        if (loadMore) {
            // Appended pages are added after a 500 ms delay, and their detail fetch starts only
            // once the rows exist, so the fetch callback can find them by userId.
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.addData(payUsers);
                    fetchUserDetails(page);
                }
            }, 500);

        } else {
            binding.recyclerView.setData(payUsers);
            fetchUserDetails(page);
        }
    }

    private void fetchUserDetails(List<RechargeInfo> page) {
        Disposable disposable = ApiHelper.fetchActiveUserOneByOne
                (page, trackCallback(new RecentPayUserFetchCallback(this)));
        disposables.add(disposable);
    }

    final List<RecentPayUser> getUsers() {
        // Returns the adapter's own list, so a set from RecentPayUserFetchCallback changes the
        // shown rows directly.
        return binding.recyclerView.getAdapter().items;
    }

    final void showLoadResult(int errorCode) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        boolean listNotEmpty;
        // Code 1 comes from an empty or null list response and forces the empty state even if old
        // rows remain; codes 0 and 2 use the current row count.
        if (errorCode == 1) {
            listNotEmpty = false;
        } else {
            List<RecentPayUser> users = getUsers();
            listNotEmpty = users != null && !users.isEmpty();
        }
        binding.emptyView.showStatus(errorCode, listNotEmpty,
                !firstLoad && isResumed(), false);
        firstLoad = false;
    }

    private int getRemainingCount() {
        return users.size() - offset;
    }

    @Override
    public final void onDestroyView() {
        // Pending fetches are cleared before the view is torn down. The container is disposed
        // afterwards, so any fetch added later is disposed at once.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroyView();
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }
}
