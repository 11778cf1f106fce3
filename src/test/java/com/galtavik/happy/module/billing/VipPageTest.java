/*
 * Checks two VIP purchase surfaces against the billing setup: the MiBillingActivity page and
 * VipDialogFragment shown over a bare FragmentActivity. Each test waits with idleUntil until its
 * list has filled, reads the row texts and taps a plan. Each then expects the purchase flow's
 * dialog to appear and close, with no IABVerifyRequest reaching the server.
 */
package com.galtavik.happy.module.billing;

import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.vip.MiBillingActivity;
import com.galtavik.happy.module.billing.vip.VipDialogFragment;
import com.galtavik.happy.module.billing.vip.item.PriceView;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipPageTest {
    @Test
    public void vipPageListsTheActiveSubscriptionPlan() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        // start() records the intent it builds on the application. The page is then built from
        // that recorded intent, so the extras start() puts in are kept.
        MiBillingActivity.start(MiApp.getInstance(), "test");
        MiBillingActivity page = Robolectric.buildActivity(MiBillingActivity.class,
                shadowOf(MiApp.getInstance()).getNextStartedActivity()).setup().get();
        final RecyclerView list = page.findViewById(R.id.recycler_view);
        // the header, the one subscription plan, and the notice row
        assertTrue(BillingTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2));
        // Item 0 is the header, so index 1 is the plan.
        assertEquals("vip_1m", page.adapter.items.get(1).sku.getProductId());
        assertTrue(list.getChildAt(1) instanceof PriceView);
        List<String> texts = new ArrayList<>();
        BillingTestSupport.texts(list.getChildAt(1), texts);
        assertTrue(texts.toString(), texts.contains("$9.99"));
        // subscribing to the selected plan: the store answers unpaid, nothing is verified
        tap(((ViewGroup) list.getChildAt(1)).getChildAt(0));
        // Met only once a dialog has been created and then closed.
        assertTrue(BillingTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing()));
        // Null means no verify request reached the server after the unpaid answer.
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
    }

    @Test
    public void vipDialogListsThePlanAndTheSecondCoinPack() throws Exception {
        BillingTestSupport support = new BillingTestSupport();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as a chat opens it for a user who isn't VIP
        VipDialogFragment.newInstance("chatroom_dialog_vip", "").show(host.getSupportFragmentManager(), VipDialogFragment.class.getName());
        // One-element arrays let the predicate hand its results to the code that follows, since a
        // lambda can only capture effectively final locals.
        RecyclerView[] plans = new RecyclerView[1];
        VipDialogFragment[] dialog = new VipDialogFragment[1];
        assertTrue(BillingTestSupport.idleUntil(() -> {
            // Looked up again on each poll, because the fragment and its dialog come into being
            // only after show() has returned.
            dialog[0] = (VipDialogFragment) host.getSupportFragmentManager().findFragmentByTag(VipDialogFragment.class.getName());
            plans[0] = dialog[0] == null || dialog[0].getDialog() == null ? null : dialog[0].getDialog().findViewById(R.id.vj);
            // Two children are expected: the plan and a coin pack.
            return plans[0] != null && plans[0].getChildCount() == 2;
        }));
        List<String> texts = new ArrayList<>();
        BillingTestSupport.texts(plans[0], texts);
        // $9.99 is the plan; 500 coins at $4.99 is the pack.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("$9.99", "500", "$4.99")));
        // the plan is tapped: the purchase flow's loading dialog comes and goes, the store answers unpaid,
        // nothing is verified and the VIP dialog stays
        tap(plans[0].getChildAt(0));
        // The latest dialog must differ from the VIP dialog, so the wait is for the purchase
        // flow's own dialog to close, not the VIP one.
        assertTrue(BillingTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog[0].getDialog()
                && !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(support.lastReceived(VCProto.IABVerifyRequest.class));
        // The VIP dialog's list is still shown after the purchase flow ends.
        assertTrue(plans[0].isShown());
    }
}
