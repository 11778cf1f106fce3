/*
 * Process-wide cache of the server's payment-channel list, kept per currency for ten minutes.
 * requestChannels either reuses the cached response or disposes any pending request and fetches
 * again, sending sim info and currency. In every path the registered listeners are then called
 * with whatever response is cached. After a failure that may be the previous response, or null if
 * no fetch has succeeded yet. The query methods read the same cached field, so they reflect the
 * last successful fetch. cancel drops an in-flight request without notifying anyone.
 */
package com.galtavik.happy.module.billing.coin.pre;

import android.os.SystemClock;
import android.text.TextUtils;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.ResponseCallback;
import com.galtavik.happy.utility.TextUtils2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PaymentChannelManager {

  private static PaymentChannelManager instance;
  private Disposable disposable;
  private long lastFetchTime = 0;
  private String currency;
  /**
   * Holds only a response with status 1; PaymentFlow reads its secondChannels directly.
   */
  public VCProto.NewPaymentChannelsResponse response;
  /**
   * Filled on the first buildSimInfos call and reused for every later request.
   */
  private VCProto.SimInfo[] simInfos = new VCProto.SimInfo[0];

  private PaymentChannelManager() {
  }

  public static PaymentChannelManager getInstance() {
    if (instance == null) {
      synchronized (PaymentChannelManager.class) {
        if (instance == null) {
          instance = new PaymentChannelManager();
        }
      }
    }
    return instance;
  }

  /**
   * A HashSet, so the order in which listeners are notified is unspecified; each listener stays
   * registered until it is removed.
   */
  private Set<ResponseCallback<VCProto.NewPaymentChannelsResponse>> listeners = new HashSet<>();

  public final void addListener(ResponseCallback<VCProto.NewPaymentChannelsResponse> listener) {
    if (listener == null) {
      return;
    }
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public final void removeListener(ResponseCallback<VCProto.NewPaymentChannelsResponse> listener) {
    if (listener == null) {
      return;
    }
    if (listeners.contains(listener)) {
      listeners.remove(listener);
    }
  }

  public final void requestChannels(final String currency) {
    if (needsRefresh(currency)) {
      // Dispose the earlier subscription first so an older, slower response cannot land after this
      // one.
      if (disposable != null) {
        disposable.dispose();
      }
      RequestParams params = new RequestParams();
      params.put("sim_info", buildSimInfos());
      params.put("currency", currency);
      disposable = RxHelper.subscribe(ApiProvider.requestNewPaymentChannels(params), new Consumer<VCProto.NewPaymentChannelsResponse>() {
        @Override
        public final void accept(VCProto.NewPaymentChannelsResponse response) throws Exception {
          // Only status 1 is cached; any other status leaves the previous currency, response and
          // timestamp in place.
          if (response != null && response.status == 1) {
            PaymentChannelManager.this.currency = currency;
            PaymentChannelManager.this.response = response;
            lastFetchTime = SystemClock.elapsedRealtime();
          }
          // Listeners get the cached response, not necessarily the one just received.
          notifyListeners(PaymentChannelManager.this.response);
        }
      }, new Consumer<Throwable>() {
        @Override
        public final void accept(Throwable throwable) throws Exception {
          notifyListeners(PaymentChannelManager.this.response);
        }
      });
    } else {
      notifyListeners(response);
    }
  }

  /**
   * Returns true before any response is cached; otherwise it compares the first channel's type.
   */
  public final boolean isGoogleChannel() {
    if (response != null) {
      return TextUtils.equals(response.firstChannel.channelType, "GOOGLE");
    }
    return true;
  }

  /**
   * Builds a single SimInfo whose null string fields are set to empty strings, then keeps it in
   * simInfos for later calls.
   */
  private VCProto.SimInfo[] buildSimInfos() {
    if (TextUtils2.isEmptyArray(simInfos)) {
      VCProto.SimInfo simInfo = new VCProto.SimInfo();
      if (simInfo.iMSI == null) {
        simInfo.iMSI = "";
      }
      if (simInfo.phoneNumber == null) {
        simInfo.phoneNumber = "";
      }
      if (simInfo.networkOperator == null) {
        simInfo.networkOperator = "";
      }
      if (simInfo.simCountryIso == null) {
        simInfo.simCountryIso = "";
      }
      if (simInfo.networkCountryIso == null) {
        simInfo.networkCountryIso = "";
      }
      simInfos = new VCProto.SimInfo[]{simInfo};
    }
    return simInfos;
  }

  /**
   * Example: fetched at 1,000,000 ms of elapsed realtime and asked again at 1,500,000 ms for the
   * same currency, 500,000 ms is under the 600,000 ms limit, so the cache is used. Math.abs also
   * counts a clock value below lastFetchTime as elapsed time.
   */
  private boolean needsRefresh(String currency) {
    if (!TextUtils.equals(currency, this.currency)
        || response == null
        || response.status != 1) {
      return true;
    }
    long now = SystemClock.elapsedRealtime();
    long elapsed = Math.abs(now - lastFetchTime);
    if (elapsed >= TimeUnit.MINUTES.toMillis(10)) {
      return true;
    }
    return false;
  }

  private void notifyListeners(VCProto.NewPaymentChannelsResponse response) {
    synchronized (this) {
      for (ResponseCallback<VCProto.NewPaymentChannelsResponse> listener : listeners) {
        listener.onResponse(response);
      }
    }
  }

  /**
   * Linear search over every country's products; the first product whose serviceId matches wins.
   * It returns null for an empty id, for no cached response, for status -1, or when there are no
   * countries.
   */
  public final VCProto.IabSku findSku(String serviceId) {
    if (TextUtils.isEmpty(serviceId)
        || response == null || response.status == -1
        || response.fTCountries == null || response.fTCountries.length == 0) {
      return null;
    }
    for (VCProto.FTCountry ctry : response.fTCountries) {
      if (ctry == null || ctry.fTProducts == null || ctry.fTProducts.length == 0) {
        continue;
      }
      for (VCProto.FTProduct pro : ctry.fTProducts) {
        if (pro == null) {
          continue;
        }
        if (TextUtils.equals(serviceId, pro.serviceId)) {
          return pro.iabSku;
        }
      }
    }
    return null;
  }

  public final void cancel() {
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }
  }

  public final boolean hasThirdChannels() {
    return response != null
        && response.thirdChannels != null
        && response.thirdChannels.length > 0;
  }
}
