/*
 * Shows a gift picker with tabbed prop category pages, a coin balance, a hint line and a countdown
 * header during a live session. reload fills a PropFragmentPagerAdapter, built once, with PropPage
 * categories and links its tabs to the pager. The hint text follows LuckDrawManager's gainCount,
 * which is observed from initView until the view is detached from the window. Coin changes go
 * through updateCoins, which either sets the number directly or animates from the value on screen,
 * keeping at most one animator in gemCountsAnimator.
 */
package com.galtavik.happy.module.live.view;

import android.animation.AnimatorSet;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.WrapPagerBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.LuckDrawManager;
import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.module.live.adapter.PropFragmentPagerAdapter;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.List;

public class GiftsView extends AbsWidgetView<VCProto.VPBProp, WrapPagerBinding> implements View.OnClickListener {

    private PropFragmentPagerAdapter adapter;
    private boolean showRechargeView = true;

    /**
     * The running count animation; it is cancelled before a new one starts and by destroy.
     */
    private AnimatorSet gemCountsAnimator;
    private Observer<Integer> mObserver;
    private ResponseCallback<Boolean> onRechargeClickListener;

    public GiftsView(Context context) {
        super(context);
    }

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kj;
    }

    @Override
    protected void initView() {
        binding.divider.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        // Consumes clicks on the header.
        binding.header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Null values are ignored. A positive value is shown as a percentage, so 15 becomes "15%"
        // inside the u7 string, and zero or a negative value shows the fixed kk string.
        mObserver = integer -> {
            if (integer == null) {
                return;
            }
            if (integer > 0) {
                binding.hintText.setText(getResources().getString(R.string.u7, integer + "%"));
            } else {
                binding.hintText.setText(R.string.kk);
            }
        };
        // observeForever has no lifecycle owner, so the observer stays registered until
        // onDetachedFromWindow removes it.
        LuckDrawManager.getInstance().gainCount.observeForever(mObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this removal the manager's LiveData would keep a reference to this view and keep
        // updating it after it leaves the window.
        LuckDrawManager.getInstance().gainCount.removeObserver(mObserver);
    }

    public void setShowRechargeView(boolean showRechargeView) {
        this.showRechargeView = showRechargeView;
        binding.root.setVisibility(showRechargeView ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The divider and the count text both route here: one id sends true to the recharge
        // callback and the other hides the view.
        switch (v.getId()) {
            case R.id.a3e:
                if (onRechargeClickListener != null) {
                    onRechargeClickListener.onResponse(true);
                }
                break;
            case R.id.a5n:
                hideView();
                break;
        }
    }

    public void setGiftHint(@StringRes int hintRes) {
        binding.hintText.setText(hintRes);
    }

    /**
     * The adapter is built only once, using the inherited fragmentManager, with showAll taken from
     * isVideoView and the item listener read at that moment; a clickListener set later is not
     * passed on.
     */
    public void reload(List<PropPage> categories) {
        if (adapter == null) {
            adapter = new PropFragmentPagerAdapter(fragmentManager);
            adapter.showAll = isVideoView();
            adapter.listener = clickListener;
            // Creates one tab per adapter page and repopulates the tabs whenever the adapter's
            // data changes.
            binding.tabs.setupWithViewPager(binding.pager);
            binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    binding.pager.setCurrentItem(tab.getPosition());
                }

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.pager.setAdapter(adapter);
            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public final void onPageSelected(int position) {
                    binding.pager.setCurrentItem(position);
                }

                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public final void onPageScrollStateChanged(int state) {
                }

            });
        }
        // The tabs are hidden for a single category, an empty list or null.
        binding.tabs.setVisibility(categories != null && categories.size() > 1 ? VISIBLE : GONE);

        // A null list keeps the categories already shown.
        if (categories != null) {
            adapter.categories.clear();
            adapter.categories.addAll(categories);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateContentBg(int color) {
        if (binding != null) {
            binding.frame.setBackgroundColor(color);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it unchanged to the
     * binding's root view.
     */
    public void isShowCoins(int show) {
        if (binding != null) {
            binding.root.setVisibility(show);
        }
    }

    public void setContentFullScreen() {
        if (binding != null) {
            binding.divider.setVisibility(GONE);
        }
    }

    public void destroy() {
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    public void updateCoins(long coins, boolean animate) {
        // Returns early when the number on screen already equals coins, which also avoids
        // restarting an animation for the same value.
        if (UIHelper.getTextNumber(binding.titleText) == coins) {
            return;
        }
        if (animate) {
            // Cancelling first stops two animators from writing to the same text view.
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }
            // Counts from the number on screen to coins over 300 ms alongside a 300 ms wobble;
            // with 120 shown and coins at 200, the text runs from 120 to 200.
            gemCountsAnimator = ViewAnimationHelper.playTogether(
                    ViewAnimationHelper.createNumberAnimator(binding.titleText, 300, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(binding.titleText)
                            , coins),
                    ViewAnimationHelper.createWobbleAnimator(binding.titleText, 0.8F, 1.2F, 4.0F, 300));
            gemCountsAnimator.start();
        } else {
            binding.titleText.setText(String.valueOf(coins));
        }
    }

    public void setOnRechargeClickListener(ResponseCallback<Boolean> onRechargeClickListener) {
        this.onRechargeClickListener = onRechargeClickListener;
    }

    public void setCountDown(long countDown) {
        // Zero hides the header; any other value, negative ones included, shows the header with
        // the raw number as its text.
        if  (0 == countDown) {
            binding.header.setVisibility(GONE);
        } else {
            binding.header.setVisibility(VISIBLE);
            binding.subtitleText.setText(String.valueOf(countDown));
        }
    }
}
