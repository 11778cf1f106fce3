/*
 * Tests two pages that show server content in a WebView, each after BillingTestSupport has logged
 * a user in. The payment history page loads its target URL with the user's game token appended.
 * The payer info page loads its form with a token as well; through its JavaScript interface it
 * refuses a submission with a blank field and, once every field is filled, finishes with the
 * entered values as its result.
 */
package com.galtavik.happy.module.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;
import com.galtavik.happy.module.paymenthistory.PaymentHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payerinfo.UserInfoInteractive;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentPagesTest {
    @Test
    public void paymentHistoryOpensThePageWithTheUsersTokenFromTheServer() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        Intent intent = new Intent(MiApp.getInstance(), PaymentHistoryActivity.class)
                .putExtra("target_url", "http://127.0.0.1/history");
        PaymentHistoryActivity page = Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup().get();
        // The token request is asynchronous, so the URL is loaded only after the answer; this
        // waits up to ten seconds for it.
        assertTrue(BillingTestSupport.idleUntil(() -> shadowOf(page.binding.webView).getLastLoadedUrl() != null));
        // Asks the server for a token again; the assertion below needs it to return the same token
        // the page was given.
        String token = ApiProvider.requestGameToken(null).timeout(20, TimeUnit.SECONDS).blockingFirst().gameToken;
        assertEquals("http://127.0.0.1/history?token=" + token, shadowOf(page.binding.webView).getLastLoadedUrl());
        // The page asked for the token itself, after the setup's mark.
        assertTrue(support.lastReceived(VCProto.GameTokenRequest.class) != null);
        // The loading layout is still visible once the URL has been loaded.
        assertEquals(View.VISIBLE, page.binding.loadingLayout.getRoot().getVisibility());
    }

    @Test
    public void payerInfoFormRefusesAnEmptyFieldAndSendsWhatWasFilled() throws Exception {
        // Built only for its login; the instance is not kept.
        new BillingTestSupport();
        Bundle payload = new Bundle();
        payload.putString("user_info_url", "http://127.0.0.1/payer");
        Intent intent = new Intent(MiApp.getInstance(), FillUserInfoActivity.class)
                .putExtra("payload", payload).putExtra("sku", "coins_100");
        FillUserInfoActivity page = Robolectric.buildActivity(FillUserInfoActivity.class, intent).setup().get();
        assertTrue(BillingTestSupport.idleUntil(() -> shadowOf(page.binding.webView).getLastLoadedUrl() != null));
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().startsWith("http://127.0.0.1/payer?token="));
        // The page registers the form's JavaScript interface under "userInfoInteractive", and this
        // fetches it from that map.
        UserInfoInteractive form = (UserInfoInteractive) page.jsInterfaces.get("userInfoInteractive");

        // A whitespace-only email counts as empty: submitUserInfo returns false and filled stays
        // false.
        assertFalse(form.submitUserInfo("{\"name\":\"Ann Lee\",\"email\":\" \"}"));
        assertFalse(page.viewModel.filled);
        assertTrue(form.submitUserInfo("{\"name\":\"Ann Lee\",\"email\":\"ann@example.com\"}"));
        // Once a submission is accepted, back finishes the page with RESULT_OK and the values
        // under "user_info".
        form.back();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Bundle sent = shadowOf(page).getResultIntent().getBundleExtra("user_info");
        assertEquals("Ann Lee", sent.getString("name"));
        assertEquals("ann@example.com", sent.getString("email"));
    }
}
