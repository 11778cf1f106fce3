package com.galtavik.happy;

import co.weldania.xmpp.XMPPManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;

import java.net.InetAddress;
import java.util.UUID;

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
        String name = prefix + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection c = open(null, null);
        AccountManager.sensitiveOperationOverInsecureConnectionDefault(true);
        AccountManager.getInstance(c).createAccount(Localpart.from(name), "secret");
        c.disconnect();
        return name;
    }

    /** A connection to the server, logged in as user on resource unless user is null. */
    public static XMPPTCPConnection open(String user, String resource) throws Exception {
        XMPPTCPConnectionConfiguration.Builder b = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("localhost"))
                .setPort(Integer.getInteger(XMPPManager.PORT_PROPERTY, 5222))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        if (user != null) {
            b.setUsernameAndPassword(user, "secret").setResource(resource);
        }
        XMPPTCPConnection c = new XMPPTCPConnection(b.build());
        c.connect();
        if (user != null) {
            c.login();
        }
        return c;
    }
}
