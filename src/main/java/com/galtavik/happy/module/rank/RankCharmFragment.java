/*
 * Shows a charm ranking as a list fragment. setupList reads the "rankType" argument, builds the
 * row holders and an invisible header, and registers a local broadcast receiver that reloads the
 * ranking. loadRanking asks ApiProvider for rank data, takes the weekly cards when rankType is 3
 * and the daily ones otherwise, and runs them through a Flow pipeline that works on the IO
 * scheduler and hands results to the success and error handlers on the main thread. onDestroy
 * unregisters the receiver.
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
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.RankInfo;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiUserDetailActivity;

import java.util.ArrayList;

import image.ImageLoader;
import schedulers.BackgroundSchedulers;
import reactive.Flow;
import mainthread.MainThreadScheduler;
import recycler.ItemViewHolder;
import recycler.RecyclerAdapterFactory;
import recycler.RecyclerHolder;
import functions.Actions;
import fragments.BaseListFragment;
import operators.Source;
import operators.Transform;

public class RankCharmFragment extends BaseListFragment<ListFragmentBinding> {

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
        ApiProvider.requestRank(getRequestTag(), 3,
                new ApiCallback<VCProto.RankResponse>() {
                    @Override
                    public final void onSuccess(VCProto.RankResponse response) {
                        // rankType comes from setupList; a value of 3 picks the weekly array and
                        // any other value picks the daily one.
                        final boolean isWeek = rankType == 3;
                        final VCProto.AnchorVCard[] cards = isWeek ? response.weeklyCharms : response.dailyCharms;

                        Source source = Flow.from(cards);
                        // Cards go through CharmCardMapper, are filtered by CharmRankSelector, and
                        // then go through CharmRankMapper, which also gets the full original
                        // array.
                        Flow flow = new Transform<>(source, new CharmCardMapper()).select(new CharmRankSelector());
                        new Transform<>(flow, new CharmRankMapper(cards))
                                .subscribeOn(BackgroundSchedulers.IO)
                                .observeOn(MainThreadScheduler.get())
                                .subscribe(new CharmSuccessHandler(RankCharmFragment.this),
                                        new CharmErrorHandler(RankCharmFragment.this), Actions.EMPTY);
                    }

                    @Override
                    public final void onFail(String errMsg) {
                        // The view may already be gone when the failure arrives, so the list is
                        // cleared only while the binding exists.
                        if (binding != null) {
                            binding.recyclerView.setData(new ArrayList<>());
                        }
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

                        return new ItemViewHolder<RankInfo>(parent, R.layout.item_rank) {
                            @Override
                            public final void bind(int i, RankInfo rankInfo) {
                                ItemRankBinding binding1 = (ItemRankBinding) binding;
                                binding1.setVariable(18, true);
                                // Rows are numbered from 4 because the first three ranks are not
                                // in this list; position 0 shows 0 + 3 + 1 = "4".
                                String rankText = String.valueOf(i + 3 + 1);
                                binding1.rankText.setText(rankText);
                                // Only an online status equal to 1 counts as online.
                                boolean online = rankInfo.getOnlineStatus() == 1;
                                binding1.setOnline(online);
                                ImageLoader.load(binding1.avatar, rankInfo.getAnchorVCard().avatarUrl);
                                binding1.nickName.setText(rankInfo.getAnchorVCard().nickName);
                                String rankValue = getRankValue(rankInfo.getAnchorVCard());
                                binding1.rankValueView.setText(rankValue);
                                binding1.getRoot().setOnClickListener(new RankClickHandler(1, this, rankInfo));
                                setSuperstarVisibility(binding1.superstarIcon,rankInfo.getAnchorVCard());
                            }
                        }.holder;
                    }

                    @Override
                    public final boolean isItemEnabled(int type) {
                        return true;
                    }
                }
        );
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.header_rank, null, false);
        headerBinding.setVariable(18, true);
        // INVISIBLE rather than GONE keeps the header's space in the list while it waits for data.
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

    public static void setSuperstarVisibility(ImageView superstarIcon, VCProto.AnchorVCard anchorVCard) {
        // Any superstar value above 0 shows the icon, and 0 or less hides it.
        int visibility = anchorVCard.superstar > 0 ? View.VISIBLE : View.GONE;
        superstarIcon.setVisibility(visibility);
    }

    public final String getRankValue(VCProto.AnchorVCard anchorVCard) {
        // Uses the same rankType rule as loadRanking, so the shown number matches the chosen list;
        // for example, weeklyCharms 1200 shows "1200".
        boolean isWeek = rankType == 3;
        return String.valueOf(isWeek ? anchorVCard.weeklyCharms : anchorVCard.dailyCharms);
    }

    public final BroadcastReceiver rankReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every local broadcast of this action triggers a full reload of the ranking.
            loadRanking();
        }
    };

    public final void openUserDetail(VCProto.AnchorVCard user) {
        MiUserDetailActivity.start(getContext(), user.jid, "top_giver", "ranking", -1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (null != getContext()) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rankReceiver);
        }
    }

}
