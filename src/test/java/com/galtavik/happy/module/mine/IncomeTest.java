package com.galtavik.happy.module.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.google.protobuf.nano.MessageNano;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void incomeShowsTheGiftsTheUserReceived() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-income-1")
                .put("loginToken", "token").put("loginChannel", 1)).timeout(20, TimeUnit.SECONDS).blockingFirst();
        // two fans send the user a 10-coin gift each
        MineJobsTest.fanGives("fb-income-fan-1", login.userInfo.jid);
        MineJobsTest.fanGives("fb-income-fan-2", login.userInfo.jid);
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        int since = server.received().size();

        // as the mine page opens it
        MiIncomeActivity income = Robolectric.buildActivity(MiIncomeActivity.class,
                new Intent().putExtra("jid", AppInfoManager.getUserJid())).setup().get();
        VCProto.AccountServiceRequest sent = null;
        for (int i = 0; i < 200 && (sent == null || income.binding.leftText.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            java.util.List<MessageNano> all = server.received();
            for (MessageNano request : all.subList(since, all.size())) {
                if (request instanceof VCProto.AccountServiceRequest) sent = (VCProto.AccountServiceRequest) request;
            }
        }
        assertNotNull(sent);
        assertArrayEquals(new String[]{login.userInfo.jid}, sent.targetJid);
        // today, this week, this month and in all: both gifts, each row under its label
        TextView[] rows = {income.binding.titleText, income.binding.rightText, income.binding.subtitleText, income.binding.leftText};
        int[] labels = {R.string.period_today, R.string.period_this_week, R.string.period_this_month, R.string.period_total};
        for (int i = 0; i < 4; i++) {
            assertShown(rows[i]);
            assertEquals("20", rows[i].getText().toString());
            TextView label = (TextView) ((ViewGroup) rows[i].getParent()).getChildAt(0);
            assertShown(label);
            assertEquals(income.getString(labels[i]), label.getText().toString());
        }
    }
}
