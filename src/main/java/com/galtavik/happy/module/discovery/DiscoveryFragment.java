/*
 * Hosts the discovery screen: a tab strip bound to a view pager whose only page is a featured
 * LanguageFragment. Refreshes are forwarded to that page in three ways: when a pager page is
 * selected, when the local refresh-discovery broadcast arrives (skipped for anchors), and after
 * the anchor status request finishes, whether it succeeds or fails. initViews builds the titles,
 * tabs, pager and receiver, and onDestroy unregisters the receiver. The pager adapter reads the
 * fragments and tabTitles fields, so initViews must fill both before it sets the adapter.
 */
package com.galtavik.happy.module.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorType;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.base.RefreshableFragment;
import com.galtavik.happy.databinding.DiscoveryTabsBaseBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DiscoveryFragment extends BaseFragment<DiscoveryTabsBaseBinding>
        implements BackPressHandler {

    /**
     * Three localized titles, mirrored in right-to-left layouts. The list is fixed-size because it
     * comes from Arrays.asList, so it can be reordered but not grown.
     */
    private List<String> tabTitles;
    /**
     * Pages for the pager, in display order. The adapter reports a count of 0 until this list is
     * created.
     */
    private List<Fragment> fragments;
    /**
     * Optional callback told the position of each selected pager page. While it is null, page
     * selection also skips the refresh.
     */
    public TabSelectListener listener;
    private BroadcastReceiver refreshReceiver;
    /**
     * Only page kept by type, so the broadcast, the anchor status callbacks and onRefresh can
     * reach it directly.
     */
    RefreshableFragment featuredFragment;


    @Override
    public void initViews() {

        UIHelper.fixStatusBar(binding.tabLayout);

        tabTitles = Arrays.asList(getString(R.string.hp), getString(R.string.sq), getString(R.string.sr));

        // Reversed for right-to-left layouts, so getPageTitle maps each position back to its own
        // title.
        if (AppUtils.isRtl()) {
            Collections.reverse(tabTitles);
        }

        if (tabTitles != null && tabTitles.size() != 0) {
            for (String tab : tabTitles) {
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab));
            }
        }
        // Binds the tab strip to the pager so that tab and page selection follow each other.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Posted so the indicator width is set once the tab layout has been laid out.
        binding.tabLayout.post(() -> UIHelper.setTabIndicatorWidth(binding.tabLayout, AppUtils.dpToPx(30)));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bolds the selected tab's text and sets every other tab to normal, scanning all
                // tabs on each selection.
                int currentIndex = tab.getPosition();
                int tabCount = binding.tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
                    if (tabAt == null) continue;
                    TextView tabText = UIHelper.getTextViewFromTab(tabAt);
                    if (i == currentIndex) {
                        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        this.binding.setViewModel(this);

        this.fragments = new ArrayList<>();
        featuredFragment = LanguageFragment.newInstance(AnchorType.featured, "hot");
        fragments.add(featuredFragment);

        // Set only after the fragments list holds the featured page, because the adapter reads
        // that list for its count and pages.
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(final int position) {
                        // Returns before the refresh at the end when no listener is set.
                        if (listener == null) return;
                        switch (position) {
                            case 0:
                                listener.onCurrentSelectedTab(0);
                                AnalyticsEvents.logHotDiscoverShow();
                                break;
                            case 1:
                                listener.onCurrentSelectedTab(1);
                                AnalyticsEvents.logNewDiscoverShow();
                                break;
                            case 2:
                                listener.onCurrentSelectedTab(2);
                                AnalyticsEvents.logFollowedDiscoverShow();
                                break;
                        }
                        // Each page selection ends by refreshing, and onRefresh acts only when
                        // page 0 is current.
                        DiscoveryFragment.this.onRefresh();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hoogo.hoogo.ACTION_REFRESH_DISCOVERY");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Also checks the action inside the receiver, so only the refresh-discovery action
                // gets through.
                if (TextUtils.equals(intent.getAction(), "com.hoogo.hoogo.ACTION_REFRESH_DISCOVERY")) {
                    //refresh only when you are not anchor
                    if (AppInfoManager.isAnchor()) return;
                    if (featuredFragment != null) featuredFragment.refresh();
                }
            }
        };
        if (getActivity() != null) {
            // Registered with the local broadcast manager, so only broadcasts sent inside this app
            // arrive. It stays registered until onDestroy.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, filter);
        }
        binding.viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, so swiping does not
        // destroy the pages.
        binding.viewPager.setOffscreenPageLimit(3);

        if (AppInfoManager.isAnchor()) {
            AnchorStatus status = AppInfoManager.getAnchorStatus();
            // Runs only for anchors. It sends the stored status, and the request is bound to the
            // DESTROY event so it ends with the fragment. Both callbacks refresh the featured
            // page, so it loads whether the request succeeds or fails.
            ApiHelper.setCurrentAnchorStatus(bindUntilEvent(FragmentEvent.DESTROY), status, trackCallback(new ApiCallback() {
                @Override
                public void onSuccess(Object o) {
                    // Stores the status only after the server accepts it.
                    AppInfoManager.setAnchorStatus(status);
                    if (featuredFragment != null) featuredFragment.refresh();
                    boolean isAvailable = true;
                    if (status.equals(AnchorStatus.idle)) {
                        if (!isAvailable) {
                            AnalyticsEvents.logStarStatusChange("online");
                            Toast.makeText(getContext(), getString(R.string.ba), Toast.LENGTH_SHORT).show();
                        }
                    } else if (status.equals(AnchorStatus.offline)) {
                        if (!isAvailable) {
                            AnalyticsEvents.logStarStatusChange("offline");
                            Toast.makeText(getContext(), getString(R.string.b_), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    if (featuredFragment != null) featuredFragment.refresh();
                }
            }));
        }
    }

    @Override
    public void onRefresh() {
        // The binding may be null before the view is built, so refresh calls made then do nothing.
        if (binding == null || binding.viewPager == null) return;
        if (binding.viewPager.getCurrentItem() == 0 && featuredFragment != null) {
            featuredFragment.onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fv;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed, so super.onDestroy always runs.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Serves the fragments list as pages and tabTitles as their titles, through the child fragment
     * manager so the pages are nested in this fragment.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(final FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Mirrors the index in right-to-left layouts. With three titles, position 0 reads
            // index 2 and position 2 reads index 0.
            return tabTitles.get(AppUtils.isRtl() ? tabTitles.size() - 1 - position : position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so the pager rebuilds its pages each time the adapter
            // is notified instead of keeping the old positions.
            return POSITION_NONE;
        }
    }

    /**
     * Receives the position of the pager page that was just selected.
     */
    public interface TabSelectListener {
        void onCurrentSelectedTab(int position);
    }

}
