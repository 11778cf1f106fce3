/*
 * Shows a tycoon ranking as a list fragment, with the top three users in a header and everyone
 * else in the list below. loadRanking asks ApiProvider for rank data and takes the weekly tycoon
 * cards when rankType is 3 and the daily ones otherwise. Cards 0, 1 and 2 fill the header slots,
 * each with its own click handlers, and cards from index 3 onward go to the recycler. setupList
 * must first set rankType and create headerBinding, because the success callback uses both. It
 * also registers a local broadcast receiver that reloads the ranking, and onDestroy unregisters
 * it.
 */
package com.galtavik.happy.module.rank;

import binding.ItemRankBinding;
import binding.ListFragmentBinding;
import binding.RankHeaderBinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import image.ImageLoader;
import clickhandlers.SubscribeClickHandler;
import clickhandlers.SubscribeClickHandler2;
import clickhandlers.UserClickHandler;
import coinhandlers.CoinClickHandler;
import coinhandlers.CoinClickHandler2;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapterFactory;
import recycler.RecyclerHolder;
import fragments.BaseListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankRichFragment extends BaseListFragment<ListFragmentBinding> {

    public int rankType;
    public RankHeaderBinding headerBinding;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public final String getSubtitle() {
        // Always throws a NullPointerException, so nothing may ask this fragment for a subtitle.
        throw null;
    }

    @Override
    public final void onFirstLoad() {

        loadRanking();
    }

    public final void loadRanking() {
        ApiProvider.requestRank(getRequestTag(), 2,
                new ApiCallback<VCProto.RankResponse>() {
                    @Override
                    public final void onSuccess(VCProto.RankResponse response) {
                        final boolean isWeek = rankType == 3;
                        final VCProto.UserVCard[] cards = isWeek ? response.weeklyTycoons : response.dailyTycoons;
                        // The header becomes visible only when at least one card arrives; each
                        // later slot is filled only when the array is long enough to reach it.
                        if (cards != null && cards.length > 0) {
                            headerBinding.getRoot().setVisibility(View.VISIBLE);
                            ImageLoader.load(headerBinding.avatar1, cards[0].avatarUrl);
                            headerBinding.nickName1.setText(cards[0].nickName);
                            String value1 = getRankValue(cards[0]);
                            headerBinding.value1.setText(value1);
                            // Each header slot gets its own click handler objects, built from a
                            // numeric code, this fragment and the whole card array.
                            headerBinding.avatar1.setOnClickListener(new UserClickHandler(3, RankRichFragment.this, cards));
                            headerBinding.nickName1.setOnClickListener(new SubscribeClickHandler(7, RankRichFragment.this, cards));
                            headerBinding.rankBadge1.setVisibility(View.GONE);
                            if (cards.length > 1) {
                                ImageLoader.load(headerBinding.avatar2, cards[1].avatarUrl);
                                headerBinding.nickName2.setText(cards[1].nickName);
                                String value2 = getRankValue(cards[1]);
                                headerBinding.value2.setText(value2);
                                headerBinding.avatar2.setOnClickListener(new SubscribeClickHandler2(7, RankRichFragment.this, cards));
                                headerBinding.nickName2.setOnClickListener(new CoinClickHandler(4, RankRichFragment.this, cards));
                                headerBinding.rankBadge2.setVisibility(View.GONE);
                                if (cards.length > 2) {
                                    ImageLoader.load(headerBinding.avatar3, cards[2].avatarUrl);
                                    headerBinding.nickName3.setText(cards[2].nickName);
                                    String value3 = getRankValue(cards[2]);
                                    headerBinding.value3.setText(value3);
                                    headerBinding.avatar3.setOnClickListener(new CoinClickHandler2(3, RankRichFragment.this, cards));
                                    headerBinding.nickName3.setOnClickListener(new RankClickHandler(2, RankRichFragment.this, cards));
                                    headerBinding.rankBadge3.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The first three entries are shown in the header, the list holds the rest
                        List<VCProto.UserVCard> rankList = new ArrayList<>();
                        // For example, 5 cards put cards[3] and cards[4] in the list, and the rows
                        // show them as 4 and 5; with 3 or fewer cards the list stays empty.
                        if (cards != null && cards.length > 3) {
                            rankList.addAll(Arrays.asList(cards).subList(3, cards.length));
                        }
                        // The second argument is true only when the response had no cards at all;
                        // with 1 to 3 cards the list is empty but the flag is false, since those
                        // users are shown in the header.
                        binding.recyclerView.setData(rankList, cards == null || cards.length == 0);
                    }

                    @Override
                    public final void onFail(String errMsg) {
                        // Unlike the charm fragment, failure passes null instead of an empty list,
                        // and the binding is not checked first.
                        binding.recyclerView.setData(null);
                    }
                }
        );
    }

    @Override
    public final void setupList() {
        Bundle arg = getArguments();
        // If the argument is missing, Bundle.getInt returns 0, which selects the daily ranking.
        rankType = arg.getInt("rankType");
        binding.recyclerView.init(this::loadRanking, new RecyclerAdapterFactory() {
                    @Override
                    public final RecyclerHolder createViewHolder(ViewGroup parent) {

                        return new ItemViewHolder<VCProto.UserVCard>(parent, R.layout.item_rank) {
                            @Override
                            public final void bind(int i, VCProto.UserVCard userVCard) {
                                ItemRankBinding binding1 = (ItemRankBinding) binding;
                                binding1.setVariable(18, false);
                                // Tycoon rows never show an online state, unlike charm rows, which
                                // read it from the rank data.
                                binding1.setOnline(false);
                                // List position 0 is rank 4, matching the three cards moved into
                                // the header.
                                String rankText = String.valueOf(i + 3 + 1);
                                binding1.rankText.setText(rankText);
                                ImageLoader.load(binding1.avatar, userVCard.avatarUrl);
                                binding1.nickName.setText(userVCard.nickName);
                                String rankValue = getRankValue(userVCard);
                                binding1.rankValueView.setText(rankValue);
                                // The row click handler gets the single card for this row, while
                                // the header handlers get the whole array.
                                binding1.getRoot().setOnClickListener(new UserClickHandler(4, this, userVCard));
                            }
                        }.holder;
                    }

                    @Override
                    public final boolean isItemEnabled(int type) {
                        return true;
                    }
                }
        );

        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_rank, null, false);
        headerBinding.setVariable(18, false);
        // INVISIBLE keeps the header's space in the list until loadRanking finds at least one card
        // and makes it visible.
        headerBinding.getRoot().setVisibility(View.INVISIBLE);
        binding.recyclerView.addHeader(headerBinding.getRoot());
        binding.recyclerView.setEmptyText(R.string.no_data_empty);

        // Registration is skipped without a context; onDestroy uses the same check before
        // unregistering.
        if (null != getContext()) {
            IntentFilter filter = new IntentFilter("com.hoogo.hoogo.ACTION_RICH_RANK_CHANGED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(rankReceiver, filter);
        }

    }

    public final String getRankValue(VCProto.UserVCard userVCard) {
        boolean isWeek = rankType == 3;
        // Uses the same rankType rule as loadRanking; for example, rankType 3 with weeklyTycoons
        // 500 shows "500".
        return String.valueOf(isWeek ? userVCard.weeklyTycoons : userVCard.dailyTycoons);
    }

    public final BroadcastReceiver rankReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every local broadcast of this action triggers a full reload, which rebuilds both the
            // header and the list.
            loadRanking();
        }
    };

    public final void openUserDetail(VCProto.UserVCard userVCard) {
        MiUserDetailActivity.start(getContext(), userVCard.jid, "charm_rank", "ranking", -1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != getContext()) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rankReceiver);
        }
    }

}
