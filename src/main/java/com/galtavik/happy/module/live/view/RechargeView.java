/*
 * Shows the gem balance and a three-column grid of SkuItem packs to buy, allowing a single
 * selection. initView shows the current balance from AccountManager and may size the grid from a
 * stored height. reloadData builds the SelectableVipAdapter once and replaces its items on every
 * call. setNeedCoins preselects the first pack whose total covers a required amount, and
 * updateCoins changes the shown balance, with or without animation.
 */
package com.galtavik.happy.module.live.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.RecyclerBindingBase;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.DismissManager;
import com.galtavik.happy.module.mine.vip.SelectableVipAdapter;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.adapter.selection.Selectable;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class RechargeView extends AbsWidgetView<SkuItem, RecyclerBindingBase> implements View.OnClickListener {

    private SelectableVipAdapter adapter;

    /**
     * The running balance animation; it is cancelled before a new one starts and in onDestroy.
     */
    private AnimatorSet gemCountsAnimator;

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kp;
    }

    @Override
    protected void initView() {
        binding.divider.setOnClickListener(this);

        AccountManager.getInstance();
        long gemsBalance = AccountManager.getGemsBalance(AccountManager.getUserAccount());
        updateCoins(String.valueOf(gemsBalance));

        setRecyclerVIewHeight();
    }

    private void setRecyclerVIewHeight() {
        // A positive stored value replaces the list's layout height; zero or less keeps the height
        // from the layout.
        int height = ConfigPreferences.getInstance().getIntDefault("message_soft_input_height");
        if (height > 0) {
            ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
            params.height = height;
            binding.recyclerView.setLayoutParams(params);
        }
    }

    private void updateCoins(String coins) {
        binding.title.setText(coins);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.a5n) {
            // Runs after the inherited click handling and reports the dismiss through
            // DismissManager with this view's name as the source.
            DismissManager.getInstance().notifyDismiss("RechargeView");
        }
    }

    /**
     * Setup runs only on the first call, so the item click listener and grid layout are fixed
     * then; each later call only replaces the items with a copy of the list.
     */
    public void reloadData(List<SkuItem> data) {
        if (adapter == null) {
            adapter = new SelectableVipAdapter(data, 1, Selectable.Mode.Single) {
            };
            adapter.register(SkuItem.class, new SkuItemAdapter(clickListener));

            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            int leftRight = AppUtils.dpToPx(MiApp.getInstance(), 10);
            // Uses the same 10 dp value for both spacing arguments of the 3-column grid.
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, leftRight, leftRight, true));
        }

        adapter.setItems(new ArrayList<>(data));
    }

    public void setNeedCoins(long coins) {
        // Does nothing before the first reloadData.
        if (adapter == null) {
            return;
        }
        int selectIndex = -1;
        // Picks the first pack whose base plus reward count reaches coins: with pack totals of
        // 100, 300 and 600 and coins at 250, index 1 is selected. If no pack reaches it, the loop
        // ends on the last index and the last pack is chosen; with coins at zero or below, or no
        // items, nothing is selected.
        if (coins > 0) {
            //选择大于等于当前需要的coins
            for (Object item : adapter.items) {
                selectIndex++;
                SkuItem sku = (SkuItem) item;
                if (sku.getCounts() + sku.getRewardCounts() >= coins) {
                    break;
                }
            }
        }
        // Clearing first leaves only one pack selected.
        adapter.selection.clear();
        if (selectIndex >= 0) {
            adapter.selection.select(selectIndex, true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same early exit and 300 ms count-and-wobble animation as the gift picker's coin
     * display; without animation the text is set directly.
     */
    public void updateCoins(long coins, boolean animate) {
        if (UIHelper.getTextNumber(binding.title) == coins) {
            return;
        }
        if (animate) {
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }
            gemCountsAnimator = ViewAnimationHelper.playTogether(
                    ViewAnimationHelper.createNumberAnimator(binding.title, 300, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(binding.title)
                            , coins),
                    ViewAnimationHelper.createWobbleAnimator(binding.title, 0.8F, 1.2F, 4.0F, 300));
            gemCountsAnimator.start();
        } else {
            updateCoins(String.valueOf(coins));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }
}
