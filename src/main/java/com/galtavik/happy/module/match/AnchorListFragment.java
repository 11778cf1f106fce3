/*
 * Shows the anchor match tab: a pull-to-refresh vertical list of anchor cards fed by the
 * process-wide AnchorMatchRepository, plus a title carrying an online count from OnlineNumLoader.
 * initViews routes both the swipe gesture and the empty view's retry button to
 * repository.refresh(). Results come back through AnchorListObserver, which creates or updates the
 * adapter field and drives the empty and fail views. The inner binders then draw each
 * AnchorMatchItem. Tapping a card opens the user detail screen, while tapping its badge either
 * asks for the required permissions or starts a live call.
 */
package com.galtavik.happy.module.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.databinding.EmptyBaseBinding;
import com.galtavik.happy.databinding.ListBaseBinding;
import com.galtavik.happy.databinding.MatchCardBaseBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.discovery.OnlineNumLoader;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public final class AnchorListFragment extends BaseFragment<ListBaseBinding> implements
        BackPressHandler, EasyPermissions.PermissionCallbacks {

    /**
     * Left null until AnchorListObserver receives its first SUCCESS, which creates and attaches
     * it. Later results reuse it, so any code that reads it before data arrives must allow for
     * null.
     */
    MultiTypeAdapter adapter;

    /**
     * Builds the fragment with an empty argument bundle; this class reads no arguments back.
     */
    public static AnchorListFragment newInstance() {
        Bundle args = new Bundle();
        AnchorListFragment fragment = new AnchorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i7;
    }

    @Override
    public void initViews() {
        UIHelper.fixStatusBar(binding.viewMargin);
        binding.listView.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a 10dp side margin to each card and spacing between cards; MatchItemDecoration
        // gives the exact offsets.
        MatchItemDecoration decoration = new MatchItemDecoration();
        binding.listView.addItemDecoration(decoration);
        binding.setListData(this);
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry and pull-to-refresh both use the same repository refresh, so every outcome
                // reaches the screen only through AnchorListObserver.
                AnchorMatchRepository.getInstance().refresh();
            }
        });
        binding.emptyView.setBackgroundResource(R.color.gr);

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                AnchorMatchRepository.getInstance().refresh();
            }
        });
        // The repository is a singleton whose state outlives this fragment; the fragment is passed
        // as the lifecycle owner of the observation.
        AnchorMatchRepository.getInstance().observe(this, new AnchorListObserver(this));

        // Each fragment creates its own loader, whose count reaches the title through
        // OnlineCountObserver.
        OnlineNumLoader loader = new OnlineNumLoader();
        loader.observe(this, new OnlineCountObserver(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions so it can call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns without action if the view is gone or there is no network. If a refresh is already
     * running, it is left alone, so repeated calls neither restart it nor jump the list.
     */
    @Override
    public void onRefresh() {
        if (binding == null) {
            return;
        }
        if (!AppUtils.isNetworkAvailable(MiApp.getInstance())) {
            return;
        }

        if (!binding.refreshLayout.isRefreshing()) {
            // autoRefresh shows the refresh header and fires the OnRefreshListener set in
            // initViews, which calls repository.refresh().
            binding.refreshLayout.autoRefresh();// 自动刷新
            binding.listView.smoothScrollToPosition(0);
        }
    }

    /**
     * Empty, so a grant does not resume the tap that asked for it; the user has to tap the badge
     * again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * The same "matching_list" label is passed as the source when the detail and live screens are
     * opened below.
     */
    @Override
    public String getRootName() {
        return "matching_list";
    }

    /**
     * Returns false, reporting the back press as not consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Registered by AnchorListObserver for String entries; it only supplies layout i5 and a
     * variable id of 0.
     */
    final class StringItemBinder extends BaseBindingItem<String, EmptyBaseBinding> {

        @Override
        public int getLayoutId() {
            return R.layout.i5;
        }

        @Override
        public int getVariableId() {
            return 0;
        }

    }

    /**
     * Registered for AnchorMatchItem. Both onBindViewHolder and bind go through bindItem, so
     * either entry point yields the same card.
     */
    final class AnchorItemBinder extends BaseBindingItem {

        @Override
        public int getLayoutId() {
            return R.layout.i4;
        }

        @Override
        public int getVariableId() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            // The holder is cast to carry a MatchCardBaseBinding, which assumes layout i4 inflates
            // that binding.
            bindItem((BindingViewHolder<MatchCardBaseBinding>) holder, (AnchorMatchItem) item);
        }

        @Override
        public void bind(BindingViewHolder holder, Object item) {
            bindItem(holder, (AnchorMatchItem) item);
        }

        private void bindItem(BindingViewHolder<MatchCardBaseBinding> holder, AnchorMatchItem item) {
            final MatchCardBaseBinding binding = holder.binding;
            binding.setMatch(item);
            binding.avatarView.setImageResource(item.countryFlagResId);
            super.bind(holder, item);

            // Sets the status text direction to match the context's layout direction, so it reads
            // correctly in right-to-left locales.
            binding.statusView.setTextDirection(UIHelper.isRTL(AnchorListFragment.this.getContext())
                    ? View.TEXT_DIRECTION_RTL
                    : View.TEXT_DIRECTION_LTR);

            final int grade = item.anchorInfo.grade;
            final int superstar = item.anchorInfo.superstar;
            // When AccountManager.isPositiveValue(superstar) holds, the online icon is shown and
            // badge qb is used instead of qa.
            final boolean blueV = AccountManager.isPositiveValue(superstar);
            binding.onlineIcon.setVisibility(blueV ? View.VISIBLE : View.GONE);
            binding.badgeView.setImageResource(blueV ? R.drawable.qb : R.drawable.qa);
            // The displayed price is the base video chat price plus extra gems derived from
            // superstar. For example, a price of 60 with an extra of 20 shows "80". A total of 0
            // shows string jf instead and hides the status view.
            final int extra = LiveHelper.getStarCallExtraGems(superstar);
            final int price = item.anchorInfo.videoChatPrice + extra;
            binding.priceView.setText(price == 0 ?
                    AnchorListFragment.this.getString(R.string.jf) :
                    String.valueOf(price));
            binding.statusView.setVisibility(price == 0 ? View.GONE : View.VISIBLE);

            // Listeners are set again on every bind, so a recycled holder always acts on the item
            // it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MiUserDetailActivity.startWithJid(AnchorListFragment.this.getContext(),
                            item.anchorInfo.jid, "byMatchItem", "matching_list");
                }
            });
            binding.badgeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a permission is missing, the badge only requests permissions, with
                    // request code 0. The request goes through the hosting activity, unlike
                    // RandomMatchFragment, which requests through itself.
                    if (!EasyPermissions.hasPermissions(AnchorListFragment.this.getContext(), AppPermissions.REQUIRED_PERMISSIONS)) {
                        EasyPermissions.requestPermissions(AnchorListFragment.this.getActivity(), null, 0, AppPermissions.REQUIRED_PERMISSIONS);
                    } else {
                        // Passes the grade and superstar values read above, along with the
                        // child-independent support fragment manager of the activity.
                        MiLiveActivity.start(AnchorListFragment.this.getContext(), item.anchorInfo.jid, "byMatchItem", AnchorListFragment.this.getActivity().getSupportFragmentManager(),
                                "matching_list", grade, superstar);
                    }
                }
            });
        }
    }

}
