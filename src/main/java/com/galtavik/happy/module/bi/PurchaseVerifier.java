package com.galtavik.happy.module.bi;

import android.text.TextUtils;

import com.galtavik.happy.constants.AppConstants;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.disposables.Disposable;

/**
 * 应用内购买验证工具类
 */
public final class PurchaseVerifier {

    /**
     * Verifies a purchase's validity.
     *
     * @param productId the purchased product id.
     * @param token the purchased product token.
     * @param type the sku type, "inapp" or "subs".
     * @param callback the verified result callback, called with null on failure.
     * @return a disposable of subscription, or null if productId or token is empty
     */
    public static Disposable verifyPurchase(String productId, String token, String type, ResponseCallback<VCProto.IABVerifyResponse> callback) {
        // Empty id or token fails at once, with a null callback and no request.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(token)) {
            notifyCallback(callback, null);
            return null;
        }
        return RxHelper.subscribe(ApiProvider.requestIabVerify(RequestParams.create()
                .put("sku", productId)
                .put("purchaseToken", token)
                .put("type", type)), response -> deliverResponse(callback, response), new ErrorConsumer() {
            @Override
            public final void accept(Object o) throws Exception {
                onError((Throwable) o);
            }

            @Override
            public final void onError(Throwable throwable) throws Exception {
                super.onError(throwable);
                notifyCallback(callback, null);
            }
        });
    }

    private static void deliverResponse(ResponseCallback callback, VCProto.IABVerifyResponse response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * A null callback is allowed and skipped.
     */
    static <D> void notifyCallback(ResponseCallback<D> callback, D response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    /**
     * The verifying request succeeded and the owner type is not the excluded one.
     * @param response the verify result
     */
    public static boolean isValidResponse(VCProto.IABVerifyResponse response) {
        // status 1 means the server accepted the purchase; any owner type except the invalid one
        // counts.
        return response != null && response.status == 1 &&
                response.ownerType != AppConstants.OWNER_TYPE_INVALID;
    }

    /**
     * The verifying request succeeded and the purchase has the Google owner type.
     * @param response the verify result
     */
    public static boolean isGooglePayment(VCProto.IABVerifyResponse response) {
        // Stricter than isValidResponse: the owner must be Google.
        return response != null && response.status == 1 &&
                response.ownerType == AppConstants.OWNER_TYPE_GOOGLE;
    }

}
