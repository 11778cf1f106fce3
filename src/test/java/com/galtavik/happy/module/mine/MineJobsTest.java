package com.galtavik.happy.module.mine;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine page's lists and the user detail page, as MineFragment and the lists open them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static VCProto.UserInfo login(String openId, String jid) {
        VCProto.UserInfo info = ApiProvider.requestLogin(RequestParams.create().put("openId", openId)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", jid))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(info);
        return info;
    }

    /** The fan buys 100 coins (paid by this test) and sends the anchor a 10-coin gift. */
    static void fanGives(String fanOpenId, String anchorJid) throws Exception {
        VCProto.MainInfoResponse catalog = ApiStandInServer.shared().catalog();
        VCProto.IabSku[] skus = catalog.iabSkus;
        VCProto.PropCategory[] props = catalog.propCategories;
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "mine-coins";
        sku.counts = 100;
        VCProto.PropCategory category = new VCProto.PropCategory();
        category.vpbProps = new VCProto.VPBProp[]{new VCProto.VPBProp()};
        category.vpbProps[0].id = "mine-rose";
        category.vpbProps[0].gemsPrice = 10;
        catalog.iabSkus = new VCProto.IabSku[]{sku};
        catalog.propCategories = new VCProto.PropCategory[]{category};
        try {
            login(fanOpenId, "");
            ApiStandInServer.shared().pay(fanOpenId);
            ApiProvider.requestIabVerify(RequestParams.create().put("sku", "mine-coins").put("purchaseToken", fanOpenId))
                    .timeout(20, TimeUnit.SECONDS).blockingFirst();
            assertEquals(1, ApiProvider.requestVpbDeal(RequestParams.create().put("id", "mine-rose")
                    .put("targetJid", anchorJid)).timeout(20, TimeUnit.SECONDS).blockingFirst().status);
        } finally {
            catalog.iabSkus = skus;
            catalog.propCategories = props;
        }
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends MessageNano> T lastSent(Class<T> type) throws Exception {
        T last = null;
        for (MessageNano request : ApiStandInServer.shared().received()) if (type.isInstance(request)) last = type.cast(request);
        return last;
    }

    @Test
    public void userDetailOfAnAnchorShowsItsCharms() throws Exception {
        VCProto.UserInfo anchor = login("fb-anchor-detail", "anchor_detail");
        fanGives("fb-fan-detail", anchor.jid);
        login("fb-viewer-detail", "");
        Intent intent = new Intent().putExtra("jid", anchor.jid).putExtra("source", "top_fans");
        MiUserDetailActivity activity = Robolectric.buildActivity(MiUserDetailActivity.class, intent).setup().get();
        TextView charms = ((AnchorDetailFragment) activity.currentFragment).binding.textViewEducation;
        waitFor(() -> charms.getText().length() > 0);
        assertEquals("10", charms.getText().toString());
    }

    @Test
    public void chatTimeShowsTheUsersStoredTimes() throws Exception {
        // two users, each with the minutes the server holds for them: today, this week, this month, in all
        int[][] times = {{25, 130, 600, 1500}, {7, 45, 90, 3000}};
        String[][] shown = {{"25m", "2.2h", "10.0h", "25.0h"}, {"7m", "45m", "1.5h", "50.0h"}};
        for (int u = 0; u < 2; u++) {
            VCProto.UserInfo user = login("fb-chat-time-" + u, "");
            ApiStandInServer.shared().setChatTimes(user.jid, times[u][0], times[u][1], times[u][2], times[u][3]);
            MiChatTimeActivity activity = Robolectric.buildActivity(MiChatTimeActivity.class,
                    new Intent().putExtra("jid", user.jid)).setup().get();
            waitFor(() -> activity.binding.firstItemView.getRightTextView().getText().length() > 0);
            VCProto.AccountServiceRequest sent = lastSent(VCProto.AccountServiceRequest.class);
            assertEquals(user.jid, sent.targetJid[0]);
            assertEquals(3, sent.action);
            // the rows stand as today, this week, this month, total
            TextView[] rows = {activity.binding.firstItemView.getRightTextView(), activity.binding.fourthItemView.getRightTextView(),
                    activity.binding.secondItemView.getRightTextView(), activity.binding.thirdItemView.getRightTextView()};
            for (int i = 0; i < 4; i++) {
                assertShown(rows[i]);
                assertEquals(shown[u][i], rows[i].getText().toString());
            }
            activity.finish();
        }
    }
}
