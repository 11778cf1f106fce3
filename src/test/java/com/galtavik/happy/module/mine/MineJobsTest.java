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

/** The mine page's lists, as MineFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Uses login channel 1 with the given open id and jid, and blocks up to 20 s for the answer.
     * The returned info is also set as AppInfoManager's current user.
     */
    static VCProto.UserInfo login(String openId, String jid) {
        VCProto.UserInfo info = ApiProvider.requestLogin(RequestParams.create().put("openId", openId)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", jid))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(info);
        return info;
    }

    /**
     * Up to 200 rounds of idle plus a 50 ms sleep (about 10 s). The final assert fails if the
     * condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Scans the received messages in order, so the last one of the type wins; the result is null
     * if there is none.
     */
    static <T extends MessageNano> T lastSent(Class<T> type) throws Exception {
        T last = null;
        for (MessageNano request : ApiStandInServer.shared().received()) if (type.isInstance(request)) last = type.cast(request);
        return last;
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
            // The first row's text is empty until the server's answer is bound.
            waitFor(() -> activity.binding.firstItemView.getRightTextView().getText().length() > 0);
            VCProto.AccountServiceRequest sent = lastSent(VCProto.AccountServiceRequest.class);
            // The request asks about the user's own jid, with action 3.
            assertEquals(user.jid, sent.targetJid[0]);
            assertEquals(3, sent.action);
            // the rows stand as today, this week, this month, total
            TextView[] rows = {activity.binding.firstItemView.getRightTextView(), activity.binding.fourthItemView.getRightTextView(),
                    activity.binding.secondItemView.getRightTextView(), activity.binding.thirdItemView.getRightTextView()};
            for (int i = 0; i < 4; i++) {
                assertShown(rows[i]);
                assertEquals(shown[u][i], rows[i].getText().toString());
            }
            // Finished before the next user logs in, so the second round builds a fresh activity.
            activity.finish();
        }
    }
}
