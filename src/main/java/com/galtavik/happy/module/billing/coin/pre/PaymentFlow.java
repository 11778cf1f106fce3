/*
 * Per-purchase state shared by the caller, PaymentDialog and the channels: the SKU, order id,
 * extra data, fragment manager and an optional billing launcher. Channel rows come from the cached
 * secondChannels of PaymentChannelManager. prepareChannels or buildChannels fill channels and
 * items side by side. responseListener, when registered with that manager, reports once whether a
 * first channel could be created. A failed recharge broadcast or a dismissed dialog leads to
 * onPaymentCanceled, and release unregisters the receiver and frees every channel.
 */
package com.galtavik.happy.module.billing.coin.pre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.BillingManager;
import com.galtavik.happy.module.bi.PaymentHelper;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.coin.item.PaymentChannelFactory;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public final class PaymentFlow {

  public String orderId;
  public SkuItem sku;
  public FragmentManager fragmentManager;
  public BillingManager launcher;
  public PaymentChannelManager channelCache;
  public String extra = "";
  public PaymentChannel channel;

  List<Object> items;

  List<PaymentChannel> channels;

  Context context;

  /**
   * The recharge receiver is registered at once and unregistered only by release, so a flow that
   * is never released keeps receiving broadcasts.
   */
  public PaymentFlow(Context context) {
    this.context = context;
    this.channelCache = PaymentChannelManager.getInstance();
    this.channels = new ArrayList<>();
    this.items = new ArrayList<>();
    PaymentHelper.getInstance().registerRechargeReceiver(resultReceiver);
  }

  public interface RequestFinishListener {
    void onRequestFinish(boolean success);
  }

  public RequestFinishListener finishListener;

  /**
   * Answers false for a missing response, status -1 or no first channel. Otherwise it creates
   * channel from the first channel's type and answers true. finishListener is then cleared, so
   * later responses do nothing until a new one is set.
   */
  public final ResponseCallback<VCProto.NewPaymentChannelsResponse> responseListener = new ResponseCallback<VCProto.NewPaymentChannelsResponse>() {
    @Override
    public final void onResponse(VCProto.NewPaymentChannelsResponse response) {
      if (finishListener != null) {
        if (response == null || response.status == -1 || response.firstChannel == null) {
          finishListener.onRequestFinish(false);
        } else {
          channel = PaymentChannelFactory.createChannel(context, response.firstChannel.channelType);
          finishListener.onRequestFinish(true);
        }
      }
      finishListener = null;
    }
  };

  private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Any recharge broadcast that is not a success counts as a cancel.
      if (!PaymentHelper.getInstance().isRechargeSuccess(intent)) {
        onPaymentCanceled();
      }
    }
  };

  /**
   * Returns false without building when the cache has no usable response or no second channels.
   * Otherwise it returns true only if at least two channels were built; three listed with one
   * unknown to the factory still gives true.
   */
  public final boolean prepareChannels(SkuItem sku) {
    this.sku = sku;
    if (channelCache.response == null || channelCache.response.status == -1
        || channelCache.response.secondChannels == null
        || channelCache.response.secondChannels.length <= 0) {
      return false;
    }
    buildChannels();
    return channels.size() > 1;
  }

  /**
   * Falls back to coin payment; the flow is released only when there is no launcher.
   */
  public final void onPaymentCanceled() {
    PaymentHelper.getInstance().payWithCoin(fragmentManager, sku, orderId, extra);
    if (launcher == null) {
      release();
    }
  }

  /**
   * Needs channelCache.response with secondChannels, which prepareChannels checks. Entries the
   * factory cannot create, or that give no item, are skipped, so each channel and its row share an
   * index. The first kept row is selected.
   */
  public final void buildChannels() {
    if (channelCache == null) {
      return;
    }
    VCProto.PayChannel[] cs = channelCache.response.secondChannels;
    channels.clear();
    items.clear();
    for (int i = 0; i < cs.length; i++) {
      PaymentChannel channel = PaymentChannelFactory.createChannel(context, cs[i].channelType);
      if (channel == null) {
        continue;
      }
      PaymentItem item = channel.createItem(sku);
      if (item == null) {
        continue;
      }
      if (items.isEmpty()) {
        item.selected = true;
      }
      channels.add(channel);
      items.add(item);
    }
  }

  /**
   * Nulls channelCache, so a second call skips the listener removal and the cancel.
   */
  public final void release() {
    if (channelCache != null) {
      channelCache.removeListener(responseListener);
      channelCache.cancel();
      channelCache = null;
    }
    if (fragmentManager != null) {
      fragmentManager = null;
    }
    if (context != null) {
      context = null;
    }
    PaymentHelper.getInstance().unregisterRechargeReceiver(resultReceiver);
    if (items != null) {
      items.clear();
    }
    if (channels != null) {
      for (int i = 0; i < channels.size(); i++) {
        channels.get(i).release();
      }
      channels.clear();
    }
    if (channel != null) {
      channel.release();
      channel = null;
    }
  }
}
