/*
 * Hosts a two-page pager, with the anchor ranking on page 0 and the user ranking on page 1. A
 * popup switches both pages between tab values 2 and 3. selectTab rebuilds both page fragments for
 * the chosen value and notifies the adapter, whose getItemPosition makes the pager drop the old
 * pages and take the new ones. The title view's tag holds the current value, so the popup can skip
 * a switch to the value already shown. Page changes notify an optional listener, log analytics and
 * reload the selected page.
 */
package com.galtavik.happy.module.rank;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.ImageTabBinding;
import com.galtavik.happy.databinding.RankPopupBinding;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.customtab.TabSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class RankTabFragment extends BaseFragment<ImageTabBinding> {
    public static RankTabFragment newInstance() {
        Bundle args = new Bundle();
        RankTabFragment fragment = new RankTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Backing list for the adapter. selectTab refills it in place, so the adapter keeps reading
     * the same list.
     */
    private List<Fragment> fragments;
    private RankPagerAdapter pagerAdapter;
    /**
     * Set at the end of initViews, so selectPage ignores calls made before the pager is set up.
     */
    private boolean ready = false;

    @Override
    public void initViews() {
        UIHelper.fixStatusBar(binding.firstContainer);
        fragments = new ArrayList<>();
        binding.secondContainer.setOnClickListener(this::showPopup);
        // Starts on value 2. This must follow the list creation above, because selectTab fills
        // that list.
        selectTab(2);
        ready = true;
    }

    private void selectTab(int tab) {
        binding.image.setOnClickListener(this::onBackClick);
        // The tag holds the current value as an Integer, and the popup handlers unbox it. It is
        // set here, before any popup can be opened.
        binding.title.setTag(tab);
        binding.title.setText(tab == 3 ? R.string.yg : R.string.hc);
        fragments.clear();
        // New instances are made on every switch; the fields keep them so onRefresh can reach the
        // current pages.
        fragments.add(charmFragment = AnchorRankFragment.newInstance(tab));
        fragments.add(tycoonFragment = UserRankFragment.newInstance(tab));
        // Adapter, pager settings, tab strip and page listener are set up on the first call only.
        // Later calls just swap the fragments.
        if (pagerAdapter == null) {
            pagerAdapter = new RankPagerAdapter(getChildFragmentManager());
            binding.pager.setAdapter(pagerAdapter);
            // A limit of 2 keeps both pages alive while off screen.
            binding.pager.setOffscreenPageLimit(2);
            binding.pager.setCurrentItem(0, false);
            binding.tabs.setViewPager(binding.pager);
            binding.tabs.setOnTabSelectListener(new TabSelectListener() {});
            addPageListener();
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds both pages from the
        // refilled list.
        pagerAdapter.notifyDataSetChanged();
    }

    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void showPopup(View v) {
        // The arrow stays flipped while the popup is open; onPopupDismiss turns it back.
        binding.icon.setRotation(180);
        RankPopupBinding popupBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.j9, null, false);
        PopupWindow mFilterPopupWindow = new PopupWindow(popupBinding.getRoot(), AppUtils.dpToPx(120), AppUtils.dpToPx(120));
        // A transparent background with focusable and outside-touchable set lets a tap outside
        // close the popup, which fires onPopupDismiss.
        mFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mFilterPopupWindow.setFocusable(true);
        mFilterPopupWindow.setOutsideTouchable(true);
        mFilterPopupWindow.setOnDismissListener(this::onPopupDismiss);

        // The popup opens below the container, moved 50dp left and 27dp up.
        int xOffset = -AppUtils.dpToPx(50);
        int yOffset = -AppUtils.dpToPx(27);
        mFilterPopupWindow.showAsDropDown(binding.secondContainer, xOffset, yOffset);
        // Each option closes the popup through the captured window after acting.
        popupBinding.tycoonOption.setOnClickListener(v1 -> onSelectTycoonOption(mFilterPopupWindow, v1));
        popupBinding.charmOption.setOnClickListener(v12 -> onSelectCharmOption(mFilterPopupWindow, v12));
    }

    private void onPopupDismiss() {
        binding.icon.setRotation(0);
    }

    private void onSelectTycoonOption(PopupWindow popupWindow, View view) {
        // Pages are rebuilt only when the value changes; choosing the current value just closes
        // the popup.
        if ((int) binding.title.getTag() != 2) {
            selectTab(2);
        }
        popupWindow.dismiss();
    }

    private void onSelectCharmOption(PopupWindow popupWindow, View view) {
        if ((int) binding.title.getTag() != 3) {
            selectTab(3);
        }
        popupWindow.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fn;
    }

    @Override
    public void onRefresh() {
        // Guards against calls before the view exists or after it is released.
        if (binding == null || binding.pager == null) return;
        // The page index follows the order fragments were added in selectTab: 0 is the anchor
        // page, 1 the user page.
        switch (binding.pager.getCurrentItem()) {
            case 0:
                if (charmFragment != null) {
                    charmFragment.loadRank();
                }
                break;
            case 1:
                if (tycoonFragment != null) {
                    tycoonFragment.loadRank();
                }
                break;
            default:
                break;
        }
    }

    final class RankPagerAdapter extends FragmentStatePagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero until initViews creates the list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.sq);
                case 1:
                    return getString(R.string.sr);
                default:
                    return "";
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE. Every page counts as removed on
            // notifyDataSetChanged, so the new fragment instances replace the old pages.
            return -2;
        }
    }

    private void addPageListener() {
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no listener set, a page change neither logs nor reloads the page.
                if (listener == null) {
                    return;
                }
                switch (position) {
                    case 0:
                        listener.onRankCurrentSelectIndex(0);
                        AnalyticsEvents.logCharmingRankShow();
                        break;
                    case 1:
                        listener.onRankCurrentSelectIndex(1);
                        AnalyticsEvents.logTopGiverRankShow();
                        break;
                    default:
                        break;
                }
                // Reloads the newly selected page through the same dispatch as onRefresh.
                RankTabFragment.this.onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Lets outside code learn which page, 0 or 1, is now showing.
     */
    public interface OnRankSelectListener {
        void onRankCurrentSelectIndex(int position);
    }

    public OnRankSelectListener listener;

    /**
     * Jumps without animation, and does nothing before initViews has run.
     */
    public void selectPage(int position, int pageSize) {
        if (ready) {
            binding.pager.setCurrentItem(position, false);
        }
    }

    /**
     * Assigned in selectTab and read by onRefresh to reach the current page fragments.
     */
    private UserRankFragment tycoonFragment;
    private AnchorRankFragment charmFragment;
}
