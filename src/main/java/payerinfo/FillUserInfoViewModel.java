package payerinfo;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * State of the payer-information page: the payment it is for ("payload" bundle, "sku"), whether
 * the page must be filled, what was filled, and the user's web page token the page works with.
 */
public class FillUserInfoViewModel extends ViewModel {
    public Bundle bundle = new Bundle();
    public PageConfig pageConfig;
    public boolean filled;
    public String reason;
    public Bundle userInfo = new Bundle();
    public final MutableLiveData<String> paymentToken = new MutableLiveData<>();

    /** Whether the payment may go on without the page being filled. */
    public static final class PageConfig {
        public final boolean isMandatory;
        public final String url;

        public PageConfig(boolean isMandatory, String url) {
            this.isMandatory = isMandatory;
            this.url = url;
        }
    }

    public void initFromIntent(Intent intent) {
        Bundle payload = intent.getBundleExtra("payload");
        // putAll merges the payload, so a second call keeps earlier keys; sku is set after it and
        // replaces any sku in the payload.
        if (payload != null) {
            bundle.putAll(payload);
        }
        bundle.putString("sku", intent.getStringExtra("sku"));
        // The page is mandatory unless the payload says otherwise: a missing user_info_mandatory
        // defaults to true.
        pageConfig = new PageConfig(bundle.getBoolean("user_info_mandatory", true), bundle.getString("user_info_url"));
    }

    public void requestPaymentToken(LifecycleTransformer lifecycle) {
        ApiHelper.requestGameToken(lifecycle, new ApiCallback<String>() {
            @Override
            public void onSuccess(String token) {
                paymentToken.setValue(token);
            }

            @Override
            public void onFail(String error) {
                // A failed request leaves paymentToken unchanged and only records the error in
                // reason.
                reason = error;
            }
        });
    }

    /** The page's address with the token and the sku it is for. */
    public String pageUrl(String token) {
        // pageConfig must be set by initFromIntent first, or this throws.
        return Uri.parse(pageConfig.url).buildUpon().appendQueryParameter("token", token)
                .appendQueryParameter("sku", bundle.getString("sku")).build().toString();
    }

    public void setFilled(Bundle info) {
        userInfo = info;
        filled = true;
        // Clears the reason left by an earlier failure, so a filled page carries no stale error.
        reason = null;
    }
}
