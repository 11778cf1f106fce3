package com.galtavik.happy.module.billing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.vip.MiBillingActivity;
import com.galtavik.happy.module.billing.vip.item.PriceView;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipPageTest {
    @Test
    public void vipPageListsTheActiveSubscriptionPlan() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        MiBillingActivity.start(MiApp.getInstance(), "test");
        MiBillingActivity page = Robolectric.buildActivity(MiBillingActivity.class,
                shadowOf(MiApp.getInstance()).getNextStartedActivity()).setup().get();
        final RecyclerView list = page.findViewById(R.id.recycler_view);
        // the header, the one subscription plan, and the notice row
        assertTrue(BillingTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals("vip_1m", page.adapter.items.get(1).sku.getProductId());
        assertTrue(list.getChildAt(1) instanceof PriceView);
        // subscribing to the selected plan: the store answers unpaid, nothing is verified
        BillingTestSupport.assertShown(((ViewGroup) list.getChildAt(1)).getChildAt(0));
        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        assertTrue(BillingTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
    }
}
