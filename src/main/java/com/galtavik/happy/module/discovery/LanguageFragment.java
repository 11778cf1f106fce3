/*
 * Shows one nested pager page per language, each a HotAnchorFragment for the same anchor type and
 * source, with a tab strip above it. Titles come from a string array resource and are matched to
 * LANGUAGE_CODES by index. A call to refresh reloads the current page and arms a flag, so the next
 * swipe to a neighbouring page reloads that page too. A call to onRefresh reloads only the current
 * page.
 */
package com.galtavik.happy.module.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import co.weldania.core.types.AnchorType;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.RefreshableFragment;
import com.galtavik.happy.databinding.ViewPagerTabBinding;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.customtab.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageFragment extends RefreshableFragment<ViewPagerTabBinding> {

    /**
     * Matched to the title array by index, so that array may hold at most seven entries. Otherwise
     * the loop in initViews goes past the end of this one.
     */
    private static final String[] LANGUAGE_CODES = {"all", "en", "ar", "tr", "hi", "fr", "es"};

    private List<HotAnchorFragment> fragments;
    private String[] titles;
    protected AnchorType anchorType;
    protected String source;
    /**
     * Set by refresh and cleared on the next page selection, whether or not that selection reloads
     * a page.
     */
    private boolean pendingRefresh;

    public static LanguageFragment newInstance(AnchorType anchorType, String source) {
        Bundle args = new Bundle();
        args.putSerializable("anchorType", anchorType);
        args.putSerializable("source", source);
        LanguageFragment fragment = new LanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fl;
    }

    @Override
    public final void initViews() {
        // Without arguments nothing is built. The fragments list stays null, and
        // refreshCurrentPage guards against that.
        if (getArguments() == null) return;
        UIHelper.fixStatusBar(binding.tabs);

        pendingRefresh = false;
        this.anchorType = (AnchorType) getArguments().getSerializable("anchorType");
        this.source = getArguments().getString("source");
        fragments = new ArrayList<>();
        titles = getResources().getStringArray(R.array.q);
        for (int i = 0; i < titles.length; i++) {
            // With the second title, i is 1 and the page is created for "en".
            String language = LANGUAGE_CODES[i];
            HotAnchorFragment fragment = HotAnchorFragment.newInstance(anchorType, language, source);
            fragments.add(fragment);
        }

        binding.pager.setAdapter(new LanguagePagerAdapter(getChildFragmentManager()));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the pager's first page. It is updated on every selection, so it
            // always holds the last selected page.
            int previousPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pendingRefresh) {
                    pendingRefresh = false;
                    //only refresh for adjacent swipe
                    if (Math.abs(position - previousPosition) == 1) {
                        refreshCurrentPage();
                    }
                }
                previousPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Logs the first language because the pager opens on page 0.
        AnalyticsEvents.logLanguageListShow(source, LANGUAGE_CODES[0]);
        binding.tabs.setViewPager(binding.pager);
        binding.tabs.setOnTabSelectListener(new OnTabSelectListener() {
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void refreshCurrentPage() {
        if (binding == null || binding.pager == null || fragments == null) return;

        // The pager's current item indexes the fragments list, which has one entry per pager page.
        fragments.get(binding.pager.getCurrentItem()).refresh();
    }

    @Override
    public final void refresh() {
        refreshCurrentPage();
        // The current page is reloaded first. The flag only affects the page selected next.
        pendingRefresh = true;
    }

    @Override
    public final void onRefresh() {
        refreshCurrentPage();
    }

    public final class LanguagePagerAdapter extends FragmentPagerAdapter {
        public LanguagePagerAdapter(final FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return titles[position];
        }
    }
}
