package com.galtavik.happy.module.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.types.AccountDetails;
import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.databinding.ConversationItemBaseBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.chat.content.AbstractChatFragment;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.greet.MiGreetActivity;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.hoogo.hoogo.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat jobs of a logged-in user against the API stand-in and the prosody that .ci/run starts:
 * the conversation list opens the chat, a text is sent, stored and delivered, a text is received,
 * an empty text is refused, and the greet screen sends its greetings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private ApiStandInServer server;
    private XMPPTCPConnection peer;
    private String peerJid;

    private static XMPPTCPConnection open(String user) throws Exception {
        XMPPTCPConnectionConfiguration.Builder b = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        if (user != null) {
            b.setUsernameAndPassword(user, "secret").setResource("phone");
        }
        XMPPTCPConnection c = new XMPPTCPConnection(b.build());
        c.connect();
        if (user != null) {
            c.login();
        }
        return c;
    }

    private static String newUser() throws Exception {
        String name = "c" + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection c = open(null);
        AccountManager.sensitiveOperationOverInsecureConnectionDefault(true);
        AccountManager.getInstance(c).createAccount(Localpart.from(name), "secret");
        c.disconnect();
        return name;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.lang.Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Before
    public void logIn() throws Exception {
        server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        String me = newUser();
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "chat-" + me)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", me + "@localhost")).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        AccountDetails details = new AccountDetails();
        details.username = me;
        details.password = "secret";
        details.domain = "localhost";
        ApiServices.getAuthService().authenticate(details).blockingAwait(20, TimeUnit.SECONDS);
        String other = newUser();
        peerJid = other + "@localhost";
        peer = open(other);
    }

    @After
    public void logOut() {
        if (peer != null) {
            peer.disconnect();
        }
        XMPPManager.shared().logout();
    }

    private Thread peerThread() {
        return DaoCore.fetchEntityWithEntityID(Thread.class, peerJid);
    }

    private void peerSays(String text) throws Exception {
        String me = XMPPManager.shared().getConnection().getUser().asBareJid().toString();
        peer.sendStanza(new org.jivesoftware.smack.packet.Message(JidCreate.from(me), text));
    }

    private AbstractChatFragment openChat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiMessageChatActivity.class)
                .putExtra("TARGET_JID", peerJid).putExtra("SOURCE", "");
        MiMessageChatActivity activity = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        AbstractChatFragment chat = (AbstractChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ea);
        waitFor(() -> chat.conversation.getThread() != null);
        return chat;
    }

    private static String lastText(AbstractChatFragment chat) {
        ChatMessage last = chat.messageAdapter.getMessage(chat.messageAdapter.lastPosition());
        return last instanceof TranslateMessage ? ((TranslateMessage) last).originalText : null;
    }

    private static void type(View root, String text) {
        EditText input = find(root, EditText.class);
        input.setText(text);
        root.findViewById(R.id.xm).performClick();
    }

    private static <V extends View> V find(View view, Class<V> type) {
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
        peerSays("hello from the list");
        waitFor(() -> peerThread() != null && peerThread().lastMessage() != null);

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_MESSAGE).performClick();
        MessagesFragment messages = (MessagesFragment) home.binding.viewPager.getCurrentFragment();
        RecyclerView list = messages.binding.viewPager.getConversationsFragment().binding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        ConversationItemBaseBinding item = DataBindingUtil.getBinding(row);
        assertEquals("hello from the list", item.nameText.getText().toString());
        assertEquals("1", item.badge.getText().toString());

        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MiMessageChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(peerJid, next.getStringExtra("TARGET_JID"));
    }

    @Test
    public void sentTextShowsIsStoredAndReachesTheOtherUser() throws Exception {
        AbstractChatFragment chat = openChat();
        StanzaCollector delivered = peer.createStanzaCollector(StanzaTypeFilter.MESSAGE);
        type(chat.getView(), "hi there");
        waitFor(() -> "hi there".equals(lastText(chat)));
        waitFor(() -> peerThread().lastMessage() != null && "hi there".equals(peerThread().lastMessage().getTextString()));
        org.jivesoftware.smack.packet.Message got = delivered.nextResult(10_000);
        assertNotNull(got);
        assertEquals("hi there", got.getBody());
    }

    @Test
    public void receivedTextShowsInTheOpenChat() throws Exception {
        AbstractChatFragment chat = openChat();
        peerSays("a text for you");
        waitFor(() -> "a text for you".equals(lastText(chat)));
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        AbstractChatFragment chat = openChat();
        int shown = chat.messageAdapter.countItems();
        type(chat.getView(), "   ");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            java.lang.Thread.sleep(50);
        }
        assertEquals(shown, chat.messageAdapter.countItems());
        assertTrue(peerThread().getMessages().isEmpty());
    }

    @Test
    public void greetScreenSendsTheGreetings() throws Exception {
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
        activity.binding.negativeButton.performClick();
        waitFor(() -> peerThread() != null && peerThread().lastMessage() != null);
        Message sent = peerThread().lastMessage();
        assertEquals("nice to meet you", sent.getTextString());
        waitFor(() -> server.received().stream().anyMatch(r -> r instanceof VCProto.RewardSMSUserRequest));
    }
}
