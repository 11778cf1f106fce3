/*
 * Drives the app with Robolectric against servers on the machine. ApiProvider.requestLogin creates
 * an account, and the test types its id and password into the login dialog. It then relaunches
 * through the splash screen and builds the home activity and MiQCWaitingService by hand from the
 * intents the shadow application captured. After starting a match, a second XMPP connection sends
 * its own match request and records each RTC IQ it gets. The fields are shared with tearDown,
 * which closes whatever the test got as far as opening.
 */
package com.galtavik.happy.random;

import com.galtavik.happy.ChatServer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.iq.MatchExIQ;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;

import com.galtavik.happy.ShownControls;
import com.galtavik.happy.databinding.AbstractEditBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.login.AccountLoginDialog;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.galtavik.happy.prefs.ConfigPreferences;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Random match: a random-match user (role 101) signs in on the login screen and, from the launcher,
 * reaches the quick-chat home; the user starts matching, the match service of .ci/run's
 * prosody pairs them with an anchor who asks for a match too, and the user, who waited longer,
 * calls the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchTest {
    /**
     * The second party's XMPP connection. It stays null if the test fails before opening it, which
     * is why tearDown checks it.
     */
    private XMPPTCPConnection anchor;
    /**
     * waitFor's failure message reads received from this, so it must be started before any waitFor
     * runs.
     */
    private MatchServiceStandIn service;
    /** Closed after the test, as leaving it does: a call's late error would otherwise reach its screen. */
    private ActivityController<MiQcHomeActivity> controller;
    /**
     * Smack's async handler adds to this list on its own thread while the test thread polls it, so
     * it needs a list that is safe for concurrent reads and writes.
     */
    private final List<String> anchorGot = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 150 rounds. Each round advances the paused main looper by 100 ms and sleeps 100
     * ms of real time for the network threads, about 15 s in all. The final call is asserted, so a
     * condition that turns true on the last round still passes.
     */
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
        // Logs out the shared XMPPManager, which the app signed in through, as the user's JID and
        // resource come from it.
        XMPPManager.shared().logout();
    }

    /** The next screen the app starts, waited for. */
    private static Intent nextStarted() throws Exception {
        // Each round runs pending main-looper tasks, then pops the next started activity, for up
        // to 300 rounds of 50 ms. Popping consumes the intent, so each call returns a different
        // one.
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void randomMatchUserSignsInReachesMatchingFromTheLauncherAndCallsTheMatch() throws Exception {
        // The API server must run before requestLogin below, which goes to it.
        ApiStandInServer.start();
        service = MatchServiceStandIn.start("localhost");
        // a random-match account (role 101 at the API stand-in) made earlier: its id and password are what the user types
        String name = "random" + UUID.randomUUID().toString().substring(0, 8);
        // blockingFirst waits for the first response, and the timeout fails it after 20 s.
        VCProto.UserInfo account = ApiProvider.requestLogin(RequestParams.create().put("openId", "fb-" + name)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", name))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class, new Intent().putExtra("source", "test")).setup().get();
        ShownControls.tap(login.binding.timeText);
        // getBinding reads the binding already attached to the dialog's root view and inflates
        // nothing. The tap above must have shown the dialog, or the lookup by tag finds nothing.
        AbstractEditBinding form = DataBindingUtil.getBinding(((AccountLoginDialog) login.getSupportFragmentManager()
                .findFragmentByTag("AccountLoginDialog")).getView());
        form.inputOne.setText(account.id);
        form.inputTwo.setText(account.passwd);
        // The test expects tapping hintText to submit the form.
        ShownControls.tap(form.hintText);
        assertEquals(MiQcHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(101, AppInfoManager.getInstance().getRole());
        // The bare JID. The match entry is checked with the resource appended, and the session
        // request without it.
        String me = name + "@localhost";

        // later, from the launcher (an earlier start of this version already ran)
        ConfigPreferences.getInstance().putBoolean("new_version_login", true);
        Robolectric.buildActivity(MiSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The login's intent was already popped above, so this one is the splash screen's.
        Intent next = nextStarted();
        assertEquals(MiQcHomeActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the app's own start (its update check)
        // Kept in the field so tearDown can close the screen.
        MiQcHomeActivity home = (controller = Robolectric.buildActivity(MiQcHomeActivity.class, next).setup()).get();
        // Robolectric does not run started services itself, so the one the home screen started is
        // created here. The clear above makes it the next started service.
        Robolectric.buildService(MiQCWaitingService.class, shadowOf(home.getApplication()).getNextStartedService()).create();
        RandomChatFragment screen = null;
        // Keeps the last RandomChatFragment found; if there is none, screen stays null and the
        // next line fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RandomChatFragment) {
                screen = (RandomChatFragment) f;
            }
        }
        // The test taps a37 to start matching; its parent is the view whose visibility tracks
        // matching.
        View start = screen.getView().findViewById(R.id.a37);
        View matching = (View) start.getParent();
        com.galtavik.happy.ShownControls.tap(start);
        waitFor(() -> service.received.contains("match:" + me + "/" + XMPPManager.shared().resource));
        assertEquals(View.VISIBLE, matching.getVisibility());
        assertShown(matching.findViewById(R.id.q4)); // matching: the button that stops it shows

        anchor = ChatServer.open(ChatServer.newUser(), XMPPManager.shared().resource);
        // Handles set IQs of BaseRtcInfo, records each as "action from caller" and answers with a
        // result IQ.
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
        // Sent without waiting for a reply: the test only waits for the call that follows the
        // pairing.
        anchor.sendStanza(ask);

        // matched: the waiting view gives way to the matched user and the call is offered
        waitFor(() -> anchorGot.contains("SessionRequest from " + me));
        // The session request proves the call went out; the parent of a37 must then be gone.
        assertEquals(View.GONE, matching.getVisibility());
    }
}
