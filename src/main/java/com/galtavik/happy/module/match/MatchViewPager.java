/*
 * Right-to-left-aware pager with two fixed pages: RandomMatchFragment titled mx and
 * AnchorListFragment titled l8. init must be called before use. It fills the parallel title and
 * fragment lists, keeps both pages alive, and installs a FragmentStatePagerAdapter on the host's
 * child fragment manager.
 */
package com.galtavik.happy.module.match;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;

import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class MatchViewPager extends RtlViewPager {

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MatchPagerAdapter mPagerAdapter;

    public MatchViewPager(Context context) {
        super(context);
    }

    public MatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call appends another pair of titles and pages, so it is meant to be called once.
     * Indexes in the two lists correspond.
     */
    public void init(Fragment fragment) {
        mTitles.add(getContext().getResources().getString(R.string.mx));
        mTitles.add(getContext().getResources().getString(R.string.l8));
        mFragments.add(RandomMatchFragment.newInstance());
        mFragments.add(AnchorListFragment.newInstance());

        mPagerAdapter = new MatchPagerAdapter(fragment.getChildFragmentManager());
        // A limit of 2 keeps both pages created while the other is shown.
        setOffscreenPageLimit(2);
        setAdapter(mPagerAdapter);
    }

    final class MatchPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged recreate every page rather than keep
         * the existing ones.
         */
        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE
            return -2;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        public MatchPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

}
