/*
 * Runs the app's XMPP client, reached through the shared XMPPManager.shared() singleton, against a
 * live local server. Each test logs a fresh user in through loginThroughApp, then acts on the
 * connection from outside: by closing its socket, or through peer, a separate Smack connection
 * from ChatServer. waitFor is how the tests wait, idling the Robolectric main looper between
 * checks so that work the app posts there runs. tearDown closes peer and logs the app out, so each
 * test starts from a logged-out singleton.
 */
package co.weldania.xmpp;

import com.galtavik.happy.ChatServer;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.dialog.MiConnectConflictActivity;

import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The XMPP jobs against the prosody that .ci/run starts on localhost (users made here by
 * in-band registration): login, reconnection after the connection drops, the conflict screen on a
 * second login, and a call offer. (A message received into the DAO: ChatJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class XMPPJobsTest {

    /**
     * Set only by tests that open a second connection; otherwise null, which tearDown checks
     * before disconnecting.
     */
    private XMPPTCPConnection peer;

    /** Logs a new user in the way the app's login flow does, through ApiHelper.loginXMPP. */
    private static String loginThroughApp() throws Exception {
        String user = ChatServer.newUser();
        // The password is the one ChatServer.newUser registers every user with.
        ApiHelper.loginXMPP(null, user + "@localhost", "secret", null);
        // the connection of this user: an earlier test may have left another one logged in
        waitFor(() -> XMPPManager.shared().isConnectedAndAuthenticated()
                && XMPPManager.shared().getConnection().getUser().getLocalpart().toString().equals(user));
        // Returns the bare local name; callers append "@localhost" where they need a JID.
        return user;
    }

    /**
     * Checks up to 300 times, about 30 seconds with the 100 ms sleeps, then asserts the condition
     * once more, so a timeout fails the test instead of returning quietly.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.lang.Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    @After
    public void tearDown() {
        if (peer != null) {
            peer.disconnect();
        }
        XMPPManager.shared().logout();
    }

    @Test
    public void reconnectsAfterTheConnectionDrops() throws Exception {
        loginThroughApp();
        // Reads Smack's private socket field so the raw socket can be closed, dropping the
        // connection without the app's own logout or disconnect being called.
        java.lang.reflect.Field socket = XMPPTCPConnection.class.getDeclaredField("socket");
        socket.setAccessible(true);
        ((Socket) socket.get(XMPPManager.shared().getConnection())).close();
        // Waiting for the drop first keeps the next wait from passing on a connection that has not
        // yet noticed it.
        waitFor(() -> !XMPPManager.shared().isConnectedAndAuthenticated());
        waitFor(() -> XMPPManager.shared().isConnectedAndAuthenticated());
    }

    @Test
    public void secondLoginOfTheSameUserShowsConflictScreen() throws Exception {
        String user = loginThroughApp();
        // Logs in as the same user on the app's own resource, so the server sees a second session
        // for one full JID.
        peer = ChatServer.open(user, XMPPManager.shared().resource);
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && MiConnectConflictActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The pause gives the app time to reconnect; the assertion checks that it stays
        // disconnected after the conflict.
        java.lang.Thread.sleep(3000);
        assertTrue(!XMPPManager.shared().isConnectedAndAuthenticated());
    }

    @Test
    public void callOfferFromAnotherUserReachesCallManager() throws Exception {
        String me = loginThroughApp() + "@localhost";
        String other = ChatServer.newUser();
        peer = ChatServer.open(other, XMPPManager.shared().resource);
        peer.registerIQRequestHandler(new AbstractIqRequestHandler(BaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE,
                IQ.Type.get, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iq) {
                return ((BaseRtcInfo) iq).createResult();
            }
        });
        Call call = new Call(other + "@localhost", me, Call.CallType.P2P, Call.CallStreams.VIDEO, "test");
        call.setSid("sid-" + other);
        BaseRtcInfo offer = new BaseRtcInfo(call, "SessionRequest");
        offer.setType(IQ.Type.set);
        // nextResultOrThrow fails the test if the app answers with an error or not at all.
        IQ reply = peer.createStanzaCollectorAndSend(offer).nextResultOrThrow();
        assertEquals(call.getSid(), ((BaseRtcInfo) reply).getSid());
        Call ringing = XMPPCallManager.shared().getCallById(call.getSid());
        assertNotNull(ringing);
        assertEquals(Call.CallRole.P2P_CALLEE, ringing.getCallRole());
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                XMPPCallManager.ACTION_CALL_IN.equals(i.getAction()) && call.getSid().equals(i.getStringExtra(XMPPCallManager.EXTRA_CALL_SID))));
        // the caller gives up: the call ends, so that it keeps no later call waiting
        BaseRtcInfo cancel = new BaseRtcInfo(call, "CallCancel");
        cancel.setType(IQ.Type.set);
        peer.createStanzaCollectorAndSend(cancel).nextResultOrThrow();
        // Waits for the cancel to end the call the manager registered.
        waitFor(ringing::isCallEnded);
    }
}
