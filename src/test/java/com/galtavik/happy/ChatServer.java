package com.galtavik.happy;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;

import java.net.InetAddress;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** The local XMPP server the tests talk to (prosody, started by .ci/run): new users and connections of their own. */
public final class ChatServer {

    private ChatServer() {
    }

    /** Registers a new user with the password "secret"; returns its name. */
    public static String newUser() throws Exception {
        return newUser("u");
    }

    /** Registers a new user whose name starts with prefix ("anchor": the API stand-in's anchors). */
    public static String newUser(String prefix) throws Exception {
        // The first 8 hex characters of a random UUID, as in "u3f2a9c1d", keep names from clashing
        // across tests.
        String name = prefix + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection c = open(null, null);
        // Security is disabled on these connections, so registration must be allowed over plain
        // text.
        AccountManager.sensitiveOperationOverInsecureConnectionDefault(true);
        AccountManager.getInstance(c).createAccount(Localpart.from(name), "secret");
        c.disconnect();
        return name;
    }

    /**
     * A new user signed in at the API stand-in (which makes its chat account), whose profile card names it
     * (update_vcard, so the chat server holds the card), connected on resource. The signed-in user stays.
     */
    public static XMPPTCPConnection named(String name, String resource) throws Exception {
        // Saves the signed-in user, because the login below replaces it and must be undone before
        // returning.
        VCProto.UserInfo me = AppInfoManager.getInstance().getUserInfo();
        String user = "u" + UUID.randomUUID().toString().substring(0, 8);
        VCProto.UserInfo info = ApiProvider.requestLogin(RequestParams.create().put("openId", "peer-" + user)
                .put("loginToken", "token").put("loginChannel", 1).put("jid", user + "@localhost"))
                .timeout(20, TimeUnit.SECONDS).blockingFirst().userInfo;
        AppInfoManager.getInstance().setUserInfo(info);
        VCProto.VCard card = new VCProto.VCard();
        card.nickName = name;
        // The card update goes out as the new user, so it must run before the saved user is
        // restored.
        ApiProvider.requestUpdateVCard(card).timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(me);
        // Logs in with the vcToken as password, not "secret".
        return open(user, info.vcToken, resource);
    }

    /** A connection to the server, logged in as user on resource unless user is null. */
    public static XMPPTCPConnection open(String user, String resource) throws Exception {
        return open(user, "secret", resource);
    }

    public static XMPPTCPConnection open(String user, String password, String resource) throws Exception {
        XMPPTCPConnectionConfiguration.Builder b = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("localhost"))
                .setPort(Integer.getInteger(XMPPManager.PORT_PROPERTY, 5222))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        if (user != null) {
            b.setUsernameAndPassword(user, password).setResource(resource);
        }
        XMPPTCPConnection c = new XMPPTCPConnection(b.build());
        c.connect();
        // Without a user the connection stays unauthenticated, which is enough for in-band
        // registration.
        if (user != null) {
            c.login();
        }
        return c;
    }
}
