/*
 * Hosts the VIP subscription page as an activity with a plan list. onCreate builds the
 * RecyclerView and a BillingManager whose purchaseListener forwards loaded SKUs to onSkusLoaded
 * and verified purchases to the success overlay. Plan rows call onSubscribe, which debounces taps
 * before handing the SKU to the manager. A recharge broadcast can also show the overlay and clear
 * selections. onDestroy drops the receiver, manager and event-hub listener added in onCreate.
 */
package com.galtavik.happy.module.billing.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.hoogo.hoogo.R;
import com.galtavik.happy.base.adapter.BaseListAdapter;
import com.galtavik.happy.base.adapter.SingleViewHolder;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.PurchaseListenerAdapter;
import com.galtavik.happy.module.bi.PurchaseVerifier;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.bi.SkuPlacement;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.VipSuccessAnimator;
import com.galtavik.happy.module.billing.vip.item.NotVipView;
import com.galtavik.happy.module.billing.vip.item.NoticeView;
import com.galtavik.happy.module.billing.vip.item.PriceView;
import com.galtavik.happy.module.billing.vip.item.SubscribeListener;
import com.galtavik.happy.module.billing.vip.item.VipView;
import com.galtavik.happy.module.home.HomeEventHub;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The VIP page: a header for VIPs or for others, the active subscription plans, and a notice row.
 */
public class MiBillingActivity extends AppCompatActivity implements SubscribeListener, HomeEventHub.HomeEventListener {

    /**
     * Index of the header in adapter.items. getItemViewType treats this position as the header
     * row.
     */
    public static final int DEFAULT_POSITION = 0;

    public SkuAdapter adapter;
    public BillingManager presenter;
    public VipSuccessAnimator animationHelper;
    /**
     * Time of the last accepted plan tap. Together with clickIntervalMs it makes onSubscribe
     * ignore taps under 1000 ms apart.
     */
    public long lastClickTime = 0;
    public final int clickIntervalMs = 1000;
    private View successLayout;
    private ImageView successAnimView;

    /**
     * Contexts that are not activities need FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, MiBillingActivity.class);
        intent.putExtra("source", source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Does nothing when there are no subscription plans. Example: three plans with two active give
     * items [header, A, B], and the adapter then shows four rows with the notice last.
     */
    final void onSkusLoaded(Map<Integer, List<SkuItem>> result) {
        List<SkuItem> planList = result.get(SkuPlacement.SUBSCRIBE.value);

        if (planList != null && planList.size() > 0) {
            List<VipSelection> listNormal = new ArrayList<>();
            // The selection flag is false for current VIPs and true otherwise; a header item goes
            // in at DEFAULT_POSITION.
            boolean selectable = !AccountManager.isVip();
            for (int index = 0; index < planList.size(); index++) {
                SkuItem skuItem = planList.get(index);
                if (skuItem.isActive()) {
                    listNormal.add(new VipSelection(skuItem, selectable));
                }
            }
            listNormal.add(DEFAULT_POSITION, new VipSelection());
            adapter.setItems(listNormal);
        }
    }

    /**
     * presenter.source is fixed to "vip_subscribe", while the page-show event uses the caller's
     * "source" extra. The root comes from the "root" extra and may be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        adapter = new SkuAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.billing_title));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        successLayout = findViewById(R.id.success_layout);
        successAnimView = findViewById(R.id.success_anim_view);
        presenter = new BillingManager(this, purchaseListener);
        presenter.source = "vip_subscribe";
        presenter.setRoot(getIntent().getStringExtra("root"));
        presenter.fragmentManager = getSupportFragmentManager();
        presenter.start();

        AnalyticsEvents.logSourceEvent("event_vip_page_show", getIntent().getStringExtra("source"));
        PaymentHelper.registerRechargeReceiver(billingReceiver);
        animationHelper = new VipSuccessAnimator(null, null);
        // Hides the success overlay and stops its animation.
        findViewById(R.id.success_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successLayout.setVisibility(View.GONE);
                animationHelper.stopAnimation();
            }
        });
        HomeEventHub.getInstance().addListener(this);
    }

    /**
     * Example: taps at t=0, 500 and 1000 reach the manager at 0 and 1000. Math.abs also lets a tap
     * through if the clock went backwards.
     */
    @Override
    public final void onSubscribe(SkuItem sku) {
        if (Math.abs(System.currentTimeMillis() - lastClickTime) >= clickIntervalMs) {
            lastClickTime = System.currentTimeMillis();
            if (presenter != null) {
                presenter.onSkuClicked(this, sku);
            }
        }
    }

    /**
     * Bridges BillingManager callbacks back to this activity.
     */
    private final PurchaseListenerAdapter purchaseListener = new PurchaseListenerAdapter() {
        @Override
        public void onSkuListLoaded(Map<Integer, List<SkuItem>> skuMap) {
            onSkusLoaded(skuMap);
        }

        @Override
        public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean isLocal, SkuType skuType, Purchase purchase) {
            // The success overlay is shown only for a successful verify that is not a restore and
            // carries a purchase.
            if (PurchaseVerifier.isValidResponse(response) && !isLocal && purchase != null) {
                successLayout.setVisibility(View.VISIBLE);
                animationHelper.loadInto(successAnimView);
            }
        }
    };

    /**
     * Registered in onCreate() and unregistered in onDestroy(); the "extra_bundle" extra is read
     * only after the success check passes.
     */
    public final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            BaseBundle extra = intent.getBundleExtra("extra_bundle");
            if (!PaymentHelper.isRechargeSuccess(intent)) {
                return;
            }
            String type = extra.getString("type");
            // A "google" type is skipped here. Any other type shows the overlay, clears selected
            // on every item (the header included), and redraws all rows.
            if (!TextUtils.equals(type, "google")) {
                successLayout.setVisibility(View.VISIBLE);
                animationHelper.loadInto(successAnimView);
                List<VipSelection> data = adapter.items;
                for (int index = 0; index < data.size(); index++) {
                    data.get(index).selected = false;
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Row layout: the header at position 0, price rows at 1 through items.size()-1, and one notice
     * row at position items.size(), which has no entry in items.
     */
    public final class SkuAdapter extends BaseListAdapter<VipSelection, RecyclerView.ViewHolder> {

        /**
         * Example with items [header, A, B]: position 0 is type 0 for a VIP or 1 otherwise,
         * positions 1 and 2 are type 2, and position 3 is type 3.
         */
        @Override
        public final int getItemViewType(int position) {
            if (position == DEFAULT_POSITION) {
                if (AccountManager.isVip()) {
                    return 0;
                }
                return 1;
            }
            if (position == items.size()) {
                return 3;
            }
            return 2;
        }

        /**
         * Type 2 and any unknown type get a PriceView that reports taps to this activity through
         * SubscribeListener.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == 0) {
                return new SingleViewHolder(new VipView(parent.getContext()));
            } else if (type == 1) {
                return new SingleViewHolder(new NotVipView(parent.getContext()));
            } else if (type == 3) {
                return new SingleViewHolder(new NoticeView(parent.getContext()));
            } else {
                return new SingleViewHolder(new PriceView(parent.getContext(), MiBillingActivity.this));
            }
        }

        /**
         * Price rows read items at the same position, which lines up because the header holds
         * index 0. Header views get null, and NoticeView rows are not bound.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position_) {
            View itemView = holder_.itemView;
            if (itemView instanceof PriceView) {
                ((PriceView) itemView).bindData(items.get(position_));
            } else if (itemView instanceof NotVipView) {
                ((NotVipView) itemView).bindData(null);
            } else if (itemView instanceof VipView) {
                ((VipView) itemView).bindData(null);
            }
        }

        /**
         * An empty list shows no rows at all, not even the header or notice. Otherwise one extra
         * row is added for the notice.
         */
        @Override
        public final int getItemCount() {
            return items.isEmpty() ? 0 : items.size() + 1;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate() so the receiver and listener do not outlive
        // the activity.
        PaymentHelper.unregisterRechargeReceiver(billingReceiver);
        if (presenter != null) {
            presenter.release();
        }
        HomeEventHub.getInstance().listeners.remove(this);
    }

}
