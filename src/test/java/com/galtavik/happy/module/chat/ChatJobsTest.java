/*
 * Drives the chat screens under Robolectric against a real chat server and the shared API server.
 * Each test signs in a fresh user, opens activities through ActivityController, and taps views
 * only after checking that they are shown with a size. Tests check both what the screen lists and
 * what the other user's XMPP connection receives. Time moves only through waitFor and idle, which
 * advance the main looper in 50 ms steps and also sleep, so that replies on network threads can
 * arrive. The static helpers hold no instance state.
 */
package com.galtavik.happy.module.chat;

import com.galtavik.happy.ChatServer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.types.AccountDetails;
import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.databinding.ConversationItemBaseBinding;
import com.galtavik.happy.databinding.StateButtonPanelBinding;
import com.galtavik.happy.model.MaterialType;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.chat.content.AbstractChatFragment;
import com.galtavik.happy.module.chat.content.anchor.ChatContentFragment;
import com.galtavik.happy.module.chat.content.chatroom.ChatRoomFragment;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.greet.MiGreetActivity;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.hoogo.hoogo.R;

import org.jivesoftware.smack.StanzaCollector;
import org.json.JSONObject;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat jobs of a logged-in user against the API stand-in and the prosody that .ci/run starts:
 * the conversation list opens the chat, a text is sent, stored and delivered, a text and an image
 * are received, a gift goes out only when the coins cover it, a sticker of the stored pack goes out,
 * an empty text is refused, and the greet screen sends its greetings. Each control is tapped once it
 * shows with a size, and the rows it brings are looked for on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * The API server shared across tests; tests edit its catalog before the app fetches it.
     */
    private ApiStandInServer server;
    /** The screen a test opened; closed after it, as leaving it does, so it stops listening for messages. */
    private ActivityController<?> screen;
    /**
     * The other user's connection. It is replaced by logIn and by the sticker test, and
     * disconnected after each test.
     */
    private XMPPTCPConnection peer;
    /**
     * The bare JID that names both the other user and the stored thread with them.
     */
    private String peerJid;

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds, each running the main-thread tasks due in the next 50 ms and sleeping
        // 50 ms of real time, so about 10 seconds at most plus the condition's own time.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            java.lang.Thread.sleep(50);
        }
        // The condition is called once more, so a wait that ran out fails the test here instead of
        // passing silently.
        assertTrue(condition.call());
    }

    @Before
    public void logIn() throws Exception {
        // Every test starts with a user the chat server has never seen, so no stored thread or
        // message carries over.
        logIn(ChatServer.newUser());
    }

    /** Signs the user in at the API stand-in and the chat server; another user is online to chat with. */
    private void logIn(String me) throws Exception {
        // A second sign-in within one test closes the earlier peer and session first.
        if (peer != null) {
            peer.disconnect();
            XMPPManager.shared().logout();
        }
        server = ApiStandInServer.shared();
        // Points CCApi at the shared server before any request goes out.
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        // Signs in through the API with a login channel, a token and the JID the chat server will
        // use; blockingFirst fails if there is no reply within 20 seconds.
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "chat-" + me)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", me + "@localhost"))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        // Set on the catalog before requestMainInfo, so the main info the app stores carries this
        // value.
        server.catalog().freeMsgs = 10;
        AppInfoManager.getInstance().setMainInfo(ApiProvider.requestMainInfo()
                .timeout(20, TimeUnit.SECONDS).blockingFirst());
        AccountDetails details = new AccountDetails();
        details.username = me;
        details.password = "secret";
        details.domain = "localhost";
        // blockingAwait returns false on timeout, which makes the assertion fail instead of
        // hanging.
        assertTrue(ApiServices.getAuthService().authenticate(details).blockingAwait(20, TimeUnit.SECONDS));
        peer = ChatServer.named("Ada Peer", "phone");
        peerJid = peer.getUser().asBareJid().toString();
    }

    @After
    public void logOut() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (peer != null) {
            peer.disconnect();
        }
        XMPPManager.shared().logout();
        // Removes the keyboard height that some tests store, so later tests do not inherit it.
        ConfigPreferences.getInstance().edit().remove("message_soft_input_height").apply();
        // a new process per test, as far as the chat's message dispatcher goes: the one made in this test
        // listens through this test's main looper, which Robolectric clears before the next test
        java.lang.reflect.Field dispatcher = ChatManager.class.getDeclaredField("listeners");
        // The field is private, so reflection clears it on the singleton.
        dispatcher.setAccessible(true);
        dispatcher.set(ChatManager.getInstance(), null);
    }

    private Thread peerThread() {
        // Null until the first message with the peer is stored.
        return DaoCore.fetchEntityWithEntityID(Thread.class, peerJid);
    }

    private static String me() {
        // Read from the live connection, so it follows whichever user logIn signed in last.
        return XMPPManager.shared().getConnection().getUser().asBareJid().toString();
    }

    private void peerSays(String text) throws Exception {
        peer.sendStanza(new org.jivesoftware.smack.packet.Message(JidCreate.from(me()), text));
    }

    /**
     * Advances time like waitFor but with no condition; idle(5) is about 250 ms of looper time and
     * 250 ms of real time.
     */
    private static void idle(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            java.lang.Thread.sleep(50);
        }
    }

    /** Opens the chat with the other user, who has said hello, once the stored history shows. */
    private AbstractChatFragment openChat() throws Exception {
        // The hello is stored before the screen opens, so chatOn can wait for a non-empty list and
        // tests can expect hello just before their own messages.
        peerSays("hello");
        waitFor(() -> peerThread() != null && peerThread().lastMessage() != null);
        return showChat();
    }

    /** Opens the chat screen with the other user once the stored history shows. */
    private AbstractChatFragment showChat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiMessageChatActivity.class)
                .putExtra("TARGET_JID", peerJid).putExtra("SOURCE", "");
        // Kept in screen, so logOut closes it.
        return chatOn(screen = chatScreen(intent));
    }

    /** The chat on the chat screen, once its stored history shows. */
    public static AbstractChatFragment chatOn(ActivityController<?> screen) throws Exception {
        // The fragment is found by its container id in the activity's fragment manager.
        AbstractChatFragment chat = (AbstractChatFragment) ((MiMessageChatActivity) screen.get()).getSupportFragmentManager().findFragmentById(R.id.ea);
        // Waits for both the conversation's thread and at least one item, so the stored history
        // has been loaded.
        waitFor(() -> chat.conversation.getThread() != null && chat.messageAdapter.countItems() > 0);
        View guide = chat.getView().findViewById(R.id.kj); // the first visit's guide lies over the chat until tapped
        if (guide != null && guide.isShown()) { // the anchor's chat has none
            shown(guide).performClick();
        }
        return chat;
    }

    /** The chat screen that the intent starts, set up as Android does. */
    public static ActivityController<MiMessageChatActivity> chatScreen(Intent intent) {
        // frames follow the clock that waitFor advances: the chat's floating hearts would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start, resume and visible, as a launch would.
        return Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup();
    }

    /** The view, after checking that it is on screen with a size, as a user sees a control before tapping it. */
    private static <V extends View> V shown(V view) {
        // A missing view fails here with a clear assertion instead of a later
        // NullPointerException.
        assertNotNull(view);
        com.galtavik.happy.ShownControls.assertShown(view);
        return view;
    }

    /** The child of the list (a row, a cell) that shows the text on screen, or null. */
    private static View rowShowing(ViewGroup list, String text) {
        // Only direct children are returned, but the text may sit anywhere inside them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The cell of a list under the view (a gift in the gift panel's page) that shows the text, or null. */
    public static View giftCell(View view, String text) {
        // Searches depth-first for the first RecyclerView, then looks for the text only among that
        // list's rows.
        if (view instanceof RecyclerView) {
            return rowShowing((RecyclerView) view, text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View cell = giftCell(((ViewGroup) view).getChildAt(i), text);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    private static boolean showsText(View view, String text) {
        // The text must match exactly, and the view must be shown and measured, so a row that is
        // not laid out yet or is hidden does not count.
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0 && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ChatMessage last(AbstractChatFragment chat) {
        // Null on an empty list, which callers' instanceof and equals checks treat as not yet
        // there.
        return chat.messageAdapter.countItems() == 0 ? null : chat.messageAdapter.getMessage(chat.messageAdapter.lastPosition());
    }

    private static String lastText(AbstractChatFragment chat) {
        ChatMessage last = last(chat);
        // Only translate messages carry text here; any other item gives null, so text comparisons
        // keep waiting.
        return last instanceof TranslateMessage ? ((TranslateMessage) last).originalText : null;
    }

    private static void type(View root, String text) {
        // Takes the first shown EditText in depth-first order, then clicks the control with id xm.
        EditText input = shown(find(root, EditText.class));
        input.setText(text);
        shown(root.findViewById(R.id.xm)).performClick();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // isShown also checks ancestors, so nothing under a hidden view can match.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void conversationListShowsReceivedTextAndOpensTheChat() throws Exception {
        // Two texts from the same peer should make one row with a count of 2.
        peerSays("hello from the list");
        peerSays("and a second one");
        // Both are stored before the home screen opens, so the list is built with them.
        waitFor(() -> peerThread() != null && peerThread().getMessages().size() == 2);
        XMPPTCPConnection second = ChatServer.named("Bo Second", "phone"); // a second conversation
        second.sendStanza(new org.jivesoftware.smack.packet.Message(JidCreate.from(me()), "from someone else"));
        String secondJid = second.getUser().asBareJid().toString();

        NewHomeActivity home = (NewHomeActivity) (screen = Robolectric.buildActivity(NewHomeActivity.class).setup()).get();
        shown(home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_MESSAGE)).performClick();
        MessagesFragment messages = (MessagesFragment) home.binding.viewPager.getCurrentFragment();
        RecyclerView list = messages.binding.viewPager.getConversationsFragment().binding.recyclerView;
        // Each row shows its latest text, which is how the rows are found.
        waitFor(() -> rowShowing(list, "and a second one") != null && rowShowing(list, "from someone else") != null);
        // Disconnected once its row shows, since nothing more is needed from it.
        second.disconnect();
        // each row shows its peer's name (from the peer's card) and its count; a tap opens the chat, titled with the name
        for (String[] shows : new String[][]{{"and a second one", "Ada Peer", "2", peerJid}, {"from someone else", "Bo Second", "1", secondJid}}) {
            View row = shown(rowShowing(list, shows[0]));
            ConversationItemBaseBinding item = DataBindingUtil.getBinding(row);
            assertEquals(shows[0], item.nameText.getText().toString());
            assertEquals(shows[1], item.previewText.getText().toString());
            assertEquals(shows[2], item.badge.getText().toString());

            row.performClick();
            // Robolectric records the started intent instead of launching it; chatScreen then
            // builds that activity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MiMessageChatActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(shows[3], next.getStringExtra("TARGET_JID"));
            ActivityController<MiMessageChatActivity> chat = chatScreen(next);
            TextView title = ((ChatRoomFragment) chat.get().getSupportFragmentManager().findFragmentById(R.id.ea)).binding.header.mChatHeaderBinding.title;
            waitFor(() -> shows[1].contentEquals(title.getText()));
            shown(title);
            // Lets queued main-thread work run before the chat screen is torn down.
            idle(5);
            chat.pause().stop().destroy();
        }
    }

    @Test
    public void openedChatsBadgeIsGoneOnTheListAfterItWasRead() throws Exception {
        peerSays("hello");
        NewHomeActivity home = (NewHomeActivity) (screen = Robolectric.buildActivity(NewHomeActivity.class).setup()).get();
        shown(home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_MESSAGE)).performClick();
        MessagesFragment messages = (MessagesFragment) home.binding.viewPager.getCurrentFragment();
        RecyclerView list = messages.binding.viewPager.getConversationsFragment().binding.recyclerView;
        waitFor(() -> rowShowing(list, "hello") != null);
        shown(rowShowing(list, "hello")).performClick();
        ActivityController<MiMessageChatActivity> chat = chatScreen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AbstractChatFragment open = chatOn(chat);
        // Arrives while the chat is open, so it counts as read.
        peerSays("read at once");
        waitFor(() -> "read at once".equals(lastText(open)));
        idle(5);
        chat.pause().stop().destroy();
        // The list's row now shows the latest text; the badge text reaches 0 and the badge is
        // hidden.
        waitFor(() -> rowShowing(list, "read at once") != null);
        ConversationItemBaseBinding item = DataBindingUtil.getBinding(rowShowing(list, "read at once"));
        waitFor(() -> "0".contentEquals(item.badge.getText()));
        assertTrue(!item.badge.isShown());
    }

    @Test
    public void sentTextShowsIsStoredAndReachesTheOtherUser() throws Exception {
        buyCoins();
        AbstractChatFragment chat = openChat();
        // Created before the send, so the delivered stanza cannot be missed.
        StanzaCollector delivered = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);
        type(chat.getView(), "hi there");
        waitFor(() -> "hi there".equals(lastText(chat)));
        // Checked on screen as well as in the adapter.
        waitFor(() -> rowShowing(chat.getView().findViewById(R.id.vj), "hi there") != null);
        // The sent text is also the thread's last stored message.
        waitFor(() -> peerThread().lastMessage() != null && "hi there".equals(peerThread().lastMessage().getTextString()));
        // Waits up to 10 seconds and gives null if nothing came.
        org.jivesoftware.smack.packet.Message got = delivered.nextResult(10_000);
        assertNotNull(got);
        assertEquals("hi there", got.getBody());
    }

    @Test
    public void receivedTextAndImageShowInTheOpenChat() throws Exception {
        AbstractChatFragment chat = openChat();
        peerSays("a text for you");
        waitFor(() -> "a text for you".equals(lastText(chat)));
        RecyclerView list = chat.getView().findViewById(R.id.vj);
        waitFor(() -> rowShowing(list, "a text for you") != null);
        // An empty body with the meta extension, whose JSON gives the picture's URL.
        org.jivesoftware.smack.packet.Message image = new org.jivesoftware.smack.packet.Message(JidCreate.from(me()), "");
        image.addExtension(StandardExtensionElement.builder(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE)
                .addAttribute("type", "2").setText("{\"image-url\":\"http://127.0.0.1/p.jpg\"}").build());
        peer.sendStanza(image);
        // The adapter models the received picture with the VoiceMessage class; its type and URL
        // are checked next.
        waitFor(() -> last(chat) instanceof VoiceMessage);
        assertEquals(MessageType.ReceivedPicture, last(chat).type);
        assertEquals("http://127.0.0.1/p.jpg", ((VoiceMessage) last(chat)).url);
        waitFor(() -> {
            // findViewByPosition is null until the row is laid out, so this waits for the row and
            // its picture to have a size.
            View row = list.getLayoutManager().findViewByPosition(chat.messageAdapter.lastPosition());
            View picture = row == null ? null : row.findViewById(R.id.v_);
            return picture != null && picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0;
        });
    }

    @Test
    public void anchorsChatClosedAndOpenedAgainShowsItsStoredMessages() throws Exception {
        // Signs in again as a user whose name makes the account an anchor, as the next line
        // asserts.
        logIn(ChatServer.newUser("anchor"));
        assertTrue(AppInfoManager.isAnchor());
        AbstractChatFragment chat = openChat();
        peerSays("are you there");
        waitFor(() -> "are you there".equals(lastText(chat)));
        idle(5);
        // Closed as leaving would close it, so the reopened screen must read its history from
        // storage.
        screen.pause().stop().destroy();

        AbstractChatFragment again = showChat();
        assertEquals("are you there", lastText(again));
        // hello from openChat stays just before the latest message, so the reloaded history keeps
        // its order.
        assertEquals("hello", ((TranslateMessage) again.messageAdapter.getMessage(again.messageAdapter.lastPosition() - 1)).originalText);
    }

    @Test
    public void sentPictureArrivesAsAUrlTheOtherUserLoads() throws Exception {
        buyCoins();
        AbstractChatFragment chat = openChat();
        // Random content, so a match below can only come from this file.
        byte[] picture = ("a picture " + UUID.randomUUID()).getBytes("UTF-8");
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "sent.jpg");
        java.nio.file.Files.write(file.toPath(), picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        StanzaCollector delivered = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);

        // the picture button opens the system's picker, which answers with the file
        shown(chat.getView().findViewById(R.id.tt)).performClick();
        idle(2);
        // The picker is not started; the recorded intent is answered with the file's URI, as a
        // user's pick would be.
        Intent pick = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen.get()).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));

        org.jivesoftware.smack.packet.Message got = delivered.nextResult(20_000);
        assertNotNull(got);
        StandardExtensionElement meta = got.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE);
        assertEquals("2", meta.getAttributeValue("type"));
        String url = new org.json.JSONObject(meta.getText()).getString("image-url");
        // The picture was uploaded: the message carries a localhost URL, and fetching it gives
        // back the same bytes.
        assertTrue(url, url.startsWith("http://localhost:"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals(new String(picture, "UTF-8"), new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** The signed-in user buys 100 coins, a purchase that this test pays. */
    public static void buyCoins() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        // A single pack of 100 coins replaces the catalog's packs, including any that a test set
        // before.
        VCProto.IabSku coins = new VCProto.IabSku();
        coins.sku = "coins_100";
        coins.type = "inapp";
        coins.counts = 100;
        coins.isActive = true;
        server.catalog().iabSkus = new VCProto.IabSku[]{coins};
        String token = UUID.randomUUID().toString();
        // The token is registered with the server before requestIabVerify sends it; the account
        // from the reply is stored, so the app sees the coins.
        server.pay(token);
        AppInfoManager.getInstance().setAccountInfo(ApiProvider.requestIabVerify(RequestParams.create()
                .put("sku", "coins_100").put("purchaseToken", token))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().accountInfo);
    }

    /** The store sells one gift of 10 coins; the keyboard's height is the one the device measured once. */
    public static void sellGift(String id) throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        // The only prop on sale costs 10, which is why the gift panel and balance checks look for
        // 10 and 90.
        VCProto.VPBProp rose = new VCProto.VPBProp();
        rose.id = id;
        rose.gemsPrice = 10;
        rose.isActive = true;
        VCProto.PropCategory category = new VCProto.PropCategory();
        category.vpbProps = new VCProto.VPBProp[]{rose};
        server.catalog().propCategories = new VCProto.PropCategory[]{category};
        // Fetched again so the app's stored main info lists the gift.
        AppInfoManager.getInstance().setMainInfo(ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst());
        // (Robolectric shows no keyboard): the gift panel opens in its place
        ConfigPreferences.getInstance().putInt("message_soft_input_height",
                (int) (160 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density));
    }

    /** Taps the chat's gift button; the gift panel, once it shows the gift of 10 coins. */
    public static MessageGiftsView openGifts(AbstractChatFragment chat) throws Exception {
        shown(chat.getView().findViewById(R.id.jx)).performClick();
        // Lets the panel open and lay out before it is checked.
        idle(5);
        MessageGiftsView gifts = shown(chat.getView().findViewById(R.id.ed));
        // The gift's cell is found by its price text.
        waitFor(() -> giftCell(gifts, "10") != null);
        return gifts;
    }

    @Test
    public void giftGoesOutOnlyWhenTheCoinsCoverIt() throws Exception {
        // the store sells packs of 100 and 500 coins
        Map<String, String> prices = new TreeMap<>();
        prices.put("100", "$0.99");
        prices.put("500", "$4.99");
        List<VCProto.IabSku> packs = new ArrayList<>();
        List<SkuDetails> products = new ArrayList<>();
        for (Map.Entry<String, String> price : prices.entrySet()) {
            VCProto.IabSku pack = new VCProto.IabSku();
            pack.sku = "coins_" + price.getKey();
            pack.counts = Integer.parseInt(price.getKey());
            pack.type = "inapp";
            pack.isActive = true;
            packs.add(pack);
            products.add(new SkuDetails(new JSONObject().put("productId", pack.sku)
                    .put("type", "inapp").put("price", price.getValue()).toString()));
        }
        server.catalog().iabSkus = packs.toArray(new VCProto.IabSku[0]);
        // The pack prices the coin store shows come from these products.
        BillingClient.setProducts(products.toArray(new SkuDetails[0]));
        sellGift("rose");
        AbstractChatFragment chat = openChat();
        MessageGiftsView gifts = openGifts(chat);
        StanzaCollector delivered = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);
        // The first tap comes before any coins are bought.
        shown(giftCell(gifts, "10")).performClick();
        idle(10);
        // pollResult does not wait; null means nothing was delivered during the idle before it.
        assertNull(delivered.pollResult());
        shown(gifts.binding.rechargeContainer); // too few coins: the coin store opens over the gifts
        // each pack shows its coins above its price
        RecyclerView[] grid = new RecyclerView[1];
        // A lambda cannot assign a local variable, so the grid is passed out through a one-element
        // array.
        waitFor(() -> (grid[0] = find(gifts.binding.rechargeContainer, RecyclerView.class)) != null && grid[0].getChildCount() == 2);
        Map<String, String> shownPrices = new TreeMap<>();
        for (int i = 0; i < 2; i++) {
            StateButtonPanelBinding pack = DataBindingUtil.getBinding(grid[0].getChildAt(i));
            shownPrices.put(shown(pack.rightText).getText().toString(), shown(pack.actionButton).getText().toString());
            int[] coinsAt = new int[2], priceAt = new int[2];
            pack.rightText.getLocationInWindow(coinsAt);
            pack.actionButton.getLocationInWindow(priceAt);
            // y coordinates grow downward, so the coins text's bottom must be at or above the
            // price button's top.
            assertTrue(coinsAt[1] + pack.rightText.getHeight() <= priceAt[1]);
        }
        assertEquals(prices, shownPrices);

        // Note that buyCoins replaces the two packs with its single pack of 100.
        buyCoins();
        shown(gifts.binding.btnCloseRecharge).performClick();
        idle(5);
        shown(giftCell(gifts, "10")).performClick();
        org.jivesoftware.smack.packet.Message got = delivered.nextResult(10_000);
        assertNotNull(got);
        StandardExtensionElement meta = got.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE);
        assertEquals("13", meta.getAttributeValue("type"));
        // 100 coins bought minus the gift's 10 leaves 90, both in the account and on the panel.
        assertEquals(90, com.galtavik.happy.module.account.AccountManager.getUserAccount().gemsBalance);
        waitFor(() -> "90".contentEquals(gifts.binding.tvGems.getText()));

        // the chat opened again shows its messages, the sent gift last
        idle(5);
        screen.pause().stop().destroy();
        AbstractChatFragment again = showChat();
        // The sent gift is stored, with hello just before it.
        assertEquals(MessageType.SentGift, last(again).type);
        assertEquals("hello", ((TranslateMessage) again.messageAdapter.getMessage(again.messageAdapter.lastPosition() - 1)).originalText);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the built-in gift's animation (WebP) is decoded for real
    public void roseSentAndReceivedShowsItsAnimation() throws Exception {
        buyCoins();
        // sellGift with the built-in id makes the store's gift the one the app carries art for.
        sellGift("g_1001000001"); // the built-in rose, whose art the app carries
        AbstractChatFragment chat = openChat();
        MessageGiftsView gifts = openGifts(chat);
        StanzaCollector delivered = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);
        ImageView animation = chat.getImageView();
        shown(giftCell(gifts, "10")).performClick();
        // The animation view takes the decoded animation once the gift goes out.
        waitFor(() -> com.galtavik.happy.ShownControls.shownWithSize(animation));
        assertTrue(animation.getDrawable() instanceof android.support.rastermill.FrameSequenceDrawable);
        org.jivesoftware.smack.packet.Message got = delivered.nextResult(10_000);
        assertNotNull(got);

        // its play over, the animation leaves the chat's panel
        waitFor(() -> !animation.isShown());

        // the other side sends the rose back: it shows on this side as it arrives
        Drawable sent = animation.getDrawable();
        org.jivesoftware.smack.packet.Message back = new org.jivesoftware.smack.packet.Message(JidCreate.from(me()), "");
        // The sent gift's extension is sent back unchanged, so it names the same gift.
        back.addExtension(got.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE));
        peer.sendStanza(back);
        waitFor(() -> com.galtavik.happy.ShownControls.shownWithSize(animation) && animation.getDrawable() != sent);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the stickers' pictures are decoded for real, to tell them apart
    public void tappedStickerOfTheStoredPackReachesTheOtherUser() throws Exception {
        VCProto.MaterialCategory pack = new VCProto.MaterialCategory();
        // One sticker pack of the emoji type with two stickers, stored in the server's catalog.
        pack.categoryId = 7;
        pack.categoryType = MaterialType.EMOJI.getValue();
        pack.materials = new VCProto.Material[]{sticker("smile", Color.YELLOW), sticker("wink", Color.MAGENTA)};
        server.catalog().materialCategories = new VCProto.MaterialCategory[]{pack};
        buyCoins();
        // Fetched again so the app's stored main info includes the pack.
        AppInfoManager.getInstance().setMainInfo(ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst());
        ConfigPreferences.getInstance().putInt("message_soft_input_height",
                (int) (160 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density));
        AbstractChatFragment chat = openChat();
        shown(chat.getView().findViewById(R.id.z3)).performClick();
        idle(5);
        RecyclerView cells = find(shown(chat.getView().findViewById(R.id.ef)), RecyclerView.class);
        // The second cell must have a decoded picture before its colour is compared; colour gives
        // 0 until then.
        waitFor(() -> cells.getChildCount() == 2 && colour(cells.getChildAt(1)) != 0);
        // The cells follow the materials' order: yellow first, then magenta.
        assertEquals(Color.YELLOW, colour(cells.getChildAt(0)));
        assertEquals(Color.MAGENTA, colour(cells.getChildAt(1)));
        StanzaCollector delivered = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);
        shown(cells.getChildAt(1)).performClick();
        org.jivesoftware.smack.packet.Message got = delivered.nextResult(10_000);
        assertNotNull(got);
        StandardExtensionElement meta = got.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE);
        assertEquals("6", meta.getAttributeValue("type"));
        org.json.JSONObject sticker = new org.json.JSONObject(meta.getText());
        // The stanza names the tapped sticker and gives its picture's URL as stored in the
        // catalog.
        assertEquals("wink", sticker.getString("res-id"));
        assertEquals(pack.materials[1].thumbUrl, sticker.getString("sticker-url"));

        // in the chat of an anchor whose messages cost nothing, a tapped sticker goes out too
        screen.pause().stop().destroy();
        peer.disconnect();
        // A new anchor with a random eight-character suffix, so its thread starts empty.
        String anchor = "anchor" + UUID.randomUUID().toString().substring(0, 8);
        VCProto.UserInfo anchorInfo = ApiProvider.requestLogin(RequestParams.create().put("openId", "peer-" + anchor)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", anchor + "@localhost"))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        server.setPrices(anchorInfo.jid, 30, 0, 100);
        // Refreshes the price cache until it reports a message price of 0 for the anchor, so the
        // chat opens with the new prices.
        waitFor(() -> {
            com.galtavik.happy.module.account.UnitPriceCache.getInstance().requestUnitPrice();
            return com.galtavik.happy.module.account.UnitPriceCache.getInstance().getUnitPrice(anchorInfo.jid).msgChatPrice == 0;
        });
        // The anchor becomes the peer, and peerJid is switched too, so openChat and peerThread use
        // its thread.
        peer = ChatServer.open(anchor, anchorInfo.vcToken, "phone");
        peerJid = anchorInfo.jid;
        AbstractChatFragment free = openChat();
        shown(free.getView().findViewById(R.id.z3)).performClick();
        idle(5);
        RecyclerView freeCells = find(shown(free.getView().findViewById(R.id.ef)), RecyclerView.class);
        waitFor(() -> freeCells.getChildCount() == 2);
        StanzaCollector toAnchor = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);
        // This time the first cell is tapped, so the anchor must receive smile.
        shown(freeCells.getChildAt(0)).performClick();
        org.jivesoftware.smack.packet.Message smile = toAnchor.nextResult(10_000);
        assertNotNull(smile);
        StandardExtensionElement smileMeta = smile.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE);
        assertEquals("smile", new org.json.JSONObject(smileMeta.getText()).getString("res-id"));
    }

    @Test
    public void aTapOnTheMessagesClosesTheOpenStickers() throws Exception {
        // (Robolectric shows no keyboard): the sticker panel opens in its place, in a user's chat and in an anchor's
        ConfigPreferences.getInstance().putInt("message_soft_input_height",
                (int) (160 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density));
        // null keeps the user signed in by the @Before method; the second pass signs in a new
        // anchor.
        for (String me : new String[]{null, ChatServer.newUser("anchor")}) {
            if (me != null) {
                // The previous pass's screen is closed before the new sign-in.
                screen.pause().stop().destroy();
                logIn(me);
            }
            AbstractChatFragment chat = openChat();
            // Only the anchor's chat fragment has this guide panel.
            View guide = me == null ? null : ((ChatContentFragment) chat).binding.hollowPanel;
            if (guide != null && guide.isShown()) { // the anchor's first chat: its guide lies over the chat until tapped
                shown(guide).performClick();
            }
            shown(chat.getView().findViewById(R.id.z3)).performClick();
            idle(5);
            View stickers = shown(chat.getView().findViewById(R.id.ef));
            // A tap on the message list, delivered as a touch through ShownControls.
            com.galtavik.happy.ShownControls.tap(chat.getView().findViewById(R.id.vj));
            idle(5);
            assertTrue(!stickers.isShown());
        }
    }

    /** The colour in the middle of a sticker cell's picture, or 0 while it shows none. */
    private static int colour(View cell) {
        // An 8 × 8 bitmap's pixel (4, 4) is at its middle; 0 is transparent black, which neither
        // test colour is.
        Drawable picture = ((ImageView) cell.findViewById(R.id.l0)).getDrawable();
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getPixel(4, 4) : 0;
    }

    /** A sticker whose picture is a square of one colour, in a file that the app loads it from. */
    private static VCProto.Material sticker(String name, int color) throws Exception {
        // The whole square is one colour, so any pixel tells the stickers apart.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        VCProto.Material sticker = new VCProto.Material();
        sticker.id = name;
        sticker.name = name;
        // The app loads the picture from this file URI.
        sticker.thumbUrl = Uri.fromFile(file).toString();
        return sticker;
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        buyCoins();
        AbstractChatFragment chat = openChat();
        int shown = chat.messageAdapter.countItems();
        // Three spaces, which must count as empty.
        type(chat.getView(), "   ");
        // About a second of looper and real time for a send to show up if one were made.
        idle(20);
        assertEquals(shown, chat.messageAdapter.countItems());
        // Only hello from openChat is stored.
        assertEquals(1, peerThread().getMessages().size());
    }

    @Test
    public void greetScreenSendsTheGreetings() throws Exception {
        // A greet reply with status 1 and one greeting for the peer, passed to the greet screen
        // through its intent.
        VCProto.UserAutoGreetResponse greet = new VCProto.UserAutoGreetResponse();
        greet.status = 1;
        VCProto.MsgToAnchor toAnchor = new VCProto.MsgToAnchor();
        toAnchor.jid = peerJid;
        toAnchor.vcard = new VCProto.VCard();
        toAnchor.msgContent = "nice to meet you";
        toAnchor.msgId = "greet-1";
        greet.msgToAnchor = new VCProto.MsgToAnchor[]{toAnchor};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiGreetActivity.class).putExtra("greet_list", greet);
        MiGreetActivity activity = Robolectric.buildActivity(MiGreetActivity.class, intent).setup().get();
        // Clicking negativeButton sends the greetings.
        shown(activity.binding.negativeButton).performClick();
        waitFor(() -> peerThread() != null && peerThread().lastMessage() != null);
        Message sent = peerThread().lastMessage();
        // The greeting is stored as the last message in the peer's thread.
        assertEquals("nice to meet you", sent.getTextString());
        // The server must also have received a reward request.
        waitFor(() -> server.received().stream().anyMatch(r -> r instanceof VCProto.RewardSMSUserRequest));
    }
}
