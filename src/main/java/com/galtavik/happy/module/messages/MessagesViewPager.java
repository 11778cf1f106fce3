/*
 * Builds the messages pager from an ordered list of page fragments and a parallel list of titles,
 * both filled once by init and served by the inner FragmentPagerAdapter. The first page is always
 * the conversation list. Anchors whose role is not 101 get a reward-SMS page next, and two
 * video-history pages follow. The adapter swaps in fragments that the FragmentManager restores, so
 * the getters keep pointing at the instances actually shown.
 */
package com.galtavik.happy.module.messages;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.messages.converstions.BaseConversationFragment;
import com.galtavik.happy.module.messages.converstions.RewardSmsFragment;
import com.galtavik.happy.module.messages.videohistory.VideoHistoryFragment;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessagesViewPager extends RtlViewPager {

    private TabsAdapter mPagerAdapter;
    /**
     * This is page 0 after init, and it is replaced by the restored instance when the
     * FragmentManager recreates it.
     */
    private BaseConversationFragment mConversationsFragment;
    /**
     * Null unless init added the reward page.
     */
    private RewardSmsFragment mRewardConversationsFragment;
    /**
     * Must keep the same length and order as mFragments, since getPageTitle indexes it by page
     * position.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();


    public MessagesViewPager(Context context) {
        super(context);
    }

    public MessagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        // Before init there is no conversation page, so the listener is silently dropped.
        if (mConversationsFragment != null) {
            mConversationsFragment.scrollListener = scrollListener;
        }
    }

    public RewardSmsFragment getRewardConversationsFragment() {
        return mRewardConversationsFragment;
    }

    public BaseConversationFragment getConversationsFragment() {
        return mConversationsFragment;
    }

    public void init(Fragment fragment) {
        mTitles.add(getContext().getResources().getString(R.string.n7));
        mConversationsFragment=BaseConversationFragment.create();
        mFragments.add(mConversationsFragment);
        // Titles and fragments are appended in matching order, giving 3 pages normally and 4 when
        // this branch runs.
        if (AppInfoManager.isAnchor()&& (AppInfoManager.getInstance().getRole() != 101)) {
            mTitles.add(getContext().getResources().getString(R.string.u9));
            mRewardConversationsFragment = new RewardSmsFragment();
            mFragments.add(mRewardConversationsFragment);
        }
        mTitles.add(getContext().getResources().getString(R.string.l3));
        mTitles.add(getContext().getResources().getString(R.string.l2));
        mFragments.add(VideoHistoryFragment.newInstance(false));
        mFragments.add(VideoHistoryFragment.newInstance(true));
        mPagerAdapter = new TabsAdapter(fragment.getChildFragmentManager());
        // Keeps up to two pages on each side of the current one alive.
        setOffscreenPageLimit(2);
        setAdapter(mPagerAdapter);
    }

    public List<String> getTitles() {
        return mTitles;
    }

    final class TabsAdapter extends FragmentPagerAdapter {

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment item = (Fragment) super.instantiateItem(container, position);
            // After state restoration the superclass returns the fragment it found in the manager,
            // not the one in mFragments. The list and the cached fields are updated so later
            // lookups reach the visible instance, and the scroll listener is carried over to the
            // new conversation page.
            if (item != mFragments.get(position)) {
                if (position == 0 && item instanceof BaseConversationFragment) {
                    BaseConversationFragment restored = (BaseConversationFragment) item;
                    restored.scrollListener = mConversationsFragment.scrollListener;
                    mConversationsFragment = restored;
                } else if (item instanceof RewardSmsFragment) {
                    mRewardConversationsFragment = (RewardSmsFragment) item;
                }
                mFragments.set(position, item);
            }
            return item;
        }

        @Override
        public final int getCount() {
            // The count follows mFragments, which is empty before init.
            return mFragments == null ? 0 : mFragments.size();
        }

        /**
         * -2 is POSITION_NONE, so each notifyDataSetChanged makes the pager drop and re-add every
         * page instead of keeping them.
         */
        @Override
        public final int getItemPosition(Object object) {
//             POSITION_NONE表示完全没找到；POSITION_UNCHANGED表示位置没有改变。
            return -2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
