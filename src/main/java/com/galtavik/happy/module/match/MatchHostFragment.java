/*
 * Hosts the two-tab match screen. MatchViewPager, initialized with this fragment, keeps its pages
 * as child fragments and drives the tab strip. A page listener recolors the indicator and the tab
 * text according to whether the first page is selected.
 */
package com.galtavik.happy.module.match;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.MatchTabsBinding;
import com.galtavik.happy.utility.UIHelper;

public class MatchHostFragment extends BaseFragment<MatchTabsBinding> {
    public static MatchHostFragment newInstance() {
        MatchHostFragment fragment = new MatchHostFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg;
    }

    @Override
    public void initViews() {
        UIHelper.fixStatusBar(binding.tabLayout);
        // init installs the adapter, so it runs before the tab layout is attached to the pager.
        binding.viewPager.init(this);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (random match) uses h9 for the indicator and selected text and he for
                // unselected text. Any other page (the anchor list) uses ah, ai and af. The text
                // colors are set for the selected position.
                if (position == 0) {
                    binding.tabLayout.setIndicatorColor(getResources().getColor(R.color.h9));
                    binding.tabLayout.setTextSelectColor(getResources().getColor(R.color.h9), position);
                    binding.tabLayout.setTextUnselectColor(getResources().getColor(R.color.he), position);
                } else {
                    binding.tabLayout.setIndicatorColor(getResources().getColor(R.color.ah));
                    binding.tabLayout.setTextSelectColor(getResources().getColor(R.color.ai), position);
                    binding.tabLayout.setTextUnselectColor(getResources().getColor(R.color.af), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
