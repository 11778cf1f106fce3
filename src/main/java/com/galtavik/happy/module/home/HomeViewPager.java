/*
 * Hosts the home screen's pages in a pager whose page list depends on the account role: anchors
 * get discovery, recent payers, rank, messages and mine, while other users get discovery, rank,
 * game, messages and mine. init must run before anything touches the pages, because it builds both
 * the fragment list and the adapter that reads it. The discovery, rank and messages fragments
 * report their inner tab changes through listener interfaces, and the pager keeps the last index
 * from each for callers to read. Swiping is off until setCanScroll(true), so by default pages
 * change only from code.
 */
package com.galtavik.happy.module.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.module.game.GameFragment;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.mine.MineFragment;
import com.galtavik.happy.module.rank.RankTabFragment;
import com.galtavik.happy.module.recentpay.RecentPayUserFragment;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPager extends RtlViewPager implements DiscoveryFragment.TabSelectListener,
        MessagesFragment.TabChangeListener, RankTabFragment.OnRankSelectListener {

    /**
     * The fixed indices follow the user layout (discovery 0, rank 1, game 2, messages 3, mine 4);
     * in the anchor layout rank sits at 2, after recent payers, hence the two rank constants.
     */
    public static final int INDEX_DISCOVERY = 0;
    public static final int INDEX_ACTIVE = 1;
    public static final int INDEX_GAME = 2;
    public static final int ANCHOR_INDEX_RANK = 2;
    public static final int USER_INDEX_RANK = 1;
    public static final int INDEX_MESSAGE = 3;
    public static final int INDEX_MINE = 4;

    private List<BaseFragment> mFragments;

    private DiscoveryFragment mDiscoveryFragment;
    private MessagesFragment messagesFragment;
    private RankTabFragment mRankFragment;

    private MessageIconListener mMessageIconListener;

    private boolean isCanScroll = false;

    private int mDiscoveryCurrentSelectIndex;
    private int mRankCurrentSelectIndex;
    /**
     * Computed once, when the class is first initialized, so it reflects the role at that moment
     * and not any later change.
     */
    public static int INDEX_RANK = AppInfoManager.isAnchor() ? ANCHOR_INDEX_RANK : USER_INDEX_RANK;
    private int mMessageCurrentTabIndex = 0;

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setUpdateMessageIconListener(MessageIconListener listener) {
        mMessageIconListener = listener;
    }

    public Fragment getCurrentFragment() {
        return mFragments.get(getCurrentItem());
    }

    public DiscoveryFragment getDiscoveryFragment() {
        return mDiscoveryFragment;
    }

    public void init() {
        mFragments = new ArrayList<>();
        mDiscoveryFragment = new DiscoveryFragment();
        mDiscoveryFragment.listener = this;
        mFragments.add(mDiscoveryFragment);
        if (AppInfoManager.isAnchor()) {
            mFragments.add(new RecentPayUserFragment());
        }
        mRankFragment = new RankTabFragment();
        mRankFragment.listener = this;
        mFragments.add(mRankFragment);
        if (!AppInfoManager.isAnchor()) {
            GameFragment gameFragment = new GameFragment();
            mFragments.add(gameFragment);
        }
        messagesFragment = new MessagesFragment();
        messagesFragment.tabChangeListener = this;
        mFragments.add(messagesFragment);
        mFragments.add(new MineFragment());
        // A limit equal to the page count keeps every page's fragment alive, so no page is torn
        // down when the user moves between them.
        setOffscreenPageLimit(mFragments.size());
        // The cast requires this view to live in a NewHomeActivity; any other context throws
        // ClassCastException here.
        setAdapter(new HomeFragmentAdapter(((NewHomeActivity) getContext()).getSupportFragmentManager()));
    }

    public void selectPage(int index) {
        setCurrentItem(index, false);
        // The chat manager counts as active on every page except messages; index 3 is messages in
        // both the anchor and user layouts.
        ChatManager.getInstance().active = index != INDEX_MESSAGE;
        // Only the discovery page is refreshed on selection; getCurrentFragment reads the list at
        // the pager's current item, so this check must come after setCurrentItem.
        if (mFragments != null && getCurrentFragment() != null &&
                getCurrentFragment() instanceof DiscoveryFragment) {
            ((BaseFragment) getCurrentFragment()).onRefresh();
        }
    }

    /**
     * Routes a selection to the inner fragment of page index without moving the outer pager: the
     * rank page receives page and tab, messages uses page as its tab, and unlisted indices do
     * nothing. E.g. a user call with (1, 2, 0) reaches mRankFragment.selectPage(2, 0).
     */
    public void setCurrentItem(int index, int page, int tab) {
        if (AppInfoManager.isAnchor()) {
            switch (index) {
                case HomeViewPager.ANCHOR_INDEX_RANK:
                    mRankFragment.selectPage(page, tab);
                    break;
                case HomeViewPager.INDEX_MESSAGE:
                    messagesFragment.setCurrentTab(page);
                    break;
            }
        } else {
            switch (index) {
                case HomeViewPager.INDEX_DISCOVERY:
                    // discovery always goes back to its first tab
                    if (mDiscoveryFragment.binding != null) {
                        mDiscoveryFragment.binding.viewPager.setCurrentItem(0, false);
                    }
                    break;
                case HomeViewPager.USER_INDEX_RANK:
                    mRankFragment.selectPage(page, tab);
                    break;
                case HomeViewPager.INDEX_MESSAGE:
                    messagesFragment.setCurrentTab(page);
                    break;
            }
        }
    }

    @Override
    public void onCurrentSelectedTab(int index) {
        mDiscoveryCurrentSelectIndex = index;
    }

    public int getDiscoveryCurrentSelectTabIndex() {
        return mDiscoveryCurrentSelectIndex;
    }

    @Override
    public void onRankCurrentSelectIndex(int currentSelectIndex) {
        mRankCurrentSelectIndex = currentSelectIndex;
    }

    public int getRankCurrentSelectTabIndex() {
        return mRankCurrentSelectIndex;
    }

    public int getMessageCurrentTabIndex() {
        return mMessageCurrentTabIndex;
    }

    @Override
    public void onMessageTabChange(int index) {
        mMessageCurrentTabIndex = index;
    }

    public void onUnreadMessageCountUpdate(int playId, int groupId) {
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is off, both touch paths return false, so the pager neither steals
        // touches from its children nor drags pages.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    public interface MessageIconListener {
    }

    final class HomeFragmentAdapter extends FragmentPagerAdapter {
        public HomeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public final int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may return a fragment it restored by tag rather than the one in
            // mFragments; writing it back keeps the list pointing at the instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, (BaseFragment) fragment);
            return fragment;
        }

        // -2 is the pager adapter's "position none": pages are always recreated
        @Override
        public final int getItemPosition(Object object) {
            return -2;
        }
    }
}
