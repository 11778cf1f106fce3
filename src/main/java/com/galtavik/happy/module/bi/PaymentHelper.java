/*
 * Decides when the multi-payment dialog opens and passes recharge outcomes around within the
 * process. A lazily created singleton holds the channel preloader that is checked before the
 * dialog opens. The static helpers send and receive a Bundle under one local broadcast action,
 * which is how a registered screen learns whether a recharge succeeded. Chat pay-info messages
 * feed that path, then reload account info and log the confirmation.
 */
package com.galtavik.happy.module.bi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.iab.model.SkuType;
import com.galtavik.happy.module.billing.coin.MultiPaymentDialog;
import com.galtavik.happy.module.billing.coin.pre.PaymentChannelManager;
import com.galtavik.happy.module.billing.fpay.FortumoVO;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.PayInfoMessage;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.utility.ResponseCallback;

public class PaymentHelper {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
     * object.
     */
    private static volatile PaymentHelper instance = null;
    private SharedPreferences prefs;
    private PaymentChannelManager coinPreloader;

    private PaymentHelper() {
        prefs = MiApp.getInstance().getSharedPreferences("multi_payment.config", Context.MODE_PRIVATE);
        coinPreloader = PaymentChannelManager.getInstance();
    }

    public static PaymentHelper getInstance() {
        if (instance == null) {
            synchronized (PaymentHelper.class) {
                if (instance == null) {
                    instance = new PaymentHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The show event is logged before any check, so it records attempts even without a fragment
     * manager. The dialog opens only when the sku passes the filter below, the server flag is on
     * and the preloader reports third-party channels.
     */
    public final void payWithCoin(FragmentManager fragmentManager, SkuItem skuItem, String tag, String source) {
        boolean isThirdPartyPayment = isThirdPartyPayment();
        AnalyticsEvents.logMultiPaymentShow(fragmentManager != null, tag, isThirdPartyPayment, skuItem);
        if (fragmentManager == null) {
            return;
        }
        // subscriptions and items without a currency get no other payment channels
        if (skuItem != null && skuItem.getType() != SkuType.SUBS && !TextUtils.isEmpty(skuItem.getCurrency())) {
            if (!isThirdPartyPayment) {
                return;
            }
            if (coinPreloader.hasThirdChannels()) {
                MultiPaymentDialog.showDialog(fragmentManager, skuItem, tag, source);
            }
        }
    }

    /**
     * Reads the cached main info, so it returns false until that response has been loaded, as well
     * as when the flag is off.
     */
    public static boolean isThirdPartyPayment() {
        VCProto.MainInfoResponse mainInfoResponse = AppInfoManager.getInstance().getMainInfo();
        boolean b = mainInfoResponse != null && mainInfoResponse.thirdPartyPayment;

        return b;
    }

    public static void sendRechargeResult(Bundle bundle) {
        Intent intent = new Intent("com.hoogo.hoogo.action_gpay_recharge_result");
        intent.putExtra("extra_bundle", bundle);
        LocalBroadcastManager.getInstance(MiApp.getInstance()).sendBroadcast(intent);
    }

    public static void registerRechargeReceiver(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hoogo.hoogo.action_gpay_recharge_result");
        LocalBroadcastManager.getInstance(MiApp.getInstance()).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterRechargeReceiver(BroadcastReceiver receiver) {
        // Null is ignored, and any exception from unregistering is printed and swallowed, so
        // callers need no guard of their own.
        if (receiver == null) return;
        try {
            LocalBroadcastManager.getInstance(MiApp.getInstance()).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A recharge counts as successful only when the Bundle under extra_bundle carries extra_result
     * equal to "success". A missing Bundle or any other value gives false.
     */
    public static boolean isRechargeSuccess(Intent intent) {
        Bundle bundle = intent.getBundleExtra("extra_bundle");
        return bundle != null && TextUtils.equals(bundle.getString("extra_result"), "success");
    }

    /**
     * The message must be a PayInfoMessage; any other ChatMessage fails at the cast with
     * ClassCastException.
     */
    public static void handleFortumoMessage(ChatMessage msg) {
        PayInfoMessage message = (PayInfoMessage) msg;
        if (TextUtils.isEmpty(message.payType)) {
            return;
        }
        // Only this pay type, compared ignoring case, sends the success broadcast. Other non-empty
        // pay types skip it but still reach the reload and logging below.
        if ("Fortumo".equalsIgnoreCase(message.payType)) {
            // broadcast a successful recharge result
            Bundle bundle = new Bundle();
            bundle.putString("extra_result", "success");
            bundle.putString("extra_msg", "success");
            PaymentHelper.getInstance().sendRechargeResult(bundle);
        }
        // Runs for every non-empty pay type and passes no callback, so nothing here waits for the
        // reload.
        AppInfoManager.getInstance().loadAccountInfo((ResponseCallback) null);
        FortumoVO mFortumoVO = new FortumoVO(message.payInfoJson);
        AnalyticsEvents.logReceivePayConfirm(mFortumoVO, message.payType, message.payInfoJson);
    }

}
