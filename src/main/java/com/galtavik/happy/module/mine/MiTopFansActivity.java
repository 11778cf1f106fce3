/*
 * Lists a paged ranking of top fans, with each row showing its rank, avatar, name with an optional
 * VIP badge and weekly tycoon count, and opens the fan's detail page on tap. Pull-to-refresh and
 * load-more send the same request and share the pageIndex field. Refresh resets it to 0 so the
 * reply replaces the list, and each successful reply stores the server's returned index so the
 * next load-more appends. A failure turns off load-more and passes null to the list.
 */
package com.galtavik.happy.module.mine;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.OneRecyclerBinding;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerAdapter;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.galtavik.happy.utility.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MiTopFansActivity extends MiVideoChatActivity<OneRecyclerBinding> {

    /**
     * Page cursor sent with each request: 0 marks the first page, and after a successful reply it
     * holds the index that reply returned.
     */
    int pageIndex;

    @Override
    public final int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    public final void initViews() {
        AnalyticsEvents.logEvent("event_me_top_fans_page_show");
        binding.toolbar.setTbTitle(R.string.o_);
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Resetting before the request makes the success handler call setData instead of
                // addData, so a refresh drops the rows already shown.
                pageIndex = 0;
                ApiProvider.requestTopFans(bindUntilEvent(ActivityEvent.DESTROY), pageIndex,
                        trackCallback(new ApiCallback<VCProto.RankResponse>() {

            @Override
            public void onSuccess(VCProto.RankResponse model) {

                // Load-more stays on only while the server says more pages exist.
                binding.recyclerView.setLoadMoreEnabled(model.hasMore);

                VCProto.UserVCard[] queue = model.topFans;

                List<Object> topFans = new ArrayList<>();
                topFans.addAll(Arrays.asList(queue));

                // This is checked before pageIndex is overwritten below, so it still tells whether
                // this reply is the first page.
                if (pageIndex == 0) {
                    binding.recyclerView.setData(topFans);
                } else {
                    binding.recyclerView.addData(topFans);
                }

                // The next load-more sends this value; if the first reply returns index 1, the
                // following request passes 1 and its cards are appended.
                pageIndex = model.index;
            }

            @Override
            public void onFail(String errMsg) {
                // Paging stays off until a later successful reply turns it back on from hasMore.
                binding.recyclerView.setLoadMoreEnabled(false);
                if (pageIndex == 0) {
                    binding.recyclerView.setData(null);
                } else {
                    binding.recyclerView.addData(null);
                }
            }
        }));
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // Sends the pageIndex left by the last successful reply, and the callbacks follow
                // the same rules as those of the refresh.
                ApiProvider.requestTopFans(bindUntilEvent(ActivityEvent.DESTROY), pageIndex,
                        trackCallback(new ApiCallback<VCProto.RankResponse>() {

                            @Override
                            public void onSuccess(VCProto.RankResponse model) {

                                binding.recyclerView.setLoadMoreEnabled(model.hasMore);

                                VCProto.UserVCard[] queue = model.topFans;

                                List<Object> topFans = new ArrayList<>();
                                topFans.addAll(Arrays.asList(queue));

                                if (pageIndex == 0) {
                                    binding.recyclerView.setData(topFans);
                                } else {
                                    binding.recyclerView.addData(topFans);
                                }

                                pageIndex = model.index;
                            }

                            @Override
                            public void onFail(String errMsg) {
                                binding.recyclerView.setLoadMoreEnabled(false);
                                if (pageIndex == 0) {
                                    binding.recyclerView.setData(null);
                                } else {
                                    binding.recyclerView.addData(null);
                                }
                            }
                        }));
            }
        }, new OneRecyclerAdapter() {
            @Override
            public final boolean isForViewType(int position, Object element) {
                // Every element matches this single adapter, so every row is a TopFansHolder.
                return true;
            }

            @Override
            public final OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                return new TopFansHolder(parent);
            }
        });
        binding.recyclerView.setEmptyText(R.string.wf);
    }

    final class TopFansHolder extends OneRecyclerViewHolder {

        public TopFansHolder(ViewGroup parent) {
            super(parent, R.layout.h4);
        }

        @Override
        public final void bind(final int position, Object item) {

            // Rows come from the topFans arrays of the replies, so the cast matches what was
            // added.
            final VCProto.UserVCard card = (VCProto.UserVCard) item;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiUserDetailActivity.startWithJid(v.getContext(), card.jid, "top_fans", null);
                }
            });

            TextView tvRank = (TextView) itemView.findViewById(R.id.a3a);
            ImageView ivAvatar = (ImageView) itemView.findViewById(R.id.kv);
            TextView tvName = (TextView) itemView.findViewById(R.id.a2s);
            TextView tvTycoons = (TextView) itemView.findViewById(R.id.a1b);

            // The rank is the 1-based list position, so the first row shows 1.
            tvRank.setText(String.valueOf(position + 1));
            tvName.setText(card.nickName);
            Drawable vipIcon = null;

            // setCompoundDrawables needs bounds set on the drawable, so the badge is sized to a
            // 14dp square first. Non-VIP rows pass null, which also clears a badge left over from
            // a recycled row.
            if (card.isVip) {
                vipIcon = getResources().getDrawable(R.drawable.wn);
                int size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(14.0F);
                vipIcon.setBounds(0, 0, size, size);
            }
            tvName.setCompoundDrawables(vipIcon, null, null, null);
            tvTycoons.setText(String.valueOf(card.weeklyTycoons));

            ImageLoader.loadImage(ivAvatar, card.avatarUrl);
        }
    }
}
