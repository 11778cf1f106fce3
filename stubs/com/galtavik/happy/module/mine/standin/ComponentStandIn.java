// Base of the plain stand-ins of the app's XMPP services (match.<domain>, follow.<domain>, report.<domain>...): a component on prosody that answers each IQ's query.
package com.galtavik.happy.module.mine.standin;

import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects as &lt;service&gt;.&lt;xmppDomain&gt; (XEP-0114) and answers each IQ get or
 * set with the &lt;query/&gt; that answer() gives for the query's namespace and attributes, or with
 * feature-not-implemented where it gives none. Settings: &lt;service&gt;.component.port (5347),
 * &lt;service&gt;.component.secret (the secret .ci/run gives prosody).
 */
public abstract class ComponentStandIn {

    protected final String xmppDomain;
    protected final String domain;
    private final Socket socket;
    private final Writer out;
    /** Every request received, as "namespace:from" (the match service: "element:from"). */
    public final List<String> received = new CopyOnWriteArrayList<>();

    protected ComponentStandIn(String service, String xmppDomain, String secret) throws Exception {
        this.xmppDomain = xmppDomain;
        domain = service + "." + xmppDomain;
        socket = new Socket("127.0.0.1", Integer.getInteger(service + ".component.port", 5347));
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        XmlPullParser parser = handshake(socket, out, domain,
                System.getProperty(service + ".component.secret", secret));
        Thread reader = new Thread(() -> {
            try {
                read(parser);
            } catch (Exception ignored) {
                // the stream closed
            }
        }, service + "-standin");
        reader.setDaemon(true);
        reader.start();
    }

    /** Opens the component stream of domain on socket and shakes hands with secret (XEP-0114); returns the stream's parser. */
    private static XmlPullParser handshake(Socket socket, Writer out, String domain, String secret) throws Exception {
        out.write("<stream:stream xmlns='jabber:component:accept' xmlns:stream='http://etherx.jabber.org/streams' to='" + domain + "'>");
        out.flush();
        XmlPullParser parser = PacketParserUtils.newXmppParser(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        byte[] digest = MessageDigest.getInstance("SHA-1").digest((parser.getAttributeValue(null, "id")
                + secret).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        out.write("<handshake>" + hex + "</handshake>");
        out.flush();
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        if (!"handshake".equals(parser.getName())) {
            throw new IllegalStateException("component refused: " + parser.getName());
        }
        return parser;
    }

    /** The reply's query element for a request of namespace ns from the bare jid from, or null if none. */
    protected String answer(String from, String type, String ns, Map<String, String> query) {
        return null;
    }

    /** As above, for a request whose query also holds items (each one's attributes; a data form's field: var and value). */
    protected String answer(String from, String type, String ns, Map<String, String> query, List<Map<String, String>> items) {
        return answer(from, type, ns, query);
    }

    /**
     * Handles an IQ get or set from the full jid from: its child element's name, namespace and attributes, and the
     * attributes of the child's items. Replies with answer()'s query, or feature-not-implemented where it gives none.
     */
    protected void handle(String from, String id, String type, String child, String ns, Map<String, String> attrs,
                          List<Map<String, String>> items) throws Exception {
        received.add(ns + ":" + from);
        String reply;
        synchronized (this) {
            reply = answer(bare(from), type, ns, attrs, items);
        }
        send(reply != null ? head(id, from) + "'result'>" + reply + "</iq>" : head(id, from) + "'error'><error type='cancel'>"
                + "<feature-not-implemented xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
    }

    /** The start of a reply to the IQ id from to, up to its type. */
    protected String head(String id, String to) {
        return "<iq id='" + esc(id) + "' from='" + domain + "' to='" + esc(to) + "' type=";
    }

    public void stop() {
        try {
            send("</stream:stream>");
            socket.close();
        } catch (Exception ignored) {
        }
    }

    /** A user's jid as the server knows it: bare, with this server's domain if it has none. */
    protected String bare(String jid) {
        String s = jid.contains("/") ? jid.substring(0, jid.indexOf('/')) : jid;
        return s.contains("@") ? s : s + "@" + xmppDomain;
    }

    protected static String esc(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;");
    }

    /** &lt;query xmlns=ns a='..'&gt;&lt;item b='..'/&gt;...&lt;/query&gt; */
    protected static String query(String ns, Map<String, ?> attrs, List<Map<String, ?>> items) {
        StringBuilder xml = new StringBuilder("<query xmlns='").append(ns).append("'");
        attrs.forEach((k, v) -> xml.append(' ').append(k).append("='").append(esc(v)).append("'"));
        xml.append('>');
        for (Map<String, ?> item : items) {
            xml.append("<item");
            item.forEach((k, v) -> xml.append(' ').append(k).append("='").append(esc(v)).append("'"));
            xml.append("/>");
        }
        return xml.append("</query>").toString();
    }

    protected synchronized void send(String xml) throws Exception {
        out.write(xml);
        out.flush();
    }

    private void read(XmlPullParser parser) throws Exception {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG || parser.getDepth() != 2) {
                continue;
            }
            boolean iq = "iq".equals(parser.getName());
            String from = parser.getAttributeValue(null, "from");
            String id = parser.getAttributeValue(null, "id");
            String type = parser.getAttributeValue(null, "type");
            String child = null;
            String ns = null;
            Map<String, String> attrs = new HashMap<>();
            List<Map<String, String>> items = new ArrayList<>();
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == 2)) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 3) {
                    child = parser.getName();
                    ns = parser.getNamespace();
                    attributes(parser, attrs);
                } else if (parser.getEventType() == XmlPullParser.START_TAG && ("item".equals(parser.getName())
                        || "field".equals(parser.getName()))) {
                    items.add(attributes(parser, new HashMap<>()));
                } else if (parser.getEventType() == XmlPullParser.START_TAG && "value".equals(parser.getName()) && !items.isEmpty()) {
                    items.get(items.size() - 1).put("value", parser.nextText());
                }
            }
            if (iq && ("get".equals(type) || "set".equals(type))) {
                handle(from, id, type, child, ns, attrs, items);
            }
        }
    }

    private static Map<String, String> attributes(XmlPullParser parser, Map<String, String> into) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            into.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return into;
    }
}
