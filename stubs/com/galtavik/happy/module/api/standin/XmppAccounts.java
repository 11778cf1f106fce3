// Part of the API stand-in: gives each user it signs in a chat (XMPP) account, as the real backend provisions
// its users: username = the jid's local part (domain after "@", else localhost), password = the vcToken of
// the sign-in. A new account is registered in-band; an existing one gets the new token as its password by
// logging in with the token of the user's previous sign-in. Server: system properties xmpp.host and xmpp.port
// (the app's settings), default the jid's domain and 5222. The account also gets the profile card that the API
// holds for the user, as the user's vcard-temp card (the fields the app's UserService reads). The API server
// reads the cards back (cards()) where its answers name other users, since the app edits its profile there.
package com.galtavik.happy.module.api.standin;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONArray;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Localpart;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class XmppAccounts {

    private XmppAccounts() {
    }

    /** Makes jid's chat password newToken; oldToken is the password of the user's previous sign-in ("" if none). */
    static void provision(String jid, String oldToken, String newToken) {
        int at = jid.indexOf('@');
        String local = at < 0 ? jid : jid.substring(0, at);
        String domain = at < 0 ? "localhost" : jid.substring(at + 1);
        try {
            XMPPTCPConnection connection = connection(domain, null, null);
            try {
                connection.connect();
                accounts(connection).createAccount(Localpart.from(local), newToken);
                return;
            } catch (XMPPException.XMPPErrorException e) {
                if (e.getStanzaError().getCondition() != StanzaError.Condition.conflict || oldToken.isEmpty()) throw e;
            } finally {
                connection.disconnect();
            }
            // the account is there already, with the token of the previous sign-in as its password
            connection = connection(domain, local, oldToken);
            try {
                connection.connect().login();
                accounts(connection).changePassword(newToken);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            System.err.println("API stand-in: no chat account for " + jid + ": " + e);
        }
    }

    /** Saves card (if any) as the vcard-temp card of jid's chat account, whose password is token. */
    static void card(String jid, String token, VCProto.VCard card) {
        if (card == null) return;
        int at = jid.indexOf('@');
        try {
            XMPPTCPConnection connection = connection(at < 0 ? "localhost" : jid.substring(at + 1),
                    at < 0 ? jid : jid.substring(0, at), token);
            try {
                connection.connect().login();
                VCard vCard = new VCard();
                vCard.setNickName(card.nickName);
                vCard.setField("AVATAR", card.avatarUrl);
                vCard.setAddressFieldHome("CTRY", card.countryCode);
                vCard.setField("DESC", card.about);
                vCard.setField("ALBUMS", new JSONArray(Arrays.asList(card.albums)).toString());
                VCardManager.getInstanceFor(connection).saveVCard(vCard);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            System.err.println("API stand-in: no profile card for " + jid + ": " + e);
        }
    }

    /** The vcard-temp cards of the jids, read with viewer's chat account (password token): jid -> card, none where unread. */
    static Map<String, VCard> cards(String viewer, String token, List<String> jids) {
        Map<String, VCard> cards = new HashMap<>();
        if (jids.isEmpty()) return cards;
        int at = viewer.indexOf('@');
        String domain = at < 0 ? "localhost" : viewer.substring(at + 1);
        try {
            XMPPTCPConnection connection = connection(domain, at < 0 ? viewer : viewer.substring(0, at), token);
            try {
                connection.connect().login();
                for (String jid : jids) {
                    try {
                        cards.put(jid, VCardManager.getInstanceFor(connection)
                                .loadVCard(JidCreate.entityBareFrom(jid.indexOf('@') < 0 ? jid + "@" + domain : jid)));
                    } catch (XMPPException.XMPPErrorException e) {
                        // no card on the chat server
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            System.err.println("API stand-in: no profile cards read for " + viewer + ": " + e);
        }
        return cards;
    }

    private static AccountManager accounts(XMPPTCPConnection connection) {
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        return accounts;
    }

    private static XMPPTCPConnection connection(String domain, String user, String password) throws Exception {
        XMPPTCPConnectionConfiguration.Builder config = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(domain)
                .setHostAddress(InetAddress.getByName(System.getProperty("xmpp.host", domain)))
                .setPort(Integer.parseInt(System.getProperty("xmpp.port", "5222")))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setSendPresence(false);
        if (user != null) config.setUsernameAndPassword(user, password).setResource("standin");
        return new XMPPTCPConnection(config.build());
    }
}
