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
import com.galtavik.happy.ShownControls;
import com.galtavik.happy.databinding.ConfirmDialogBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.live.fragment.VideoCallRingFragment;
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

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calling an anchor: the anchor is a second XMPP user on the prosody of .ci/run that accepts the
 * session and answers the offer; the user hangs up on the call screen and the call's end follows.
 * The anchor's side: an anchor signed in gets the ring screen for a user's call and accepts it there.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private XMPPTCPConnection anchor;
    private String anchorJid;
    private ActivityController<MiLiveActivity> controller;
    private final List<String> anchorGot = new CopyOnWriteArrayList<>();
    /** The users who call the signed-in anchor. */
    private final List<XMPPTCPConnection> users = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 150 times. Each round advances the main looper's clock by 100 ms and sleeps 100
     * ms of real time so the XMPP threads can deliver, about 15 s in all. The condition is
     * evaluated once more for the assertion, so a condition with side effects runs an extra time.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // On failure the message lists the anchor's signalling, which shows how far the call got.
        assertTrue("anchor got " + anchorGot, condition.call());
    }

    /** The anchor's side of the signalling: accepts the session and answers the offer, noting what it got. */
    public static void answerAsAnchor(XMPPTCPConnection anchor, String me, List<String> anchorGot) {
        anchor.registerIQRequestHandler(new AbstractIqRequestHandler(BaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE,
                IQ.Type.set, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iq) {
                BaseRtcInfo info = (BaseRtcInfo) iq;
                anchorGot.add(info.getAction() + (info.getmRtcMsg() == null ? "" : ":" + info.getmRtcMsg()));
                // A fresh Call per request carries the request's sid, so the replies belong to the
                // call being made.
                Call call = new Call(me, anchor.getUser().asBareJid().toString(), Call.CallType.P2P, Call.CallStreams.VIDEO, "t");
                call.setSid(info.getSid());
                call.setCallRole(Call.CallRole.P2P_CALLEE);
                BaseRtcInfo reply = null;
                // A SessionRequest is accepted, and a WebRTCContent offer is answered with message
                // number 1. Any other action gets only the IQ result.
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
                    // The reply goes out from its own thread after 300 ms, so the result returned
                    // below normally reaches the app first. Send errors are dropped, for example
                    // once tearDown has disconnected.
                    new Thread(() -> {
                        try {
                            Thread.sleep(300);
                            anchor.sendStanza(send);
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
                // Every RTC IQ is acknowledged with an empty result, whatever its action.
                return info.createResult();
            }
        });
    }

    /**
     * Depth-first search for the first view bound to a ConfirmDialogBinding. Returns null when the
     * tree has none, and callers use the result directly.
     */
    public static ConfirmDialogBinding confirmOf(View view) {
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

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) {
            // Runs before the connections below are closed.
            controller.pause().stop().destroy(); // as leaving it does: a call's late error would reach it
        }
        if (anchor != null) {
            anchor.disconnect();
        }
        for (XMPPTCPConnection user : users) {
            user.disconnect();
        }
        XMPPManager.shared().logout();
    }

    /** Logs a new user in over XMPP with the given coins, brings up the anchor and opens the call screen. */
    private VideoChatFragment2 callAnchor(long gems) throws Exception {
        anchorWrote(gems);
        return openCall();
    }

    /** Logs a new user in over XMPP with the given coins and brings up the anchor, who wrote to the user. */
    private void anchorWrote(long gems) throws Exception {
        // Set before the test's first API request.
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
        anchor = ChatServer.named("Cleo Anchor", XMPPManager.shared().resource);
        anchorJid = anchor.getUser().asBareJid().toString();
        answerAsAnchor(anchor, me, anchorGot);
        // the anchor wrote to the user before: the user got stored from that message
        anchor.sendStanza(new org.jivesoftware.smack.packet.Message(org.jxmpp.jid.impl.JidCreate.from(me), "call me"));
        // Waits until a thread keyed by the anchor's bare jid is stored, since the call screen is
        // opened for that stored contact.
        waitFor(() -> co.weldania.core.dao.DaoCore.fetchEntityWithEntityID(co.weldania.core.dao.Thread.class, anchorJid) != null);
    }

    /** Opens the call screen with the anchor. */
    private VideoChatFragment2 openCall() {
        // start only records the intent on the application. Building the activity from it is what
        // runs the call screen.
        MiLiveActivity.start(MiApp.getInstance(), anchorJid, "anchor_list", null, "home", 0, 0);
        Intent intent = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MiLiveActivity.class, intent).setup();
        return (VideoChatFragment2) controller.get().getSupportFragmentManager().findFragmentById(R.id.jj);
    }

    /** Signs an anchor in at the API stand-in (role 1) and the chat server; returns its jid. */
    private String signInAnAnchor() throws Exception {
        System.setProperty(CCApi.BASE_URI_PROPERTY, ApiStandInServer.shared().baseUrl());
        String name = ChatServer.newUser("anchor");
        // The user info from the API login is set before the XMPP login, as anchorWrote does for
        // the user.
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "ring-" + name)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", name + "@localhost"))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        AccountDetails details = new AccountDetails();
        details.username = name;
        details.password = "secret";
        details.domain = "localhost";
        assertTrue(ApiServices.getAuthService().authenticate(details).blockingAwait(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        return name + "@localhost";
    }

    /**
     * A new user calls the anchor: its side answers the app's checks and offers the session once it is
     * accepted, and notes the signalling it got. Returns the user's call.
     */
    private Call userCalls(String anchorJid, List<String> got) throws Exception {
        XMPPTCPConnection user = ChatServer.open(ChatServer.newUser(), XMPPManager.shared().resource);
        // Kept in users so tearDown disconnects every caller.
        users.add(user);
        Call call = new Call(user.getUser().asBareJid().toString(), anchorJid, Call.CallType.P2P, Call.CallStreams.VIDEO, "t");
        // The sid is built from the caller's localpart, so each caller's call has its own sid, for
        // example "ring-" followed by that name.
        call.setSid("ring-" + user.getUser().getLocalpart());
        call.setCallRole(Call.CallRole.P2P_CALLER);
        // Handlers are registered for both get and set IQs because the app's checks and its
        // signalling can arrive as either type. Only CallAccept triggers the offer.
        for (IQ.Type type : new IQ.Type[]{IQ.Type.get, IQ.Type.set}) {
            user.registerIQRequestHandler(new AbstractIqRequestHandler(BaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE, type, IQRequestHandler.Mode.async) {
                @Override
                public IQ handleIQRequest(IQ iq) {
                    BaseRtcInfo info = (BaseRtcInfo) iq;
                    got.add(info.getAction() + (info.getmRtcMsg() == null ? "" : ":" + info.getmRtcMsg()));
                    if ("CallAccept".equals(info.getAction())) {
                        BaseRtcInfo offer = new BaseRtcInfo(call, "WebRTCContent");
                        offer.setType(IQ.Type.set);
                        offer.setmRtcMsg("{\"type\":\"offer\"}");
                        offer.setmRtcMsgNo(1);
                        new Thread(() -> {
                            try {
                                Thread.sleep(300);
                                user.sendStanza(offer);
                            } catch (Exception ignored) {
                            }
                        }).start();
                    }
                    return info.createResult();
                }
            });
        }
        BaseRtcInfo request = new BaseRtcInfo(call, "SessionRequest");
        request.setType(IQ.Type.set);
        user.sendStanza(request);
        return call;
    }

    @Test
    public void anchorGetsTheRingForAUsersCallAndItsAcceptControlStartsTheCall() throws Exception {
        String anchorJid = signInAnAnchor();
        List<String> callerGot = new CopyOnWriteArrayList<>();
        Call call = userCalls(anchorJid, callerGot);
        // Peek rather than take, so the ring intent is still there to be read below.
        waitFor(() -> shadowOf(MiApp.getInstance()).peekNextStartedActivity() != null);
        Intent ring = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        assertEquals(MiLiveActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(ConverState.RING, ring.getSerializableExtra("EXTRA_CONVER_STATE"));
        controller = Robolectric.buildActivity(MiLiveActivity.class, ring).setup();
        VideoCallRingFragment screen = (VideoCallRingFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.jj);

        ShownControls.tap(screen.binding.waitingLayout.hintText); // accept
        // accepted, offered and answered: both sides are connected and the anchor's screen shows the running time
        waitFor(() -> callerGot.contains("SessionSuccess"));
        assertTrue(callerGot.toString(), callerGot.contains("CallAccept"));
        assertTrue(callerGot.toString(), callerGot.stream().anyMatch(a -> a.startsWith("WebRTCContent:") && a.contains("answer")));
        // 00:01 to 00:09 means the timer has run at least one second and less than ten.
        waitFor(() -> screen.binding.priceText.getText().toString().matches("00:0[1-9]"));

        // the anchor is busy now: another user's call is rejected, and no other ring screen opens
        List<String> secondGot = new CopyOnWriteArrayList<>();
        userCalls(anchorJid, secondGot);
        waitFor(() -> secondGot.contains("CallReject"));
        assertTrue(secondGot.toString(), !secondGot.contains("CallAccept"));
        // Drains every recorded start. None may be the call screen, and intents without a
        // component pass.
        for (Intent next; (next = shadowOf(MiApp.getInstance()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MiLiveActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }

        // the user hangs up: the anchor's call ends and its screen closes
        BaseRtcInfo hangUp = new BaseRtcInfo(call, "SessionTerminate");
        hangUp.setType(IQ.Type.set);
        // The first caller is the one whose call was accepted.
        users.get(0).sendStanza(hangUp);
        waitFor(controller.get()::isFinishing);
    }

    @Test
    public void anchorHangsUpAnAcceptedCallAndTheCallerIsTold() throws Exception {
        List<String> callerGot = new CopyOnWriteArrayList<>();
        userCalls(signInAnAnchor(), callerGot);
        waitFor(() -> shadowOf(MiApp.getInstance()).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(MiLiveActivity.class, shadowOf(MiApp.getInstance()).getNextStartedActivity()).setup();
        VideoCallRingFragment screen = (VideoCallRingFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.jj);
        ShownControls.tap(screen.binding.waitingLayout.hintText); // accept
        waitFor(() -> callerGot.contains("SessionSuccess"));

        ShownControls.tap(screen.binding.hangupImage);
        ConfirmDialogBinding confirm = confirmOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShownControls.tap(confirm.confirmButton);
        waitFor(() -> callerGot.stream().anyMatch(a -> a.startsWith("SessionTerminate")));
        waitFor(controller.get()::isFinishing);
    }

    @Test
    public void callsAnchorThenHangsUpAndTheCallEnds() throws Exception {
        VideoChatFragment2 screen = callAnchor(1000);
        MiLiveActivity activity = controller.get();
        assertNotNull(screen);

        // session offered, accepted, negotiated: the call screen shows the running time
        waitFor(() -> screen.binding.priceText.getText().toString().matches("00:0[2-9]"));
        // The first signalling the anchor receives must be the session request.
        assertTrue(anchorGot.toString(), anchorGot.get(0).startsWith("SessionRequest"));
        assertTrue(anchorGot.toString(), anchorGot.stream().anyMatch(a -> a.startsWith("WebRTCContent:") && a.contains("offer")));
        // a tap on the small video swaps it with the large one
        Object large = screen.binding.topFrame.getTag();
        ShownControls.tap(screen.binding.giftBarFrame);
        assertNotEquals(large, screen.binding.topFrame.getTag());
        // levels 3, 5 and 1 of the sticker button's beauty panel each draw the video through their own shipped filter
        List<com.galtavik.happy.model.BeautyInfo> shipped = com.galtavik.happy.module.camera.LocalResourceLoader.loadFilters();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames (animations, a click after a layout) follow waitFor's clock
        ShownControls.tap(screen.binding.stickerButton);
        android.view.ViewGroup levels = screen.binding.stickerView.binding.beautyView;
        // Levels are tapped only once the panel is fully opaque and laid out with a size.
        waitFor(() -> screen.binding.stickerView.getAlpha() == 1 && ShownControls.shownWithSize(levels)); // slid in
        for (int level : new int[]{3, 5, 1}) {
            // A level's child index matches the index of its shipped filter, whose download
            // address is the table expected.
            String table = shipped.get(level).getFilterMaterial().downloadUrl;
            ShownControls.tap(levels.getChildAt(level));
            waitFor(() -> table.equals(colourTable()));
        }
        // blur on leaves the video without a table, blur off draws it through the saved level's table again
        ShownControls.tap(screen.binding.stickerView.binding.rootView);
        waitFor(() -> !screen.binding.stickerView.isShown());
        ShownControls.tap(screen.binding.switchBox);
        waitFor(() -> colourTable() == null);
        ShownControls.tap(screen.binding.switchBox);
        // Level 1 was tapped last, so it is the saved level whose table returns.
        waitFor(() -> shipped.get(1).getFilterMaterial().downloadUrl.equals(colourTable()));

        ShownControls.tap(screen.binding.hangupImage);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ConfirmDialogBinding confirm = confirmOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitFor(() -> ShownControls.shownWithSize(confirm.confirmButton));
        ShownControls.tap(confirm.confirmButton);
        waitFor(() -> anchorGot.stream().anyMatch(a -> a.startsWith("SessionTerminate")));

        // the screen closes and the complaint screen opens with the call's time
        waitFor(activity::isFinishing);
        // Destroying the activity runs its teardown before the started activities are read.
        controller.pause().stop().destroy();
        Intent next = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        // Skips other started activities. next stays null if the complaint screen never started.
        while (next != null && !ComplainDialog.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(anchorJid, next.getBundleExtra("extra").getString("target_jid"));
        ComplainDialog end = Robolectric.buildActivity(ComplainDialog.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its first frame lays it out
        // The complaint screen shows hours:minutes:seconds, 2 to 9 seconds here, matching the
        // call's running time.
        assertTrue(end.binding.tvDuration.getText().toString().matches("00:00:0[2-9]"));
        assertShown(end.binding.tvDuration);
        assertEquals("Cleo Anchor", end.binding.tvName.getText().toString());
        assertShown(end.binding.tvName);
    }

    /** The colour table that the call's video filter draws with, or null while it draws none. */
    private static String colourTable() throws Exception {
        // Reads the private fields lutFilter and lutPath by reflection, so renaming either one
        // fails here with NoSuchFieldException.
        java.lang.reflect.Field lut = BeautyFrameFilter.class.getDeclaredField("lutFilter");
        java.lang.reflect.Field path = com.zenralix.media.filter.LookupFilter.class.getDeclaredField("lutPath");
        lut.setAccessible(true);
        path.setAccessible(true);
        com.zenralix.media.filter.LookupFilter filter = (com.zenralix.media.filter.LookupFilter) lut.get(LiveVideoManager.getInstance().videoFilter);
        // A disabled filter counts as no table, whatever path it still holds.
        return filter.isEnable() ? (String) path.get(filter) : null;
    }

    /** The cell under the view (a gift in the gift panel) that shows the text, or null. */
    public static View cellShowing(View view, String text) {
        // A TextView counts only if it is shown with a size and its text equals the given text.
        if (view instanceof android.widget.TextView && ShownControls.shownWithSize(view) && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cellShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                // Inside a RecyclerView the direct child holding the text is returned, so a tap
                // lands on the cell. With nested RecyclerViews the outermost one's child is
                // returned.
                return view instanceof android.support.v7.widget.RecyclerView ? ((ViewGroup) view).getChildAt(i) : found;
            }
        }
        return null;
    }

    /**
     * A new process, as far as the chat's message dispatcher and the download engine go: those made in an
     * earlier test post to that test's main looper, which Robolectric clears before the next test.
     */
    public static void newProcess() throws Exception {
        // Field names must match the classes. Nulling the listeners and the static instances makes
        // the next use build new ones on this test's looper.
        java.lang.reflect.Field dispatcher = com.galtavik.happy.module.chat.converter.ChatManager.class.getDeclaredField("listeners");
        dispatcher.setAccessible(true);
        dispatcher.set(com.galtavik.happy.module.chat.converter.ChatManager.getInstance(), null);
        for (Class<?> type : new Class<?>[]{com.galtavik.happy.module.download.DownloadManager.class, com.galtavik.happy.module.download.DownloadEngine.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The main info sells one gift of 10 coins, with its animation's address. */
    private static VCProto.VPBProp sellGift(String id, String animateUrl) {
        VCProto.VPBProp gift = new VCProto.VPBProp();
        gift.id = id;
        gift.animateUrl = animateUrl;
        // The tests find the gift by the cell showing "10", so they depend on this price.
        gift.gemsPrice = 10;
        gift.isActive = true;
        VCProto.PropCategory category = new VCProto.PropCategory();
        category.vpbProps = new VCProto.VPBProp[]{gift};
        VCProto.MainInfoResponse main = new VCProto.MainInfoResponse();
        main.status = 1;
        main.propCategories = new VCProto.PropCategory[]{category};
        AppInfoManager.getInstance().setMainInfo(main);
        return gift;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the rose's WebP is decoded for real
    public void roseSentAndReceivedInTheCallShowsItsAnimation() throws Exception {
        sellGift("g_1001000001", "Rose.webp"); // the built-in rose, whose art the app carries
        newProcess();
        // frames follow the clock that waitFor advances: the drawn screen's animations would otherwise keep idling busy
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        VideoChatFragment2 screen = callAnchor(1000);
        waitFor(() -> screen.binding.priceText.getText().toString().matches("00:0[1-9]"));
        // Created before the tap so the gift message cannot arrive unseen.
        org.jivesoftware.smack.StanzaCollector delivered = anchor.createStanzaCollector(org.jivesoftware.smack.filter.StanzaTypeFilter.MESSAGE);

        ShownControls.tap(screen.binding.giftButton);
        waitFor(() -> cellShowing(screen.binding.giftsView, "10") != null);
        ShownControls.tap(cellShowing(screen.binding.giftsView, "10"));
        ConfirmDialogBinding confirm = confirmOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitFor(() -> ShownControls.shownWithSize(confirm.confirmButton));
        ShownControls.tap(confirm.confirmButton);
        List<org.jivesoftware.smack.packet.Message> sentGifts = new CopyOnWriteArrayList<>();
        waitFor(() -> {
            org.jivesoftware.smack.packet.Message message = delivered.pollResult();
            // Takes at most one message per poll and stays true once one has arrived, also on
            // waitFor's final check when the collector is empty.
            return message != null && sentGifts.add(message) || !sentGifts.isEmpty();
        });
        org.jivesoftware.smack.packet.Message got = sentGifts.get(0);
        waitFor(() -> ShownControls.shownWithSize(screen.binding.giftFrame) && ShownControls.shownWithSize(screen.binding.closeImage));
        assertTrue(screen.binding.closeImage.getDrawable() instanceof android.support.rastermill.FrameSequenceDrawable);

        // its play over, the anchor sends the rose back: it shows on this side as it arrives
        waitFor(() -> !screen.binding.giftFrame.isShown());
        android.graphics.drawable.Drawable sent = screen.binding.closeImage.getDrawable();
        // Back to the sender's bare jid with the same gift metadata, as the anchor's own gift.
        org.jivesoftware.smack.packet.Message back = new org.jivesoftware.smack.packet.Message(got.getFrom().asBareJid(), "");
        back.addExtension(got.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE));
        anchor.sendStanza(back);
        // A different drawable proves the received rose is drawn, not the one left over from
        // sending.
        waitFor(() -> ShownControls.shownWithSize(screen.binding.giftFrame) && screen.binding.closeImage.getDrawable() != sent);
        assertTrue(screen.binding.closeImage.getDrawable() instanceof android.support.rastermill.FrameSequenceDrawable);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the prop's WebP is decoded for real
    public void anchorsPropIsDownloadedFromTheServerAndShows() throws Exception {
        // the prop's package at the API stand-in: a zip that holds its animation, a WebP of one colour
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(6, 5, android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(android.graphics.Color.GREEN);
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("heart.webp"));
            // Lossless, so the pixel read at the end stays exactly GREEN at 6×5.
            frame.compress(android.graphics.Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
        }
        // nanoTime keeps the file name unique on the shared server.
        String id = "heart" + System.nanoTime();
        VCProto.VPBProp heart = sellGift(id, ApiStandInServer.shared().putFile(id + ".zip", zip.toByteArray()));
        // the server holds the prop until the call has the gift: the chat's download still runs when the call starts its own
        java.util.concurrent.CountDownLatch served = new java.util.concurrent.CountDownLatch(1);
        ApiStandInServer.shared().holdFile(id + ".zip", served);
        newProcess();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // the chat with the anchor shows, and the call: both start the prop, which is downloaded once
        anchorWrote(1000);
        ActivityController<com.galtavik.happy.module.chat.MiMessageChatActivity> chat = Robolectric.buildActivity(
                com.galtavik.happy.module.chat.MiMessageChatActivity.class, new Intent(MiApp.getInstance(),
                        com.galtavik.happy.module.chat.MiMessageChatActivity.class).putExtra("TARGET_JID", anchorJid).putExtra("SOURCE", "")).setup();
        // Waits for the chat's conversation so its download of the prop starts before the call
        // asks for it.
        waitFor(() -> com.galtavik.happy.module.chat.converter.ChatManager.getInstance().primaryConversation != null);
        VideoChatFragment2 screen = openCall();
        waitFor(() -> screen.binding.priceText.getText().toString().matches("00:0[1-9]"));

        org.jivesoftware.smack.packet.Message gift = new org.jivesoftware.smack.packet.Message(
                XMPPManager.shared().getConnection().getUser().asBareJid(), "");
        gift.addExtension(org.jivesoftware.smack.packet.StandardExtensionElement.builder(ApiServices.ThreadService.META_ELEMENT,
                ApiServices.ThreadService.META_NAMESPACE).addAttribute("type", "13").setText("{\"gift-id\":\"" + heart.id + "\"}").build());
        int before = screen.binding.messageList.getAdapter().getItemCount();
        anchor.sendStanza(gift);
        waitFor(() -> screen.binding.messageList.getAdapter().getItemCount() > before);
        // Released only after the gift is listed, so both the chat and the call ask for the prop
        // while it is held.
        served.countDown();
        waitFor(() -> ShownControls.shownWithSize(screen.binding.giftFrame) && ShownControls.shownWithSize(screen.binding.closeImage));
        android.graphics.drawable.Drawable shown = screen.binding.closeImage.getDrawable();
        assertEquals(6, shown.getIntrinsicWidth());
        assertEquals(5, shown.getIntrinsicHeight());
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(6, 5, android.graphics.Bitmap.Config.ARGB_8888);
        shown.setBounds(0, 0, 6, 5);
        shown.draw(new android.graphics.Canvas(drawn));
        assertEquals(android.graphics.Color.GREEN, drawn.getPixel(3, 2));
        // Exactly one download, although the chat and the call both asked.
        assertEquals(1, ApiStandInServer.shared().downloads(id + ".zip"));
        // tearDown only destroys the call screen, so the chat screen is destroyed here.
        chat.pause().stop().destroy();
    }

    @Test
    public void withoutCoinsForTheAnchorsPriceTheRechargeOpensAndNoCallIsOffered() throws Exception {
        VideoChatFragment2 screen = callAnchor(0);
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("tag_video_chat") != null);
        // One second of real time lets any session request reach the anchor before asserting none
        // came.
        Thread.sleep(1000);
        assertTrue(anchorGot.toString(), anchorGot.isEmpty());
    }
}
