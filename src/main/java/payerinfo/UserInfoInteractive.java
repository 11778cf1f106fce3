package payerinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galtavik.happy.module.game.Detachable;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * JavaScript bridge of the payer-information page ("userInfoInteractive"): hands the page the
 * payment token and takes the filled form, a JSON object of field names to values. A form with an
 * empty field is refused and not sent on.
 */
public final class UserInfoInteractive implements Detachable {
    private UserInfoView view;

    public UserInfoInteractive(UserInfoView view) {
        this.view = view;
    }

    @JavascriptInterface
    public String getPaymentToken() {
        return view != null ? view.getPaymentToken() : null;
    }

    @JavascriptInterface
    public void back() {
        if (view != null) {
            view.onBack();
        }
    }

    /** Returns false (and sends nothing) when the form is not JSON or a field is empty. */
    @JavascriptInterface
    public boolean submitUserInfo(String json) {
        if (view == null) {
            return false;
        }
        Bundle info = new Bundle();
        try {
            JSONObject form = new JSONObject(json);
            for (Iterator<String> keys = form.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are trimmed, so a blank field counts as empty; the first empty field is
                // named and nothing is sent.
                String value = form.optString(key).trim();
                if (TextUtils.isEmpty(value)) {
                    view.onUserInfoRefused(key);
                    return false;
                }
                info.putString(key, value);
            }
        } catch (Exception e) {
            view.onUserInfoRefused(null);
            return false;
        }
        // An empty object {} is refused too, so a filled form always has at least one field.
        if (info.isEmpty()) {
            view.onUserInfoRefused(null);
            return false;
        }
        view.onUserInfoFilled(info);
        return true;
    }

    @Override
    public void detach() {
        view = null;
    }
}
