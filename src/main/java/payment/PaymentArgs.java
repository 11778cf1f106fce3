package payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * The payment a third-party channel page is opened for: the "extra_bundle" of its intent (sku,
 * type, currency, price, payment, package_name), the order request made from it, and the order
 * it gets.
 */
public final class PaymentArgs {

    public static Bundle fromIntent(Intent intent) {
        Bundle bundle = intent != null ? intent.getBundleExtra("extra_bundle") : null;
        // The extra is copied, so changes to the result don't reach the intent; no intent or no
        // extra gives an empty bundle.
        return bundle != null ? new Bundle(bundle) : new Bundle();
    }

    /** The create-order request of the selected payment channel. */
    public static RequestParams requestBody(Bundle bundle) {
        RequestParams params = new RequestParams();
        params.put("sku", bundle.getString("sku"));
        params.put("type", bundle.getString("type"));
        params.put("currency", bundle.getString("currency"));
        params.put("payment", bundle.getString("payment"));
        params.put("price", bundle.getString("price"));
        params.put("isVerify", 1);
        return params;
    }

    /** The payment with its order id and payment link added. */
    public static Bundle buildBundle(Bundle bundle, VCProto.GpayCreateOrderResponse response, String packageName) {
        Bundle out = new Bundle(bundle);
        // A null response leaves the copy without orderId and link.
        if (response != null) {
            out.putString("orderId", response.orderId);
            out.putString("link", response.link);
        }
        out.putString("package_name", packageName);
        return out;
    }

    /** Opens the order's payment link, in the given app when a package name is set. */
    public static Intent buildIntent(Bundle bundle, VCProto.GpayCreateOrderResponse response, String packageName) {
        // response and its link must not be null; the bundle argument is not read.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.link));
        // With no package name, any app that handles the link may open it.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}
