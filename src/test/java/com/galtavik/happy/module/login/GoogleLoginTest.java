package com.galtavik.happy.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.googlesignin.GoogleSignInHelper;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleLoginTest {

    @After
    public void logOut() {
        XMPPManager.shared().logout();
    }

    @Test
    public void googleAccountIsSentToTheLoginRequest() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        AppInfoManager.getInstance().logout(); // a user an earlier test left would be bound to this sign-in
        MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class,
                new Intent().putExtra("source", "test")).setup().get();
        tap(activity.binding.bottomLayout);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignInHelper.REQUEST_CODE, signIn.requestCode);
        // An intent started for a result lands in both of the shadow's queues. Popping it from the
        // plain queue here means the poll below finds only intents started after it, such as the
        // home one.
        assertEquals(signIn.intent, shadowOf(activity).getNextStartedActivity());

        // Google's answer, as its sign-in screen hands it back
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-4242\",\"tokenId\":\"g-token\","
                + "\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[\"profile\"]}");
        Intent answer = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Messages the shared server already holds from earlier tests are skipped: only entries
        // from index since onward are searched.
        int since = server.received().size();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, answer);

        // the stand-in made the new user's chat account, so the flow goes on to home
        VCProto.LoginRequest sent = null;
        Intent home = null;
        // Runs up to 300 rounds with a 50 ms sleep each (about 15 s), and stops once both the
        // request and the home intent are seen. If home never comes, the last assert fails with a
        // NullPointerException.
        for (int i = 0; i < 300 && (sent == null || home == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (home == null) home = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
            java.util.List<MessageNano> all = server.received();
            for (MessageNano request : all.subList(since, all.size())) {
                // If several LoginRequests arrive in the range, the last one wins.
                if (request instanceof VCProto.LoginRequest) sent = (VCProto.LoginRequest) request;
            }
        }
        assertNotNull(sent);
        // Channel 2 is expected, with the id and tokenId from the account JSON above.
        assertEquals(2, sent.channel);
        assertEquals("g-4242", sent.openId);
        assertEquals("g-token", sent.token);
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
