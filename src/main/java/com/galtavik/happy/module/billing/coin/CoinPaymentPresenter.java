/*
 * Turns a coin SKU the view has selected into a payment. It asks the shared channel manager for
 * the payment channels in the SKU's currency, turns the reply into PaymentChannel rows for the
 * view, and on a channel click posts an order request whose success opens a web payment page. The
 * constructor registers a recharge-result receiver and adds the presenter as a channel listener.
 * release undoes both and disposes the order requests held in disposables, so each presenter
 * should be released when it is no longer used. The order consumers read selectedItem, source,
 * root and context when the reply arrives, not when the request is sent.
 */
package com.galtavik.happy.module.billing.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.WebPaymentActivity;
import com.galtavik.happy.module.billing.coin.item.CoinBanner;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.LBEToast;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CoinPaymentPresenter implements ResponseCallback<VCProto.NewPaymentChannelsResponse> {
    /**
     * Must be set before loadSkuList or onChannelClicked, which call its getters directly and
     * would throw NullPointerException on null.
     */
    SkuItem selectedItem;
    /**
     * View that gets channel lists, progress, errors and the empty view; the broadcast receiver
     * and both order consumers call it too.
     */
    BuyCoinView listener;
    /**
     * Cleared by release; CreateOrderResultConsumer passes it to WebPaymentActivity.start when a
     * successful reply arrives.
     */
    Context context;
    /**
     * root and source are copied into the payment page's bundle, and source is also passed to the
     * order-result analytics event.
     */
    String root;
    String source;

    /* 支付结果接收*/
    private BroadcastReceiver rechargeResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action stop here, before the switch, because switching on a null
            // String throws NullPointerException.
            if (null == intent || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            final String action = intent.getAction();
            // Only the gpay recharge-result action is handled; any other action falls to default
            // and is ignored.
            switch (action) {
                case "com.hoogo.hoogo.action_gpay_recharge_result": {
                    final Bundle bundle = intent.getBundleExtra("extra_bundle");
                    if (null == bundle) {
                        // A missing bundle is reported to the view as the error "empty_extras",
                        // and no toast is shown.
                        listener.showError("empty_extras");
                        return;
                    }
                    final String resultCode = bundle.getString("extra_result");
                    // TextUtils.equals is null-safe, so a missing extra_result is handled like any
                    // other non-success value and shows the failure toast.
                    if (TextUtils.equals(resultCode, "success")) {
                        listener.showError(resultCode);
                        LBEToast.makeText(CoinPaymentPresenter.this.context, R.string.sg, Toast.LENGTH_SHORT).show();
                    } else {
                        LBEToast.makeText(CoinPaymentPresenter.this.context, R.string.sf, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /* 销毁时注销和清空引用*/
    public final void release() {
        // Disposes every subscription this presenter collected, so none of them calls back into a
        // view that is gone. The presenter itself is the registered listener.
        LiveHelper.disposeAll(this.disposables);
        // Drops the held context, so this presenter no longer keeps it alive after release.
        if (context != null) {
            context = null;
        }
        // Undoes the two registrations made in the constructor.
        PaymentHelper.getInstance().unregisterRechargeReceiver(rechargeResultReceiver);
        PaymentChannelManager.getInstance().removeListener(this);
    }

    /**
     * Asks for the payment channels in the selected item's currency; they arrive in onResponse. The
     * sheet shows its progress meanwhile (its showLoading closes it).
     */
    public final void loadSkuList() {
        listener.hideLoading();
        // selectedItem must be non-null here, because getCurrency is called on it directly.
        PaymentChannelManager.getInstance().requestChannels(selectedItem.getCurrency());
    }

    /** Creates an order for the selected item on the banner's channel; its page opens on success. */
    public final void onChannelClicked(CoinBanner banner) {
        listener.showProgress();
        RequestParams params = new RequestParams();
        params.put("sku", selectedItem.getProductId());
        // getType() must be non-null, because toString is called on it.
        params.put("type", selectedItem.getType().toString());
        params.put("currency", selectedItem.getCurrency());
        params.put("payment", banner.description);
        params.put("price", selectedItem.getPrice());
        // The subscription is kept in disposables so release can dispose it; on error
        // CreateOrderErrorConsumer passes the failure message to the view.
        disposables.add(RxHelper.subscribe(ApiProvider.requestGPayCreateOrder(params),
                new CreateOrderResultConsumer(this, banner), new CreateOrderErrorConsumer(this)));
    }

    /**
     * Registration happens here, so an instance stays registered until release is called; field
     * initializers have already created rechargeResultReceiver and disposables before this body
     * runs.
     */
    public CoinPaymentPresenter(Context context, BuyCoinView listener) {
        this.context = context;
        this.listener = listener;
        PaymentHelper.getInstance().registerRechargeReceiver(rechargeResultReceiver);
        PaymentChannelManager.getInstance().addListener(this);
    }

    /**
     * Collects the order subscriptions started by onChannelClicked, so release can dispose them.
     */
    Set<io.reactivex.disposables.Disposable> disposables = new HashSet<>();

    private boolean active = true;

    /**
     * Channel replies reach this method because the constructor added this presenter as a
     * PaymentChannelManager listener.
     */
    @Override
    public final void onResponse(VCProto.NewPaymentChannelsResponse response) {
        this.onChannelsLoaded(response);
    }

    /**
     * Builds the view's rows in the order of response.thirdChannels. A reply counts only when it
     * is non-null and its status is 1; otherwise, or when thirdChannels is null or empty, the list
     * stays empty.
     */
    final void onChannelsLoaded(final VCProto.NewPaymentChannelsResponse response) {
        List<PaymentChannel> channels = new ArrayList<>();
        final boolean responseValid = null != response && response.status == 1;
        if (responseValid && null != response.thirdChannels && response.thirdChannels.length > 0) {
            for (VCProto.PayChannel payChannel : response.thirdChannels) {
                // Skips entries without a type, because a switch on a null String throws
                // NullPointerException.
                if (payChannel.channelType == null) {
                    continue;
                }
                // Most cases add a row only when the reply also carries that channel's detail
                // array, so GPAY_GPAY needs a non-empty gpayInfos. PAY_ASSISTANT is added with no
                // such check, unknown types are dropped, and repeated types yield repeated rows.
                // Example: thirdChannels [GPAY_GPAY, CODA, PAYTM] with two gpayInfos, no
                // codaPayInfos and one paytmPayInfo gives the rows GPAY_GPAY, then PAYTM.
                switch (payChannel.channelType) {
                    case "GPAY_GPAY": {
                        if (null != response.gpayInfos && response.gpayInfos.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "GPAY_GPAY";
                            builder.backgroundRes = R.drawable.k4;
                            builder.iconRes = R.drawable.a3w;
                            // The GPAY labels are fixed literal text, whereas PAY_ASSISTANT,
                            // FORTUMO and CODA read their labels from string resources.
                            builder.label = "E-C\u00fczdan";
                            channels.add(builder.build());
                        }
                    }
                    break;
                    case "GPAY_HAVALE": {
                        if (null != response.gpayHavales && response.gpayHavales.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "GPAY_HAVALE";
                            builder.backgroundRes = R.drawable.k4;
                            builder.iconRes = R.drawable.a3z;
                            builder.label = "Havale/ATM/PTT";
                            channels.add(builder.build());
                        }
                    }
                    break;
                    case "GPAY_EPIN": {
                        if (null != response.gpayMobilOdemes && response.gpayMobilOdemes.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "GPAY_EPIN";
                            builder.backgroundRes = R.drawable.k4;
                            builder.iconRes = R.drawable.a46;
                            builder.label = "Mobil \u00d6deme";
                            channels.add(builder.build());
                        }
                    }
                    break;
                    case "GPAY_KREDIKARTI": {
                        if (null != response.gpayKredis && response.gpayKredis.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "GPAY_KREDIKARTI";
                            builder.backgroundRes = R.drawable.k4;
                            builder.iconRes = R.drawable.a40;
                            builder.label = "Kredi Kart\u0131";
                            channels.add(builder.build());
                        }
                    }
                    break;
                    case "PAY_ASSISTANT": {
                        PaymentChannel.Builder builder = PaymentChannel.builder();
                        builder.code = "PAY_ASSISTANT";
                        builder.label = MiApp.getInstance().getResources().getString(R.string.p2);
                        builder.iconRes = R.drawable.t8;
                        builder.backgroundRes = R.drawable.k1;
                        channels.add(builder.build());
                    }
                    break;
                    case "FORTUMO": {
                        if (null != response.fTCountries && response.fTCountries.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "FORTUMO";
                            builder.backgroundRes = R.drawable.k3;
                            builder.iconRes = R.drawable.wr;
                            builder.label = MiApp.getInstance().getResources().getString(R.string.p1);
                            channels.add(builder.build());
                        }
                    }
                    break;
                    case "CODA": {
                        if (null != response.codaPayInfos && response.codaPayInfos.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "CODA";
                            builder.backgroundRes = R.drawable.k2;
                            builder.iconRes = R.drawable.z3;
                            builder.label = MiApp.getInstance().getResources().getString(R.string.p0);
                            channels.add(builder.build());
                        }
                    }
                    break;
                    case "PAYTM": {
                        if (null != response.paytmPayInfo && response.paytmPayInfo.length > 0) {
                            PaymentChannel.Builder builder = PaymentChannel.builder();
                            builder.code = "PAYTM";
                            builder.backgroundRes = R.drawable.k5;
                            builder.iconRes = R.drawable.a4v;
                            // An empty label, the same value as the Builder's default.
                            builder.label = "";
                            channels.add(builder.build());
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
        // An empty list, from an invalid reply or from no qualifying channel, goes to showLoading;
        // otherwise showSkuList gets the rows.
        if (channels.isEmpty()) {
            listener.showLoading();
        } else {
            listener.showSkuList(channels);
        }
    }

    /**
     * Handles the create-order reply. As a static nested class it holds the presenter and the
     * clicked banner explicitly, and it reads the presenter's selectedItem, source, root and
     * context when the reply arrives.
     */
    static final class CreateOrderResultConsumer implements Consumer {
        final CoinPaymentPresenter presenter;
        final CoinBanner banner;

        CreateOrderResultConsumer(CoinPaymentPresenter presenter, CoinBanner banner) {
            this.presenter = presenter;
            this.banner = banner;
        }

        @Override
        public final void accept(Object object) throws Exception {
            // Consumer is raw, so the reply arrives as Object and is cast; a reply of another type
            // would throw ClassCastException.
            VCProto.GpayCreateOrderResponse response = (VCProto.GpayCreateOrderResponse) object;
            // Logged before the status check, so failed and null replies are recorded as well.
            AnalyticsEvents.logGpayOrderCreateResult(response, presenter.source, banner.description, null);
            // Status 1 is the only success; any other status, or a null reply, shows the view's
            // empty view.
            if (response != null && response.status == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_URL", response.link);
                bundle.putString("extra_payment", banner.description);
                bundle.putString("extra_sku", presenter.selectedItem.getProductId());
                bundle.putString("extra_item_name", banner.label);
                bundle.putString("extra_order_id", response.orderId);
                bundle.putString("source", presenter.source);
                bundle.putString("extra_currency", presenter.selectedItem.getCurrency());
                // Sent as a decimal string, so a value of 4990000 is stored as "4990000".
                bundle.putString("extra_price_micros", String.valueOf(presenter.selectedItem.getPriceMicros()));
                bundle.putString("root", presenter.root);
                WebPaymentActivity.start(presenter.context, bundle);
            } else {
                presenter.listener.showEmptyView();
            }
        }
    }

    /**
     * Takes the order request's failure and passes the throwable's message, which may be null, to
     * showError.
     */
    static final class CreateOrderErrorConsumer implements Consumer {
        final CoinPaymentPresenter presenter;

        CreateOrderErrorConsumer(CoinPaymentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void accept(Object object) throws Exception {
            Throwable throwable = (Throwable) object;
            presenter.listener.showError(throwable.getMessage());
        }
    }
}
