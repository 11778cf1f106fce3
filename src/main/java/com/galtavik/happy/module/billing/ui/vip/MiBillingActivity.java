package com.galtavik.happy.module.billing.ui.vip;

import bindings.ActivityBillingBinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import coin.CoinManager;
import collection.ParamMap;
import com.android.billingclient.api.k_2;
import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.item.NotVipView;
import com.galtavik.happy.module.billing.ui.vip.item.NoticeView;
import com.galtavik.happy.module.billing.ui.vip.item.PriceView;
import com.galtavik.happy.module.billing.ui.vip.item.VipView;
import com.galtavik.happy.module.billing.util.BillingSession;
import com.galtavik.happy.module.billing.util.SuccessAnimHelper;
import com.galtavik.happy.module.billing.util.ReceiverManager;
import com.galtavik.happy.module.dialog.DialogHelper;
import com.galtavik.happy.module.home.HomeEventHub;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import presenter.PurchaseCallback;
import presenter.RechargePresenter;
import product.ProductType;
import recycler.BaseAdapter;
import recycler.ItemViewHolder;
import shop.ShopCallback;
import sku.PurchaseConfig;
import sku.SkuCategory;
import verify.ResponseValidator;

public class MiBillingActivity extends MiVideoChatActivity<ActivityBillingBinding> implements  PurchaseCallback, ShopCallback, HomeEventHub.HomeEventListener {

    public static final int DEFAULT_POSITION = 0;

    public SkuAdapter adapter;
    public RechargePresenter presenter;
    public SuccessAnimHelper animationHelper;
    public long lastClickTime = 0;
    public final int clickIntervalMs = 1000;

    @Override
    public final boolean isImmersive(){
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_billing;
    }

    /**
     * Builds the plan list only from active subscription SKUs; a null or empty subscription list
     * leaves the adapter untouched.
     */
    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> result) {
        List<SkuItem> planList = result.get(SkuCategory.SUBSCRIBE.getValue());

        if (planList != null && planList.size() > 0) {
            List<PriceItem> listNormal = new ArrayList<>();
            // The second PriceItem argument is false for current VIPs and true otherwise; both
            // branches insert a header item at DEFAULT_POSITION.
            if (CoinManager.getInstance().isVip()) {
                for (int index = 0; index < planList.size(); index++) {
                    if(planList.get(index).isActive()) {
                        planList.get(index).setSkuPlacement(SkuCategory.SUBSCRIBE);
                        listNormal.add(new PriceItem(planList.get(index), false));
                    }
                }
                // The header goes in at index 0 after the loop, so with 3 active plans the list
                // holds 4 items and plans sit at positions 1 to 3.
                listNormal.add(DEFAULT_POSITION, new PriceItem());
                adapter.setItems(listNormal);
            } else {
                for (int index = 0; index < planList.size(); index++) {
                    SkuItem skuItem = planList.get(index);
                    if(skuItem.isActive()) {
                        skuItem.setSkuPlacement(SkuCategory.SUBSCRIBE);
                        listNormal.add(new PriceItem(skuItem, true));
                    }
                }
                listNormal.add(DEFAULT_POSITION, new PriceItem());
                adapter.setItems(listNormal);
            }
        }
    }

    @Override
    public final void init() {
        adapter = new SkuAdapter();
        UIHelper.fixStatusBar(mBinding.toolbar);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.toolbar.setTargetName(getResources().getString(R.string.billing_title));
        mBinding.toolbar.setBackImage(R.drawable.ic_back);
        mBinding.toolbar.setTitleColor(getResources().getColor(R.color.white));
        mBinding.toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        PurchaseConfig.PurchaseConfigBuilder configBuilder = new PurchaseConfig.PurchaseConfigBuilder();
        configBuilder.from = "vip_subscribe";
        configBuilder.fromActivity = getClass().getSimpleName();
        configBuilder.root = getRoot();
        PurchaseConfig config = new PurchaseConfig(configBuilder);
        RechargePresenter.PresenterBuilder presenterBuilder = new RechargePresenter.PresenterBuilder();
        presenterBuilder.currentContext = this;
        presenterBuilder.callback = this;
        presenterBuilder.fragmentManager = getSupportFragmentManager();
        presenterBuilder.purchaseConfig = config;
        presenter = new RechargePresenter(presenterBuilder);
        presenter.start();

        String source = getIntent().getStringExtra("source");
        ParamMap params = Analytics.newParams();
        params.put("source", source);
        Analytics.logEvent("event_vip_page_show", params);
        ReceiverManager.getInstance().register(billingReceiver);
        animationHelper = new SuccessAnimHelper();
        mBinding.successConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showNext(MiBillingActivity.this);
                mBinding.successLayout.setVisibility(View.GONE);
                if (animationHelper.frameAnimation != null) {
                    animationHelper.frameAnimation.animator.stop();
                }
            }
        });
        HomeEventHub.getInstance().addListener(this);
    }

    @Override
    public final void purchaseSku(SkuItem sku) {
        // Ignores purchase taps within 1000 ms of the last accepted one; Math.abs also lets a tap
        // through if the clock moved backwards.
        if (Math.abs(System.currentTimeMillis()-lastClickTime) >= clickIntervalMs) {
            lastClickTime = System.currentTimeMillis();
            if (presenter != null) {
                presenter.purchase(sku);
            }
        }
    }

    @Override
    public final void onVerifyResult(VCProto.IABVerifyResponse response, boolean isLocal, ProductType productType, k_2 purchase) {
        // The success overlay is shown only for a successful verify that is not local and carries
        // a purchase.
        if (ResponseValidator.isSuccess(response) && !isLocal && purchase != null) {
            mBinding.successLayout.setVisibility(View.VISIBLE);
            animationHelper.play(mBinding.successAnimView);
        }
    }

    /**
     * Registered in init() and unregistered in onDestroy(); the "extra_bundle" extra is read only
     * after the success check passes.
     */
    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            BaseBundle extra = intent.getBundleExtra("extra_bundle");
            if (!ReceiverManager.getInstance().isPurchaseSuccess(intent)) {
                return;
            }
            String type = extra.getString("type");
            // Purchases of type "google" show nothing here; other successful types show the
            // overlay and disable every plan row.
            if (!TextUtils.equals(type, "google")) {
                mBinding.successLayout.setVisibility(View.VISIBLE);
                animationHelper.play(mBinding.successAnimView);
                List<PriceItem> data = adapter.items;
                for (int index = 0; index < data.size(); index++) {
                    data.get(index).enabled = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Reports one row more than items: the extra last row (position == items.size()) is the notice
     * view, type 3.
     */
    public final class SkuAdapter extends BaseAdapter<PriceItem> {

        @Override
        public final int getItemViewType(int position) {
            // Position 0 is the header, type 0 for VipView or 1 for NotVipView; everything between
            // the header and the notice is type 2, a PriceView.
            if (position == DEFAULT_POSITION) {
                if (android.support.v4.media.a_2.h()) {
                    return 0;
                }
                return 1;
            }
            if (position == items.size()) {
                return 3;
            }
            return 2;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == 0) {
                return new ItemViewHolder<>(new VipView(parent.getContext()));
            } else if (type == 1) {
                return new ItemViewHolder<>(new NotVipView(parent.getContext()));
            } else if (type == 3) {
                return new ItemViewHolder<>(new NoticeView(parent.getContext()));
            } else {
                return new ItemViewHolder<>(new PriceView(parent.getContext(), MiBillingActivity.this));
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position_) {
            View itemView = ((ItemViewHolder) holder_).itemView;
            if (itemView instanceof PriceView) {
                ((PriceView) itemView).bindData((PriceItem) items.get(position_));
            } else if (itemView instanceof NotVipView) {
                ((NotVipView) itemView).bindData(null);
            } else if (itemView instanceof VipView) {
                ((VipView) itemView).bindData(null);
            }
        }

        @Override
        public final int getItemCount() {
            // An empty list shows no rows at all, including no notice row; with 4 items it reports
            // 5 rows.
            return items.isEmpty() ? 0 : items.size() + 1;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in init() so the receiver and listener do not outlive the
        // activity.
        ReceiverManager.getInstance().unregister(billingReceiver);
        mBinding.bannerView.removeRegister();
        if (presenter != null) {
            presenter.destroy();
        }
        HomeEventHub.getInstance().listeners.remove(this);
        BillingSession.getInstance().clear();
    }

}
