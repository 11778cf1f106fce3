/*
 * Shows the video-call history for one category, "match" or "video", chosen by a flag passed
 * through the fragment arguments. Rows come from the shared VideoHistoryResource and are then
 * enriched with account data from the account service. Non-anchor viewers look up only anchor jids
 * and fill in grade and superstar; anchor viewers look up user and anchor jids, fill in VIP and
 * gem balance, and can pull to refresh that lookup. requestParams is created in initViews only
 * when user info exists, and every later lookup reuses it. Deleting a row through the popup
 * removes it from the adapter and the database, then notifies the VideoHistoryManager listeners.
 */
package com.galtavik.happy.module.messages.videohistory;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.EmptyRefreshBinding;
import com.galtavik.happy.databinding.PopupMenuBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.VideoHistoryManager;
import com.galtavik.happy.module.messages.data.VideoHistoryResource;
import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.module.messages.videohistory.adapter.VideoHistoryAdapter;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.resource.Resource;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * video通话记录
 */

public final class VideoHistoryFragment extends BaseFragment<EmptyRefreshBinding>
        implements ConversationListener {

    /**
     * Selects which key of the resource map is shown; initViews reads it back from the arguments.
     */
    boolean isMatch = false;
    /**
     * Stays null when there is no user info; each request overwrites the "targetJid" and "action"
     * entries, so earlier values do not pile up.
     */
    RequestParams requestParams;
    VideoHistoryAdapter adapter;

    /**
     * Created on the first showPopupMenu call and reused afterwards; popupBinding is inflated
     * together with it.
     */
    PopupWindow popupWindow;
    private PopupMenuBinding popupBinding;

    private final String targetJidKey = "targetJid";

    /**
     * The flag is stored under "EXTRA_IS_MATCH", the key initViews reads, so building the fragment
     * this way keeps getArguments non-null there.
     */
    public static VideoHistoryFragment newInstance(boolean isMatch) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_MATCH", isMatch);
        VideoHistoryFragment fragment = new VideoHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fu;
    }

    @Override
    public String getRootName() {
        return "video_history";
    }

    @Override
    public void initViews() {
        isMatch = getArguments().getBoolean("EXTRA_IS_MATCH");

        // Without user info no adapter, observer or params are created and only the empty view is
        // shown.
        if (AppInfoManager.getInstance().getUserInfo() != null) {
            requestParams = new RequestParams();
            binding.emptyView.setPromptText(getString(R.string.xz));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.setAdapter(adapter = new VideoHistoryAdapter(this));
            // Only SUCCESS emissions are handled; loading or error emissions leave the list as it
            // is.
            VideoHistoryResource.getInstance().observe(this, resource -> {
                if (resource != null && resource.status == Resource.Status.SUCCESS) {
                    Map<String, List<VideoHistoryItem>> map = resource.data;
                    List<VideoHistoryItem> list = map.get(isMatch ? "match" : "video");
                    if (list != null && list.size() > 0) {
                        adapter.updateItems(list);
                        // Only jids starting with "anchor", in any letter case, are looked up
                        // here, and empty jids are skipped.
                        if (!AppInfoManager.isAnchor()) {
                            ArrayList<String> targetJids = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                String jid = list.get(i).videoInfo.getJId();
                                if (TextUtils.isEmpty(jid)) continue;
                                if (jid.toLowerCase().startsWith("anchor")) {
                                    targetJids.add(jid);
                                }
                                // Caps one request at 200 jids; with 250 anchor rows, only the
                                // first 200 are sent and the rest keep their defaults.
                                if (targetJids.size() >= 200) {
                                    break;
                                }
                            }
                            String[] targetJidArr = new String[targetJids.size()];
                            targetJids.toArray(targetJidArr);
                            if (targetJidArr.length > 0) {
                                requestParams.put(targetJidKey, targetJidArr);
                                requestParams.put("action", AppConstants.levelTwo);
                                // On a reply with status 1, each row is matched to an AccountInfo
                                // by a linear scan of the response on jid.
                                RxHelper.subscribe(ApiProvider.requestAccountService(requestParams), accountServiceResponse -> {
                                    stopRefreshing();
                                    if (accountServiceResponse.status == 1) {
                                        List<VCProto.AccountInfo> infoList = Arrays.asList(accountServiceResponse.accountInfo);
                                        for (int i = 0; i < list.size(); i++) {
                                            VideoHistoryItem item = list.get(i);
                                            VCProto.AnchorAccount anchorAccount = null;
                                            for (int j = 0; j < infoList.size(); j++) {
                                                if (TextUtils.equals(infoList.get(j).jid, list.get(i).videoInfo.getJId())) {
                                                    anchorAccount = infoList.get(j).anchorAccount;
                                                    break;
                                                }
                                            }
                                            // Rows with no matching account keep their previous
                                            // grade and superstar values.
                                            if (anchorAccount != null) {
                                                item.grade = anchorAccount.grade;
                                                item.isSuperstar = AccountManager.isPositiveValue(anchorAccount.superstar);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }, this::onLoadError);
                            }
                        } else {
                            requestAccountInfo(list);
                        }
                        binding.emptyView.setVisibility(View.GONE);
                    } else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        // Refresh is enabled only for anchors; it re-runs the account lookup for the adapter's
        // current rows rather than reloading the history.
        if (AppInfoManager.isAnchor()) {
            binding.refreshLayout.setEnabled(true);
            binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.b6));
            binding.refreshLayout.setOnRefreshListener(() -> {
                // With nothing in the list there is nothing to look up, so the spinner is stopped
                // at once.
                List<VideoHistoryItem> items = adapter.items;
                if (items == null || items.isEmpty()) {
                    stopRefreshing();
                } else {
                    requestAccountInfo(items);
                }
            });
        }
        UIHelper.addPaddingBottom4List(binding.recyclerView);
    }

    /**
     * Non-anchors see a loading dialog while anchors see the swipe spinner, so each role stops its
     * own indicator; both success and error paths call this.
     */
    protected void stopRefreshing() {
        if (!AppInfoManager.isAnchor()) {
            dismissLoading();
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * A failed lookup only stops the indicator, and the rows keep their earlier values.
     */
    private void onLoadError(Throwable t) throws Exception  {
        stopRefreshing();
    }

    /**
     * 请求VC AccountInfo
     */
    private void requestAccountInfo(List<VideoHistoryItem> items) {
        ArrayList<String> targetJids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String jid = items.get(i).videoInfo.getJId();
            if (TextUtils.isEmpty(jid)) continue;
            String jidLowerCase = jid.toLowerCase();
            // Both "user" and "anchor" jids are collected here, matched case-insensitively and
            // with the same cap of 200.
            if (jidLowerCase.startsWith("user") || jidLowerCase.startsWith("anchor")) {
                targetJids.add(jid);
            }
            if (targetJids.size() >= 200) {
                break;
            }
        }
        String[] targetJidArr = new String[targetJids.size()];
        targetJids.toArray(targetJidArr);
        if (targetJidArr.length > 0) {
            requestParams.put(targetJidKey, targetJidArr);
            requestParams.put("action", AppConstants.levelTwo);
            RxHelper.subscribe(ApiProvider.requestAccountService(requestParams), accountServiceResponse -> {
                stopRefreshing();
                if (accountServiceResponse.status == 1) {
                    List<VCProto.AccountInfo> infoList =
                            Arrays.asList(accountServiceResponse.accountInfo);
                    // Every item is overwritten, including those absent from the response. For
                    // those, userAccount is null and isVip becomes false.
                    for (int i = 0; i < items.size(); i++) {
                        VideoHistoryItem item = items.get(i);
                        VCProto.UserAccount userAccount = null;
                        for (int j = 0; j < infoList.size(); j++) {
                            if (TextUtils.equals(infoList.get(j)
                                    .jid, items.get(i).videoInfo.getJId())) {
                                userAccount = infoList.get(j)
                                        .userAccount;
                                break;
                            }
                        }
                        // A null userAccount gives isVip false, and it is also passed as-is to
                        // getGemsBalance.
                        boolean isVip = userAccount != null && userAccount.isVip;
                        long gemsBalance = AccountManager.getGemsBalance(userAccount);
                        item.isVip = isVip;
                        // The gem balance returned for the matched account is stored in the item's
                        // timestamp field.
                        item.timestamp = gemsBalance;
                    }
                    adapter.notifyDataSetChanged();
                }
            }, throwable -> {
                stopRefreshing();
            });
        }
    }

    @Override
    public void onItemClick(Object object) {
        // Only a VideoHistoryInfo opens the user detail page, with "video_history" passed as both
        // source arguments; other objects are ignored.
        if (object instanceof VideoHistoryInfo) {
            VideoHistoryInfo itemInfo = (VideoHistoryInfo) object;
            MiUserDetailActivity.startWithJid(getContext(), itemInfo.getJId(), "video_history", "video_history");
        }
    }

    @Override
    public void showPopupMenu(Object object, View view) {
        if (popupWindow == null) {
            popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.j_, null, false);
            // The popup is a fixed 110 by 48 dp; with a transparent background, focus and outside
            // touch enabled, a tap outside dismisses it.
            popupWindow = new PopupWindow(popupBinding.getRoot(),
                    AppUtils.dpToPx(getContext(), 110), AppUtils.dpToPx(getContext(), 48));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
        // Both listeners are set again on every call because they capture this call's view and
        // object.
        popupWindow.setOnDismissListener(() -> view.setEnabled(true));
        popupBinding.getRoot().setOnClickListener(v -> {
            if (adapter.items != null) {
                // The row is removed only if it is still in the adapter, so a stale object does
                // not touch the list.
                int index = adapter.items.indexOf(object);
                if (index >= 0 && index < adapter.items.size()) {
                    adapter.removeItem((VideoHistoryItem) object);
                }
                if (adapter.items.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
            VideoHistoryManager manager = VideoHistoryManager.getInstance();
            // The database row is deleted by id even if the item was no longer in the adapter, and
            // every listener receives that same id array.
            Long[] removedIds = new Long[]{((VideoHistoryItem) object).videoInfo.getId()};
            DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(removedIds);
            if (manager.listeners != null && manager.listeners.size() > 0) {
                for (VideoHistoryManager.HistoryListener listener : manager.listeners) {
                    listener.onHistoryIdsRemoved(removedIds);
                }
            }
            popupWindow.dismiss();
        });
        // The anchor view stays disabled while the popup is open and is enabled again by the
        // dismiss listener.
        view.setEnabled(false);
        int[] point = new int[2];
        view.getLocationOnScreen(point);
        // x is half the view's width, not its screen x, while y is the view's screen top plus its
        // height; a view 200 wide and 80 high at screen y 300 puts the popup at (100, 380).
        point[0] = view.getMeasuredWidth() / 2;
        point[1] += view.getMeasuredHeight();
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, point[0], point[1]);
    }
}
