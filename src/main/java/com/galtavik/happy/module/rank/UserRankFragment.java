/*
 * Shows a user ranking. The top three cards fill header slots and the rest fill a recycler list
 * numbered from 4. initViews reads rankType, sets up the list and header, and registers for the
 * rank-changed local broadcast. loadRank then fetches data and picks the weekly or daily tycoon
 * array. Swipe refresh, onRefresh, the broadcast and RankTabFragment all call loadRank. Requests
 * end at the DESTROY event, and onDestroy removes the receiver.
 */
package com.galtavik.happy.module.rank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.AvatarGridBindingBase;
import com.galtavik.happy.databinding.AbstractProfileHeaderBinding;
import com.galtavik.happy.databinding.RecyclerBinding2;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerItemHolder;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.galtavik.happy.utility.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 土豪榜
 */

public final class UserRankFragment extends BaseFragment<RecyclerBinding2> {

    /**
     * Created in initViews. showHeader dereferences it, so results must not be handled before
     * initViews.
     */
    private AvatarGridBindingBase header;
    /**
     * From the "rankType" argument. The value 3 picks the weekly arrays and scores; other values
     * pick the daily ones.
     */
    private int rankType;

    /**
     * The argument bundle keeps the type when the fragment is recreated.
     */
    public static UserRankFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("rankType", type);
        UserRankFragment fragment = new UserRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same action as AnchorRankFragment, so one broadcast reloads both pages.
     */
    private BroadcastReceiver rankReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadRank();
        }
    };

    @Override
    public String getRootName() {
        return "ranking";
    }

    @Override
    public void initViews() {
        // Must be set before loadRank runs, since isWeekly reads this field.
        rankType = getArguments().getInt("rankType");
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRank();
            }
        }, new OneRecyclerAdapter() {
            @Override
            public OneRecyclerViewHolder createHolder(ViewGroup parent) {
                return new OneRecyclerItemHolder(parent, R.layout.gs) {
                    @Override
                    public void bindItem(final int position, Object data) {
                        // Rows receive the UserVCard entries from getRemainingCards. With label
                        // position + 4, position 0 shows 4, matching cards[3].
                        final VCProto.UserVCard card = (VCProto.UserVCard) data;
                        ((AbstractProfileHeaderBinding) binding).setVariable(15, false);
                        ((AbstractProfileHeaderBinding) binding).nameLabel.setText(String.valueOf(position + 4));
                        ImageLoader.loadImage(((AbstractProfileHeaderBinding) binding).avatar, card.avatarUrl);
                        ((AbstractProfileHeaderBinding) binding).timeLabel.setText(card.nickName);
                        ((AbstractProfileHeaderBinding) binding).detailLabel.setText(formatScore(card));
                        ((AbstractProfileHeaderBinding) binding).getRoot().setOnClickListener(v -> onItemClick(card, v));
                    }

                    private void onItemClick(final VCProto.UserVCard card, final View v) {
                        openProfile(card);
                    }
                }.viewHolder;
            }

            @Override
            public boolean isForViewType(int position, Object data) {
                // A single holder type serves every item.
                return true;
            }
        });
        header = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.g1, null, false);
        // This fragment passes false for binding variable 15 on the header and rows, where
        // AnchorRankFragment passes true.
        header.setVariable(15, false);
        // Hidden but still laid out until a non-empty result reaches showHeader.
        header.getRoot().setVisibility(View.INVISIBLE);
        binding.recyclerView.addHeader(header.getRoot());
        binding.recyclerView.setEmptyText(R.string.p_);
        // Skipped without a context; onDestroy guards its unregister the same way.
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.hoogo.hoogo.ACTION_RICH_RANK_CHANGED");
            android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver(rankReceiver, filter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fc;
    }

    /**
     * Package-private for RankTabFragment. The request passes 2, and isWeekly chooses between the
     * two tycoon arrays.
     */
    void loadRank() {
        ApiProvider.requestRank(bindUntilEvent(FragmentEvent.DESTROY), 2, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                VCProto.RankResponse response = (VCProto.RankResponse) data;
                VCProto.UserVCard[] cards;
                if (isWeekly()) {
                    cards = response.weeklyTycoons;
                } else {
                    cards = response.dailyTycoons;
                }
                // A null or empty array leaves the header unchanged.
                showHeader(cards);
                // The flag is true only when no cards came back. One to three cards give an empty
                // list with the flag false.
                binding.recyclerView.setData(getRemainingCards(cards), cards == null || cards.length == 0);
            }

            @Override
            public void onFail(String code) {
                // A failed request clears the list but keeps the header.
                binding.recyclerView.setData(null);
            }
        });
    }

    /**
     * Matches the array chosen in loadRank. For example, rankType 3 prints weeklyTycoons.
     */
    private String formatScore(VCProto.UserVCard card) {
        return String.valueOf(isWeekly() ? card.weeklyTycoons : card.dailyTycoons);
    }

    /**
     * Fills up to three slots and stops at the card count. With one card, only the first slot is
     * set.
     */
    private void showHeader(final VCProto.UserVCard[] cards) {
        if (cards == null || cards.length <= 0) return;
        header.getRoot().setVisibility(View.VISIBLE);
        //first
        ImageLoader.loadImage(header.firstAvatar, cards[0].avatarUrl);
        header.firstName.setText(cards[0].nickName);
        header.avatarFirst.setText(formatScore(cards[0]));
        // The handlers capture this load's array and index into it.
        header.firstAvatar.setOnClickListener(v -> onFirstAvatarClick(cards, v));
        header.firstName.setOnClickListener(v -> onFirstNameClick(cards, v));
        if (cards.length <= 1) return;
        //second
        ImageLoader.loadImage(header.secondAvatar, cards[1].avatarUrl);
        header.secondName.setText(cards[1].nickName);
        header.avatarSecond.setText(formatScore(cards[1]));
        header.secondAvatar.setOnClickListener(v -> onSecondAvatarClick(cards, v));
        header.secondName.setOnClickListener(v -> onSecondNameClick(cards, v));
        if (cards.length <= 2) return;
        //third
        ImageLoader.loadImage(header.thirdAvatar, cards[2].avatarUrl);
        header.thirdName.setText(cards[2].nickName);
        header.avatarThird.setText(formatScore(cards[2]));
        header.thirdAvatar.setOnClickListener(v -> onThirdAvatarClick(cards, v));
        header.thirdName.setOnClickListener(v -> onThirdNameClick(cards, v));
    }

    private void onFirstAvatarClick(final VCProto.UserVCard[] cards, View v) {
        openProfile(cards[0]);
    }

    private void onFirstNameClick(final VCProto.UserVCard[] cards, View v) {
        openProfile(cards[0]);
    }

    private void onSecondAvatarClick(final VCProto.UserVCard[] cards, View v) {
        openProfile(cards[1]);
    }

    private void onSecondNameClick(final VCProto.UserVCard[] cards, View v) {
        openProfile(cards[1]);
    }

    private void onThirdAvatarClick(final VCProto.UserVCard[] cards, View v) {
        openProfile(cards[2]);
    }

    private void onThirdNameClick(final VCProto.UserVCard[] cards, View v) {
        openProfile(cards[2]);
    }

    /**
     * Returns a new list of the cards after the top three. Four cards give [cards[3]]; null, or
     * three or fewer cards, give an empty list.
     */
    private static List getRemainingCards(VCProto.UserVCard[] cards) {
        List list = new ArrayList();
        if (cards != null && cards.length > 3) {
            list.addAll(Arrays.asList(cards).subList(3, cards.length));
        }
        return list;
    }

    /**
     * Opens the detail screen for the card's jid with two fixed source labels.
     */
    private void openProfile(final VCProto.UserVCard card) {
        MiUserDetailActivity.startWithJid(getContext(), card.jid, "charm_rank", "ranking");
    }

    private boolean isWeekly() {
        // Same rule as in AnchorRankFragment: 3 means weekly.
        return rankType == 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A context is needed to reach LocalBroadcastManager for unregistering.
        if (getContext() != null) {
            android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rankReceiver);
        }
    }

    @Override
    public void onRefresh() {
        // Same path as a swipe refresh.
        loadRank();
    }
}
