/*
 * Shows an anchor ranking. The first three cards fill a header with avatar, nickname, score and
 * badge, and the rest fill a recycler list numbered from 4. initViews must run first: it reads
 * rankType, builds the list and header, and registers a local broadcast receiver. loadRank then
 * requests data and picks the weekly or daily array by rankType. Pull-to-refresh, onRefresh, the
 * broadcast and RankTabFragment all lead to loadRank. Requests end at the DESTROY event, and
 * onDestroy unregisters the receiver.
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
import com.galtavik.happy.module.account.AccountManager;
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
 * 魅力榜
 */

public final class AnchorRankFragment extends BaseFragment<RecyclerBinding2> {

    /**
     * Null until initViews inflates it, so showHeader must not run before initViews has built the
     * header.
     */
    private AvatarGridBindingBase header;
    /**
     * Copied from the "rankType" argument in initViews. The value 3 selects the weekly arrays and
     * scores; any other value selects the daily ones.
     */
    private int rankType;

    /**
     * The type goes into the argument bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static AnchorRankFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("rankType", type);
        AnchorRankFragment fragment = new AnchorRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the ranking each time the rank-changed local broadcast arrives.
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
        // getArguments is null unless the fragment was made through newInstance, and this line
        // would then throw.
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
                        // Rows receive the AnchorVCard entries from getRemainingCards. The rank
                        // label is position + 4, so position 0 shows 4, matching cards[3], the
                        // first card left after the header's three.
                        final VCProto.AnchorVCard card = (VCProto.AnchorVCard) data;
                        ((AbstractProfileHeaderBinding) binding).setVariable(15, true);
                        ((AbstractProfileHeaderBinding) binding).nameLabel.setText(String.valueOf(position + 4));
                        ImageLoader.loadImage(((AbstractProfileHeaderBinding) binding).avatar, card.avatarUrl);
                        ((AbstractProfileHeaderBinding) binding).timeLabel.setText(card.nickName);
                        ((AbstractProfileHeaderBinding) binding).detailLabel.setText(formatScore(card));
                        ((AbstractProfileHeaderBinding) binding).getRoot().setOnClickListener(v -> onItemClick(card, v));
                        // Holders are reused, so the badge is set to visible or gone on every bind
                        // rather than only when it should show.
                        bindSuperstarBadge(((AbstractProfileHeaderBinding) binding).badge, card);
                    }

                    private void onItemClick(final VCProto.AnchorVCard card, View v) {
                        openProfile(card);
                    }
                }.viewHolder;
            }

            @Override
            public boolean isForViewType(int position, Object data) {
                // Every item uses the same holder, since the list holds only anchor cards.
                return true;
            }
        });
        // Inflated with no parent and not attached, then handed to the recycler as its header
        // view.
        header = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.g1, null, false);
        header.setVariable(15, true);
        // INVISIBLE keeps the header's space in the layout while hiding it until showHeader gets
        // at least one card.
        header.getRoot().setVisibility(View.INVISIBLE);
        binding.recyclerView.addHeader(header.getRoot());
        binding.recyclerView.setEmptyText(R.string.p_);
        // Registration is skipped without a context; onDestroy uses the same guard before
        // unregistering.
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
     * Package-private so RankTabFragment can reload the visible page. The request passes 3, and
     * isWeekly chooses which of the response's two charm arrays to show.
     */
    void loadRank() {
        // bindUntilEvent ties the request to the fragment lifecycle, so it is disposed when the
        // fragment reaches DESTROY.
        ApiProvider.requestRank(bindUntilEvent(FragmentEvent.DESTROY), 3, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                VCProto.RankResponse response = (VCProto.RankResponse) data;
                VCProto.AnchorVCard[] cards;
                if (isWeekly()) {
                    cards = response.weeklyCharms;
                } else {
                    cards = response.dailyCharms;
                }
                // A null or empty array returns early in showHeader, leaving the header as it was.
                showHeader(cards);
                // The response can arrive after the view has been released, so the binding is
                // checked first.
                if (binding != null) {
                    // The second argument is true only when the response had no cards at all. With
                    // one to three cards, the list is empty but the flag is false.
                    binding.recyclerView.setData(getRemainingCards(cards), cards == null || cards.length == 0);
                }
            }

            @Override
            public void onFail(String code) {
                if (binding != null) {
                    // On failure the list is cleared and the header keeps its previous content.
                    binding.recyclerView.setData(null);
                }
            }
        });
    }

    /**
     * Uses the same weekly/daily choice as loadRank, so each score matches the list shown. For
     * example, rankType 3 prints weeklyCharms.
     */
    private String formatScore(VCProto.AnchorVCard card) {
        return String.valueOf(isWeekly() ? card.weeklyCharms : card.dailyCharms);
    }

    /**
     * Fills the slots in order and stops at the card count. With two cards, the first and second
     * slots are set and the third is left untouched.
     */
    private void showHeader(final VCProto.AnchorVCard[] cards) {
        if (cards == null || cards.length <= 0) return;
        header.getRoot().setVisibility(View.VISIBLE);
        //first
        ImageLoader.loadImage(header.firstAvatar, cards[0].avatarUrl);
        header.firstName.setText(cards[0].nickName);
        header.avatarFirst.setText(formatScore(cards[0]));
        // The lambdas capture this load's array, so the click handlers index into the cards shown
        // now.
        header.firstAvatar.setOnClickListener(v -> onFirstAvatarClick(cards, v));
        header.firstName.setOnClickListener(v -> onFirstNameClick(cards, v));
        bindSuperstarBadge(header.firstBadge, cards[0]);
        if (cards.length <= 1) return;
        //second
        ImageLoader.loadImage(header.secondAvatar, cards[1].avatarUrl);
        header.secondName.setText(cards[1].nickName);
        header.avatarSecond.setText(formatScore(cards[1]));
        header.secondAvatar.setOnClickListener(v -> onSecondAvatarClick(cards, v));
        header.secondName.setOnClickListener(v -> onSecondNameClick(cards, v));
        bindSuperstarBadge(header.secondBadge, cards[1]);
        if (cards.length <= 2) return;
        //third
        ImageLoader.loadImage(header.thirdAvatar, cards[2].avatarUrl);
        header.thirdName.setText(cards[2].nickName);
        header.avatarThird.setText(formatScore(cards[2]));
        header.thirdAvatar.setOnClickListener(v -> onThirdAvatarClick(cards, v));
        header.thirdName.setOnClickListener(v -> onThirdNameClick(cards, v));
        bindSuperstarBadge(header.thirdBadge, cards[2]);
    }

    private void onFirstAvatarClick(final VCProto.AnchorVCard[] cards, View v) {
        openProfile(cards[0]);
    }

    private void onFirstNameClick(final VCProto.AnchorVCard[] cards, View v) {
        openProfile(cards[0]);
    }

    private void onSecondAvatarClick(final VCProto.AnchorVCard[] cards, View v) {
        openProfile(cards[1]);
    }

    private void onSecondNameClick(final VCProto.AnchorVCard[] cards, View v) {
        openProfile(cards[1]);
    }

    private void onThirdAvatarClick(final VCProto.AnchorVCard[] cards, View v) {
        openProfile(cards[2]);
    }

    private void onThirdNameClick(final VCProto.AnchorVCard[] cards, View v) {
        openProfile(cards[2]);
    }

    /**
     * Returns the cards after the top three as a new list. Five cards give [cards[3], cards[4]];
     * null, or three or fewer cards, give an empty list, never null.
     */
    private static List getRemainingCards(VCProto.AnchorVCard[] cards) {
        List list = new ArrayList();
        if (cards != null && cards.length > 3) {
            list.addAll(Arrays.asList(cards).subList(3, cards.length));
        }
        return list;
    }

    /**
     * Used by both header slots and list rows. GONE rather than INVISIBLE, so a hidden badge takes
     * no space.
     */
    private static void bindSuperstarBadge(final View badge, final VCProto.AnchorVCard user) {
        badge.setVisibility(AccountManager.isPositiveValue(user.superstar) ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the detail screen for the card's jid, passing two fixed source labels.
     */
    private void openProfile(final VCProto.AnchorVCard card) {
        MiUserDetailActivity.startWithJid(getContext(), card.jid, "top_giver", "ranking");
    }

    /**
     * rankType comes from RankTabFragment's tab value, where 3 is the alternative to the default
     * 2.
     */
    private boolean isWeekly() {
        return rankType == 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering needs a context, hence the same guard as in initViews.
        if (getContext() != null) {
            android.support.v4.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rankReceiver);
        }
    }

    @Override
    public void onRefresh() {
        loadRank();
    }
}
