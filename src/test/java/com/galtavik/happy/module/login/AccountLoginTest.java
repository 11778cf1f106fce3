/*
 * Checks the account-and-password login and the guest login on MiLoginActivity, and the error
 * shown when a password is refused. Requests go to ApiStandInServer. Each test drives the screen
 * through its bound views, then polls the main looper until the expected result appears. That
 * result is the next started activity, a toast, or a request recorded by the server. The two
 * successful logins also check the chat connection's user and then log out of XMPPManager.
 */
package com.galtavik.happy.module.login;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.text.InputType;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.databinding.AbstractEditBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.google.protobuf.nano.MessageNano;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /** Opens the account dialog on the login screen, types account and password and taps log in. */
    private static MiLoginActivity typeAndLogIn(String account, String password) {
        MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class,
                new Intent().putExtra("source", "test")).setup().get();
        tap(activity.binding.timeText);
        // The dialog is looked up by the tag it is shown under after tapping timeText; its view
        // carries an AbstractEditBinding, which getBinding returns.
        AccountLoginDialog dialog = (AccountLoginDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("AccountLoginDialog");
        AbstractEditBinding form = DataBindingUtil.getBinding(dialog.getView());
        form.inputOne.setText(account);
        form.inputTwo.setText(password);
        assertShown(form.inputOne);
        assertShown(form.inputTwo);
        // the eye icon shows the password, still in a text field
        tap(form.iconTwo);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, form.inputTwo.getInputType());
        // Tapping hintText submits the form; the caller then polls for the outcome, because the
        // login finishes later on the main looper.
        tap(form.hintText);
        return activity;
    }

    @Test
    public void accountAndPasswordLogInToChatAndOpenHome() throws Exception {
        ApiStandInServer.start();
        // an account made earlier on another device: its id and password are what the user types
        String jid = "pw" + UUID.randomUUID().toString().substring(0, 8);
        // Registers the account through the channel-1 login with a made-up openId, waiting at most
        // 20 s for the first answer; the returned id and passwd become the typed credentials.
        VCProto.UserInfo account = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-" + jid)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", jid))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        typeAndLogIn(account.id, account.passwd);

        assertHomeOpens();
        // The bare jid of the chat connection proves the chat sign-in used the registered jid on
        // the localhost domain.
        assertEquals(jid + "@localhost", XMPPManager.shared().getConnection().getUser().asBareJid().toString());
        XMPPManager.shared().logout();
    }

    private static void assertHomeOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        // Up to 300 passes of about 50 ms each, so roughly 15 s; each pass runs queued main-looper
        // work before asking for the next started activity.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestButtonLogsInAsVisitorAndOpensHome() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        AppInfoManager.getInstance().logout(); // an earlier test in this JVM may have left a user logged in
        MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class,
                new Intent().putExtra("source", "test")).setup().get();
        // Requests recorded before the tap are skipped, so only the login sent by this tap is
        // examined.
        int since = server.received().size();
        tap(activity.binding.overlayLayout);

        assertHomeOpens();
        VCProto.LoginRequest sent = null;
        // When several LoginRequests arrive after the tap, the last one wins.
        for (MessageNano request : server.received().subList(since, server.received().size())) {
            if (request instanceof VCProto.LoginRequest) sent = (VCProto.LoginRequest) request;
        }
        assertEquals(4, sent.channel); // the visitor's channel
        String jid = AppInfoManager.getInstance().getUserInfo().jid;
        assertTrue(jid, jid.startsWith("guest")); // a new visitor account, signed in to chat
        assertEquals(jid + "@localhost", XMPPManager.shared().getConnection().getUser().asBareJid().toString());
        XMPPManager.shared().logout();
    }

    @Test
    public void rejectedPasswordShowsTheLoginError() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        // Set before typeAndLogIn builds the activity, so the API base address is the shared
        // server's URL when the login request is made.
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        MiLoginActivity activity = typeAndLogIn("10001", "not-the-password");

        // The expected toast text comes from the app's resources, so the check does not depend on
        // its wording.
        String expected = activity.getString(R.string.pn);
        // Polls up to 200 times at about 50 ms, roughly 10 s, stopping as soon as the latest toast
        // matches.
        for (int i = 0; i < 200 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        VCProto.UserPwdLoginRequest sent = null;
        // Scans every recorded request and keeps the last UserPwdLoginRequest, then checks it
        // carried exactly the typed uid and password.
        for (MessageNano request : server.received()) {
            if (request instanceof VCProto.UserPwdLoginRequest) sent = (VCProto.UserPwdLoginRequest) request;
        }
        assertEquals("10001", sent.uid);
        assertEquals("not-the-password", sent.passwd);
    }
}
