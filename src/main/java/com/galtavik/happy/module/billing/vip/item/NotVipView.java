/*
 * Shows an auto-scrolling banner of three fixed layouts with a row of dot indicators. The pager
 * reports Integer.MAX_VALUE pages and maps each position to a layout by position modulo three, so
 * it can scroll forward without end. init sizes the pager and attaches the adapter and page
 * listener. bindData does nothing until init has created the adapter; it ignores its argument,
 * positions the pager, rebuilds the dots and starts a Handler timer. Dragging stops the timer,
 * settling restarts it, and detaching from the window stops it.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractPagerBinding;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;

public class NotVipView extends BaseView<AbstractPagerBinding, ChatMessage> {

    /**
     * Pager height as a fraction of screen width: a 1080 px wide screen gives 1080 × 0.934 =
     * 1008.72, truncated to 1008 px.
     */
    private static final float pic_ratio = 0.934f;
    private static final int COUNT = 3; // 轮播图数量

    private BannerAdapter mPagerAdapter;
    private ArrayList<TextView> radioList;
    /**
     * Delay in milliseconds between automatic page advances; startTimer reads it each time it
     * schedules.
     */
    public long DELAY_TIME = 5000;
    /**
     * Bound to the Looper of the thread that constructs the view, so the runnable runs on that
     * thread.
     */
    private Handler mHandler = new Handler();

    public NotVipView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.lh;
    }

    @Override
    public void init() {
        ViewGroup.LayoutParams params = mDataBinding.pager.getLayoutParams();
        float width = getResources().getDisplayMetrics().widthPixels * pic_ratio;
        params.height = (int) width;
        mDataBinding.pager.setLayoutParams(params);
        // 轮播
        radioList = new ArrayList<>();
        UIHelper.setViewPagerScrollSmooth(mDataBinding.pager, 600);
        mPagerAdapter = new BannerAdapter();
        mDataBinding.pager.setAdapter(mPagerAdapter);
        mDataBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (mHandler == null) {
                    return;
                }
                // Dragging cancels the pending advance so auto-scroll does not compete with the
                // user. Settling schedules a fresh full delay.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopTimer();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    startTimer();
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (radioList != null) {
                    for (int j = 0; j < radioList.size(); j++) {
                        // The active dot is the page index modulo the dot count. For example, page
                        // 1073741821 gives 1073741821 % 3 = 1, so dot 1 is highlighted.
                        if (i % radioList.size() == j) {
                            radioList.get(j).setBackgroundResource(R.drawable.m4);
                        } else {
                            radioList.get(j).setBackgroundResource(R.drawable.m5);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears old dots first, so repeated bindData calls do not pile up indicators. It then builds
     * COUNT dots of 6 dp with 3 dp side margins.
     */
    private void createRadioGroup() {
        radioList.clear();
        mDataBinding.container.removeAllViews();
        for (int i = 0; i < COUNT; i++) {
            TextView radioButton = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    AppUtils.dpToPx(getContext(), 6), AppUtils.dpToPx(getContext(), 6));
            radioButton.setBackgroundResource(R.drawable.m5);
            // The first dot starts active, matching the start page set in setCurrentItem.
            if (i == 0) {
                radioButton.setBackgroundResource(R.drawable.m4);
            }
            params.setMargins(AppUtils.dpToPx(getContext(), 3), 0, AppUtils.dpToPx(getContext(), 3), 0);
            radioButton.setLayoutParams(params);
            mDataBinding.container.addView(radioButton);
            radioList.add(radioButton);
        }
    }

    private void setCurrentItem() {
        try {
            // 1073741820 % 10 is 0, so the pager starts at 1073741820. That is far from 0, which
            // leaves room to swipe backward. It is also divisible by 3, so it maps to layout 0.
            mDataBinding.pager.setCurrentItem(1073741820 - 1073741820 % 10);
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void bindData(ChatMessage data) {
        if (mPagerAdapter != null) {
            // The position is set before the dots are rebuilt, so the fresh dot row starts with
            // dot 0 active for page 1073741820. The timer starts last.
            setCurrentItem();
            createRadioGroup();
            startTimer();
        }
    }


    final class BannerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For non-negative positions, modulo COUNT yields 0 to 2, which picks one of the three
            // layouts.
            int newPosition = position % COUNT;
            int layoutId;
            switch (newPosition) {
                case 0:
                    layoutId = R.layout.lu;
                    break;
                case 1:
                    layoutId = R.layout.lx;
                    break;
                case 2:
                    layoutId = R.layout.lv;
                    break;
                default:
                    layoutId = 0;
                    break;
            }
            // The view is inflated without a parent and then added to the container; destroyItem
            // removes that same object.
            View view = LayoutInflater.from(getContext())
                    .inflate(layoutId, null, false);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            // A huge page count is what lets the banner loop without end; instantiateItem folds
            // every position back to three layouts.
            return Integer.MAX_VALUE;
        }
    }


    //轮询定时器
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run advances one page and schedules the next. This keeps a loop going until
            // stopTimer removes the callback.
            if (mDataBinding.pager != null) {
                int index = mDataBinding.pager.getCurrentItem() + 1;
                if (index % COUNT <= COUNT) {
                    mDataBinding.pager.setCurrentItem(index);
                    startTimer();
                }
            }
        }
    };

    public void startTimer() {
        if (mHandler != null) {
            // Removing first keeps at most one pending advance. Without it, each settle would add
            // another runnable and speed up scrolling.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, DELAY_TIME);
        }
    }

    public void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so the Handler no longer holds the runnable, and through it the view,
        // after detach.
        stopTimer();
    }
}
