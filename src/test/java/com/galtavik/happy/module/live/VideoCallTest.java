package com.galtavik.happy.module.live;

import com.galtavik.happy.ChatServer;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.ApiServices;
import co.weldania.core.types.AccountDetails;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ConfirmDialogBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.hoogo.hoogo.R;

import android.databinding.DataBindingUtil;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calling an anchor: the anchor is a second XMPP user on the prosody of .ci/run that accepts the
 * session and answers the offer; the user hangs up on the call screen and the call's end follows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private XMPPTCPConnection anchor;
    private String anchorJid;
    private ActivityController<MiLiveActivity> controller;
    private final List<String> anchorGot = new CopyOnWriteArrayList<>();

    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("anchor got " + anchorGot, condition.call());
    }

    /** The anchor's side of the signalling: accepts the session and answers the offer. */
    private void answerAsAnchor(String me) {
        anchor.registerIQRequestHandler(new AbstractIqRequestHandler(BaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE,
                IQ.Type.set, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iq) {
                BaseRtcInfo info = (BaseRtcInfo) iq;
                anchorGot.add(info.getAction() + (info.getmRtcMsg() == null ? "" : ":" + info.getmRtcMsg()));
                Call call = new Call(me, anchor.getUser().asBareJid().toString(), Call.CallType.P2P, Call.CallStreams.VIDEO, "t");
                call.setSid(info.getSid());
                call.setCallRole(Call.CallRole.P2P_CALLEE);
                BaseRtcInfo reply = null;
                if ("SessionRequest".equals(info.getAction())) {
                    reply = new BaseRtcInfo(call, "CallAccept");
                } else if ("WebRTCContent".equals(info.getAction()) && info.getmRtcMsg().contains("offer")) {
                    reply = new BaseRtcInfo(call, "WebRTCContent");
                    reply.setmRtcMsg("{\"type\":\"answer\"}");
                    reply.setmRtcMsgNo(1);
                }
                if (reply != null) {
                    reply.setType(IQ.Type.set);
                    BaseRtcInfo send = reply;
                    new Thread(() -> {
                        try {
                            Thread.sleep(300);
                            anchor.sendStanza(send);
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
                return info.createResult();
            }
        });
    }

    private static ConfirmDialogBinding confirmOf(View view) {
        if (DataBindingUtil.getBinding(view) instanceof ConfirmDialogBinding) {
            return DataBindingUtil.getBinding(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ConfirmDialogBinding found = confirmOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The control a user taps is on screen with a size. */
    private static void assertShown(View view) {
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy(); // as leaving it does: a call's late error would reach it
        }
        if (anchor != null) {
            anchor.disconnect();
        }
        XMPPManager.shared().logout();
    }

    /** Logs a new user in over XMPP with the given coins, brings up the anchor and opens the call screen. */
    private VideoChatFragment2 callAnchor(long gems) throws Exception {
        System.setProperty(CCApi.BASE_URI_PROPERTY, ApiStandInServer.shared().baseUrl());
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
        shadowOf(Looper.getMainLooper()).idle(); // replies to earlier requests land first
        VCProto.AccountInfo account = new VCProto.AccountInfo();
        account.userAccount = new VCProto.UserAccount();
        account.userAccount.gemsBalance = gems;
        AppInfoManager.getInstance().setAccountInfo(account);
        anchor = ChatServer.open(ChatServer.newUser(), XMPPManager.shared().resource);
        anchorJid = anchor.getUser().asBareJid().toString();
        answerAsAnchor(me);

        MiLiveActivity.start(MiApp.getInstance(), anchorJid, "anchor_list", null, "home", 0, 0);
        Intent intent = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MiLiveActivity.class, intent).setup();
        return (VideoChatFragment2) controller.get().getSupportFragmentManager().findFragmentById(R.id.jj);
    }

    @Test
    public void callsAnchorThenHangsUpAndTheCallEnds() throws Exception {
        VideoChatFragment2 screen = callAnchor(1000);
        MiLiveActivity activity = controller.get();
        assertNotNull(screen);

        // session offered, accepted, negotiated: the call screen shows the running time
        waitFor(() -> screen.binding.priceText.getText().toString().matches("00:0[2-9]"));
        assertTrue(anchorGot.toString(), anchorGot.get(0).startsWith("SessionRequest"));
        assertTrue(anchorGot.toString(), anchorGot.stream().anyMatch(a -> a.startsWith("WebRTCContent:") && a.contains("offer")));

        assertShown(screen.binding.hangupImage);
        screen.binding.hangupImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogBinding confirm = confirmOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertShown(confirm.confirmButton);
        confirm.confirmButton.performClick();
        waitFor(() -> anchorGot.stream().anyMatch(a -> a.startsWith("SessionTerminate")));

        // the screen closes and the complaint screen opens with the call's time
        waitFor(activity::isFinishing);
        controller.pause().stop().destroy();
        Intent next = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        while (next != null && !ComplainDialog.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(anchorJid, next.getBundleExtra("extra").getString("target_jid"));
        ComplainDialog end = Robolectric.buildActivity(ComplainDialog.class, next).setup().get();
        assertTrue(end.binding.tvDuration.getText().toString().matches("00:00:0[2-9]"));
        assertShown(end.binding.tvDuration);
    }

    @Test
    public void withoutCoinsForTheAnchorsPriceTheRechargeOpensAndNoCallIsOffered() throws Exception {
        VideoChatFragment2 screen = callAnchor(0);
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("tag_video_chat") != null);
        Thread.sleep(1000);
        assertTrue(anchorGot.toString(), anchorGot.isEmpty());
    }
}
