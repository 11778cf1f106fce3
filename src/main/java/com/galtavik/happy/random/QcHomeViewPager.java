/*
 * Holds the three home page fragments in an array shared by the adapter and getCurrentFragment,
 * and passes badge updates on to a listener. init must run once before the pager is used: it
 * creates the pages, keeps all of them alive offscreen and installs the adapter.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.galtavik.happy.module.messages.converstions.ConversationListFragment;
import com.galtavik.happy.module.mine.MineFragment;

/**
 * The three pages of the quick-chat home: 0 the conversations, 1 waiting for a match, 2 the
 * user's own page. The badge of a page goes to the listener, which shows it on the bottom bar.
 */
public class QcHomeViewPager extends ViewPager {

    public interface OnMessageIconListener {
        void onBadgeUpdate(int total, int type);
    }

    private final Fragment[] pages = new Fragment[3];
    private OnMessageIconListener listener;

    public QcHomeViewPager(Context context) {
        super(context);
    }

    public QcHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        pages[0] = new ConversationListFragment();
        pages[1] = RandomChatFragment.showConnectingDialog();
        pages[2] = new MineFragment();
        // With the limit at the page count, no page is destroyed when it is swiped away.
        setOffscreenPageLimit(pages.length);
        // The context must be a FragmentActivity, or this cast fails.
        setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // After recreation the adapter returns the fragment already held by the fragment
                // manager, not the one getItem made, so the array is updated to the instance
                // actually shown.
                pages[position] = fragment;
                return fragment;
            }
        });
    }

    public void setUpdateMessageIconListener(OnMessageIconListener listener) {
        this.listener = listener;
    }

    public void selectPage(int index) {
        // Switches pages without the scroll animation.
        setCurrentItem(index, false);
    }

    public Fragment getCurrentFragment() {
        return pages[getCurrentItem()];
    }

    public void updateBadge(int total, int type) {
        if (listener != null) listener.onBadgeUpdate(total, type);
    }
}
