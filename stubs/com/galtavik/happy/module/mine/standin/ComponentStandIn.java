// Base of the plain stand-ins of the app's XMPP services (follow.<domain>, help.<domain>): a component on prosody that answers each IQ's query.
package com.galtavik.happy.module.mine.standin;

import com.galtavik.happy.random.standin.MatchServiceStandIn;

import org.xmlpull.v1.XmlPullParser;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects as &lt;service&gt;.&lt;xmppDomain&gt; (XEP-0114, as MatchServiceStandIn does) and answers each IQ get or
 * set with the &lt;query/&gt; that answer() gives for the query's namespace and attributes, or with
 * feature-not-implemented where it gives none. Settings: &lt;service&gt;.component.port (5347),
 * &lt;service&gt;.component.secret (the secret .ci/run gives prosody).
 */
public abstract class ComponentStandIn {

    protected final String xmppDomain;
    private final String domain;
    private final Socket socket;
    private final Writer out;
    /** Every request received, as "namespace:from". */
    public final List<String> received = new CopyOnWriteArrayList<>();

    protected ComponentStandIn(String service, String xmppDomain, String secret) throws Exception {
        this.xmppDomain = xmppDomain;
        domain = service + "." + xmppDomain;
        socket = new Socket("127.0.0.1", Integer.getInteger(service + ".component.port", 5347));
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        XmlPullParser parser = MatchServiceStandIn.handshake(socket, out, domain,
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

    /** The reply's query element for a request of namespace ns from the bare jid from, or null if none. */
    protected abstract String answer(String from, String type, String ns, Map<String, String> query);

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

    private synchronized void send(String xml) throws Exception {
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
            String ns = null;
            Map<String, String> attrs = new HashMap<>();
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == 2)) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 3) {
                    ns = parser.getNamespace();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                }
            }
            if (iq && ("get".equals(type) || "set".equals(type))) {
                received.add(ns + ":" + from);
                String reply;
                synchronized (this) {
                    reply = answer(bare(from), type, ns, attrs);
                }
                String head = "<iq id='" + esc(id) + "' from='" + domain + "' to='" + esc(from) + "' type=";
                send(reply != null ? head + "'result'>" + reply + "</iq>" : head + "'error'><error type='cancel'>"
                        + "<feature-not-implemented xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
            }
        }
    }
}
