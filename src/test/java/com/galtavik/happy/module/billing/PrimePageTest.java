/*
 * Checks the prime page opened from the "me" source against the billing setup that
 * BillingTestSupport provides. The test waits with idleUntil for the offered pack and the gem
 * progress to show, then taps the offer and expects the purchase flow to end without a verify
 * request reaching the server. price() reads the binding of the first row of listLayout, and the
 * waits re-read it on each poll because that row is added after setup returns.
 */
package com.galtavik.happy.module.billing;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.PrimeActivityBottomBinding;
import com.galtavik.happy.databinding.StatusBaseBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.prime.PrimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrimePageTest {
    @Test
    public void primePageOffersTheFirstPackThatReachesTheThresholdAndStaysUnpaid() throws Exception {
        // Created before the activity is built, so the later lastReceived check can see every
        // request the page sends.
        BillingTestSupport support = new BillingTestSupport();
        Intent intent = new Intent(MiApp.getInstance(), PrimeActivity.class)
                .putExtra("source", "me").putExtra("root", "mine");
        PrimeActivity page = Robolectric.buildActivity(PrimeActivity.class, intent).setup().get();
        // 0 of the 300 gems bought: the 100-coin pack falls short, so the 500-coin pack is offered
        assertTrue(BillingTestSupport.idleUntil(() -> price(page) != null && "500".equals(price(page).countText.getText().toString())));
        assertEquals("$4.99", price(page).priceText.getText().toString());
        // The progress row is the first child of container; "0/300" reads as 0 gems bought out of
        // a 300 threshold, which is why the smaller pack is passed over.
        StatusBaseBinding progress = DataBindingUtil.getBinding(page.binding.container.getChildAt(0));
        assertEquals("0/300", progress.footerText.getText().toString());
        tap(page.binding.listLayout);
        // the purchase flow's loading dialog comes and goes: the store answers unpaid
        assertTrue(BillingTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing()));
        // Null means no IABVerifyRequest reached the server, so an unpaid store answer must not
        // lead to a verification.
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
    }

    /**
     * Returns the binding of the first row in listLayout. The waits above test it for null before
     * they read its texts, because the row can be missing until the pack list has loaded.
     */
    private static PrimeActivityBottomBinding price(PrimeActivity page) {
        return DataBindingUtil.getBinding(page.binding.listLayout.getChildAt(0));
    }
}
