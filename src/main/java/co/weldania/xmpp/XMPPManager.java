/*
 * Keeps one process-wide XMPP connection for the logged-in user and turns what arrives on it into
 * app state. login builds a fresh connection through reconnectOpenNewConnection, which attaches
 * the listeners before anything connects. It then connects, logs in and re-arms
 * XMPPReconnectionManager. Chat and normal messages go through handleMessage into stored threads
 * and messages, RTC IQs go to XMPPCallManager, match pushes are posted on the event bus, and the
 * inner Listener posts connection state changes. Every service address is built from the current
 * connection's domain, so those addresses are incomplete until a connection object exists.
 */
package co.weldania.xmpp;

import co.weldania.core.ApiServices;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.threads.ThreadType;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.MatchBaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.joda.time.DateTime;

import java.net.InetAddress;
import java.util.UUID;

/**
 * Holds the XMPP connection of the logged-in user: opens and logs it in, posts its state on the
 * event bus, stores the chat messages it receives and hands call signalling to XMPPCallManager.
 * The server's host and port come from the system properties xmpp.host and xmpp.port, and
 * default to the account's domain and 5222.
 */
public class XMPPManager {

    public static final String HOST_PROPERTY = "xmpp.host";
    public static final String PORT_PROPERTY = "xmpp.port";

    /**
     * Created eagerly when the class loads, so the IQ providers registered in the constructor are
     * in place before any connection is built.
     */
    private static final XMPPManager instance = new XMPPManager();

    public static XMPPManager shared() {
        return instance;
    }

    /**
     * Used both in the login configuration and by fullJid. A change after a connection is built
     * reaches fullJid at once but reaches the configuration only at the next
     * reconnectOpenNewConnection.
     */
    public String resource = "android";

    /**
     * Replaced by a new object on each login, so a reference obtained earlier from getConnection
     * may point at a closed connection.
     */
    private AbstractXMPPConnection connection;
    private final XMPPTypingIndicatorManager typingIndicatorManager = new XMPPTypingIndicatorManager();

    /**
     * Provider registration in Smack is global, so it runs once here rather than per connection.
     * Both RTC element names are parsed into BaseRtcInfo, which the request handlers in
     * addListeners cast to.
     */
    private XMPPManager() {
        ProviderManager.addIQProvider(BaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE, new BaseRtcInfo.Provider());
        ProviderManager.addIQProvider(MatchBaseRtcInfo.ELEMENT, BaseRtcInfo.NAMESPACE, new BaseRtcInfo.Provider());
        co.weldania.xmpp.iq.ServiceIQ.registerAll();
    }

    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public boolean isConnectedAndAuthenticated() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    /**
     * Reads the domain from whatever connection is current and falls back to an empty string
     * before the first login, so every service name below depends on a connection having been
     * built.
     */
    private String domain() {
        return connection == null ? "" : connection.getXMPPServiceDomain().toString();
    }

    /**
     * A user's address on this server: the jid, with the server's domain if it has none.
     */
    public String bareJid(String jid) {
        return jid.contains("@") ? jid : jid + "@" + domain();
    }

    /**
     * The full address of a user's app, to which call signalling is sent.
     */
    public String fullJid(String jid) {
        String bare = bareJid(jid);
        return bare.contains("/") ? bare : bare + "/" + resource;
    }

    /**
     * Unlike the other services this one is a user-style address on the domain, not a subdomain.
     */
    public String getPayHelpServiceName() {
        return "payhelp@" + domain();
    }

    public String getHelpServiceName() {
        return "help." + domain();
    }

    public String getAnchorListServiceName() {
        return "anchorlist." + domain();
    }

    public String getAnchorVideoServiceName() {
        return "anchorvideo." + domain();
    }

    public String getFollowServiceName() {
        return "follow." + domain();
    }

    public String getReportServiceName() {
        return "report." + domain();
    }

    public String getMatchServiceName() {
        return "match." + domain();
    }

    public String getUserListServiceName() {
        return "userlist." + domain();
    }

    public String getPushServiceName() {
        return "push." + domain();
    }

    public String getGiftServiceName() {
        return "gift." + domain();
    }

    public String getUploadServiceName() {
        return "upload." + domain();
    }

    public String getHttpUploadService() {
        return getUploadServiceName();
    }

    /**
     * Connects and logs in as username@domain, then keeps the connection up through
     * XMPPReconnectionManager.
     */
    public Completable login(final String username, final String password, final String domain) {
        // Nothing runs until the Completable is subscribed, and the work runs on the io scheduler
        // because connect and login block.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                try {
                    // Any earlier connection is closed first so the old session does not stay open
                    // beside the new one.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // After this call, connection points at the new unconnected instance with its
                    // listeners attached, so the connected and authenticated callbacks of the next
                    // two calls reach the Listener.
                    reconnectOpenNewConnection(username, password, domain);
                    connection.connect();
                    connection.login();
                    // Reconnection is armed only after a successful login; a failure before this
                    // point leaves the manager's flags as they were.
                    XMPPReconnectionManager.share().setDone(false);
                    XMPPReconnectionManager.share().setEnableReconnect(true);
                    e.onComplete();
                } catch (Exception ex) {
                    // A disposed subscriber can no longer receive the error, so the error is
                    // dropped instead of being handed to RxJava's global error handler.
                    if (!e.isDisposed()) {
                        e.onError(ex);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Replaces the connection by a new, not yet connected one with the same credentials.
     */
    public void reconnectOpenNewConnection(String username, String password, String domain) {
        try {
            // The host property lets the client reach a different machine while the XMPP domain
            // stays the account's. InetAddress.getByName resolves the host on the calling thread,
            // which is the io scheduler when called from login.
            String host = System.getProperty(HOST_PROPERTY, domain);
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(username, password)
                    .setXmppDomain(domain)
                    .setHostAddress(InetAddress.getByName(host))
                    .setPort(Integer.parseInt(System.getProperty(PORT_PROPERTY, "5222")))
                    .setResource(resource)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .setSendPresence(true)
                    .build();
            AbstractXMPPConnection newConnection = new XMPPTCPConnection(config);
            // Listeners are attached before the new connection is published in the field, so none
            // of its events can be missed.
            addListeners(newConnection);
            connection = newConnection;
        } catch (Exception e) {
            // Any exception while building, for example a non-numeric xmpp.port, is printed here
            // and leaves connection unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Turns reconnection off and marks the session done, the reverse of the flags login sets after
     * a successful login.
     */
    public void disableReconnect() {
        XMPPReconnectionManager.share().setEnableReconnect(false);
        XMPPReconnectionManager.share().setDone(true);
    }

    /**
     * Reconnection is switched off before the connection is closed. The connection object is kept,
     * so getConnection still returns it afterwards.
     */
    public void logout() {
        disableReconnect();
        if (connection != null) {
            connection.disconnect();
        }
    }

    private void post(EventType type) {
        ApiServices.eventBus().source().onNext(new Event(type));
    }

    private void addListeners(final AbstractXMPPConnection con) {
        con.addConnectionListener(new Listener());
        // The filter admits only normal and chat messages, which is what makes the cast to Message
        // in processStanza hold.
        con.addSyncStanzaListener(new StanzaListener() { // in the order they arrive
            @Override
            public void processStanza(Stanza packet) {
                handleMessage((org.jivesoftware.smack.packet.Message) packet);
            }
        }, MessageTypeFilter.NORMAL_OR_CHAT);
        // Two element names times two IQ types give four handlers. Each handler passes the parsed
        // info to the call manager and answers with an empty result.
        for (final String element : new String[]{BaseRtcInfo.ELEMENT, MatchBaseRtcInfo.ELEMENT}) {
            for (IQ.Type type : new IQ.Type[]{IQ.Type.set, IQ.Type.get}) {
                con.registerIQRequestHandler(new AbstractIqRequestHandler(element, BaseRtcInfo.NAMESPACE, type, org.jivesoftware.smack.iqrequest.IQRequestHandler.Mode.async) {
                    @Override
                    public IQ handleIQRequest(IQ iqRequest) {
                        // The cast holds because the constructor registers BaseRtcInfo.Provider
                        // for both element names.
                        BaseRtcInfo info = (BaseRtcInfo) iqRequest;
                        XMPPCallManager.shared().handleRtcIq(info);
                        return info.createResult();
                    }
                });
            }
        }
        // the match service tells both users of a pair that they were matched
        con.registerIQRequestHandler(new AbstractIqRequestHandler(co.weldania.xmpp.iq.MatchExIQ.ELEMENT, co.weldania.xmpp.iq.MatchIQ.NAMESPACE, IQ.Type.set, org.jivesoftware.smack.iqrequest.IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iqRequest) {
                // The cast holds because ServiceIQ.registerAll maps this element and namespace to
                // MatchExIQ, which extends MatchIQ. The reply only acknowledges receipt;
                // subscribers get the match details as the event's payload.
                ApiServices.eventBus().source().onNext(new Event(EventType.MatchResult, ((co.weldania.xmpp.iq.MatchIQ) iqRequest).getMatchResult(), null));
                return IQ.createResultIQ(iqRequest);
            }
        });
    }

    /**
     * Stores a chat message from another user in the thread with that user and posts
     * MessageAdded; chat states go to the typing indicator.
     */
    private synchronized void handleMessage(org.jivesoftware.smack.packet.Message xmppMessage) {
        // The thread is keyed by the sender's address, so a stanza without a sender cannot be
        // stored and is ignored.
        if (xmppMessage.getFrom() == null) {
            return;
        }
        // The bare jid, without a resource, serves as the thread's entity ID, so messages from all
        // of a contact's devices land in one thread.
        String from = xmppMessage.getFrom().asBareJid().toString();
        User sender = ApiServices.getUserService().loadUserFromJid(from); // named from the card, as a user first stored elsewhere
        // Chat state and body are handled independently: one message can carry both, and a message
        // with only a chat state stops at the body check below.
        if (xmppMessage.getExtension(ChatStateExtension.NAMESPACE) != null) {
            typingIndicatorManager.handleMessage(xmppMessage, sender);
        }
        if (xmppMessage.getBody() == null) {
            return;
        }
        // The first message from a sender creates and stores a private 1-to-1 thread holding both
        // users before the message is attached. The current user must already be set, which the
        // authenticated callback does.
        Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, from);
        boolean added = thread == null;
        if (added) {
            thread = new Thread();
            thread.setEntityID(from);
            thread.setType(ThreadType.Private1to1);
            thread.setCreationDate(new DateTime());
            thread.addUser(sender);
            thread.addUser(ApiServices.currentUser());
            DaoCore.createEntity(thread);
        }
        Message message = new Message();
        // The stanza id becomes the message id when present; otherwise a random UUID is used, so
        // each message without an id gets its own entry.
        message.setEntityID(xmppMessage.getStanzaId() != null ? xmppMessage.getStanzaId() : UUID.randomUUID().toString());
        message.setDate(new DateTime());
        message.setSender(sender);
        message.setTextString(xmppMessage.getBody());
        // The body is kept both as the message's text string and under the "text" key of its
        // values.
        message.setValueForKey(xmppMessage.getBody(), "text");
        message.setDelivered(1);
        // a plain body without the meta extension is a text message (type 0)
        message.setType(0);
        // When the meta extension arrives as a generic element, its type attribute replaces the
        // text type. For example type="2" stores 2 and keeps the element's text as meta. A missing
        // or non-numeric type attribute makes parseInt throw out of this handler.
        ExtensionElement meta = xmppMessage.getExtension(ApiServices.ThreadService.META_ELEMENT, ApiServices.ThreadService.META_NAMESPACE);
        if (meta instanceof StandardExtensionElement) {
            message.setType(Integer.parseInt(((StandardExtensionElement) meta).getAttributeValue("type")));
            message.setMeta(((StandardExtensionElement) meta).getText());
        }
        // The message is persisted before it is attached. The thread-added event is posted before
        // message-added, so subscribers see the new thread first.
        DaoCore.createEntity(message);
        thread.addMessage(message);
        if (added) {
            ApiServices.eventBus().source().onNext(Event.privateThreadAdded(thread));
        }
        ApiServices.eventBus().source().onNext(Event.messageAdded(thread, message));
    }

    /**
     * Posts the connection's state on the event bus; a conflict (the account logged in
     * elsewhere) stops reconnection, other errors start it.
     */
    private class Listener implements ConnectionListener, ReconnectionListener {
        @Override
        public void connected(XMPPConnection c) {
            post(EventType.Connected);
        }

        @Override
        public void authenticated(XMPPConnection c, boolean resumed) {
            // The current user is set from the authenticated bare jid before Authenticated is
            // posted, so subscribers to that event can already read it.
            ApiServices.setCurrentUser(c.getUser().asBareJid().toString());
            post(EventType.Authenticated);
        }

        @Override
        public void connectionClosed() {
            post(EventType.connectionClosed);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            if (e instanceof XMPPException.StreamErrorException
                    && ((XMPPException.StreamErrorException) e).getStreamError().getCondition() == StreamError.Condition.conflict) {
                // The same account logged in elsewhere: no reconnection, the user must log in again.
                disableReconnect();
                post(EventType.ConnectConflict);
                return;
            }
            // Any other closing error posts Disconnected and asks the reconnection manager to
            // reconnect.
            post(EventType.Disconnected);
            XMPPReconnectionManager.share().reconnect();
        }

        @Override
        public void reconnectingIn(int seconds) {
            // Each countdown notice posts Reconnecting; the number of seconds is not passed on.
            post(EventType.Reconnecting);
        }

        @Override
        public void reconnectionFailed(Exception e) {
        }
    }
}
