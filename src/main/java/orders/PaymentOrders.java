package orders;

import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.module.account.AppInfoManager;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Asks the server for the state of a third-party order (its "orderId" in the payment bundle); a
 * paid order brings the account with its new balance.
 */
public final class PaymentOrders {

    /**
     * payment must not be null; a missing orderId or result code is sent as an empty string.
     */
    public static Disposable poll(Bundle payment, Consumer<VCProto.PayTMVerifyResponse> onResult,
                                  Consumer<Throwable> onError) {
        RequestParams params = new RequestParams();
        params.put("orderId", payment.getString("orderId", ""));
        params.put("status", payment.getString("extra_result_code", ""));
        return RxHelper.subscribe(ApiProvider.requestPayTMVerify(params), response -> {
            // Only status 1 with payStatus "TXN_SUCCESS" updates the stored account; onResult gets
            // every response either way.
            if (response.status == 1 && TextUtils.equals("TXN_SUCCESS", response.payStatus)) {
                AppInfoManager.getInstance().setAccountInfo(response.accountInfo);
            }
            onResult.accept(response);
        }, onError);
    }
}
