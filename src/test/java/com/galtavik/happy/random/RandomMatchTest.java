package com.galtavik.happy.random;

import com.galtavik.happy.ChatServer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import co.weldania.core.ApiServices;
import co.weldania.core.types.AccountDetails;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.iq.MatchExIQ;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.random.standin.MatchServiceStandIn;
import com.hoogo.hoogo.R;

import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Random match from the quick-chat home: the user starts matching, the match service of .ci/run's
 * prosody pairs them with an anchor who asks for a match too, and the user, who waited longer,
 * calls the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {
    private XMPPTCPConnection anchor;
    private MatchServiceStandIn service;
    /** Closed after the test, as leaving it does: a call's late error would otherwise reach its screen. */
    private ActivityController<MiQcHomeActivity> controller;
    private final List<String> anchorGot = new CopyOnWriteArrayList<>();

    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("service got " + service.received + ", anchor got " + anchorGot, condition.call());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (anchor != null) {
            anchor.disconnect();
        }
        if (service != null) {
            service.stop();
        }
        XMPPManager.shared().logout();
    }

    @Test
    public void waitingUserIsMatchedWithAnAnchorAndCallsThem() throws Exception {
        System.setProperty(CCApi.BASE_URI_PROPERTY, ApiStandInServer.shared().baseUrl());
        service = MatchServiceStandIn.start("localhost");
        String name = ChatServer.newUser();
        AccountDetails details = new AccountDetails();
        details.username = name;
        details.password = "secret";
        details.domain = "localhost";
        assertTrue(ApiServices.getAuthService().authenticate(details).blockingAwait(20, TimeUnit.SECONDS));
        String me = name + "@localhost";
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.jid = me;
        AppInfoManager.getInstance().setUserInfo(info);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearStartedServices(); // the app's own start (its update check)
        MiQcHomeActivity home = (controller = Robolectric.buildActivity(MiQcHomeActivity.class).setup()).get();
        Robolectric.buildService(MiQCWaitingService.class, shadowOf(home.getApplication()).getNextStartedService()).create();
        RandomChatFragment screen = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RandomChatFragment) {
                screen = (RandomChatFragment) f;
            }
        }
        View start = screen.getView().findViewById(R.id.a37);
        View matching = (View) start.getParent();
        com.galtavik.happy.ShownControls.tap(start);
        waitFor(() -> service.received.contains("match:" + me + "/" + XMPPManager.shared().resource));
        assertEquals(View.VISIBLE, matching.getVisibility());
        assertShown(matching.findViewById(R.id.q4)); // matching: the button that stops it shows

        anchor = ChatServer.open(ChatServer.newUser(), XMPPManager.shared().resource);
        anchor.registerIQRequestHandler(new AbstractIqRequestHandler(BaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE,
                IQ.Type.set, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iq) {
                anchorGot.add(((BaseRtcInfo) iq).getAction() + " from " + ((BaseRtcInfo) iq).getCaller());
                return ((BaseRtcInfo) iq).createResult();
            }
        });
        MatchExIQ ask = new MatchExIQ("female", "US", null, "both", "", null, 100, 100, 100, 0, 0, 100, "false", 4, 0, "t");
        ask.setTo("match.localhost");
        anchor.sendStanza(ask);

        // matched: the waiting view gives way to the matched user and the call is offered
        waitFor(() -> anchorGot.contains("SessionRequest from " + me));
        assertEquals(View.GONE, matching.getVisibility());
    }
}
