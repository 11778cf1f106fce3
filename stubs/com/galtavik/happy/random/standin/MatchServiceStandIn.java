// Stand-in for the app's random-match service match.<domain>: an XMPP component (XEP-0114) on prosody that pairs waiting users.
package com.galtavik.happy.random.standin;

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
import java.util.UUID;

/**
 * Keeps the users who asked for a match (namespace vshow:match) in order; a new request is paired
 * with the longest-waiting user whose wanted gender and exceptions fit both ways. Both are then
 * told of the match by an IQ set; the one who waited longer calls. A cancel takes the user out of
 * the queue, the online count is the number waiting. Settings: match.component.port (5347),
 * match.component.secret (matchsecret), as in .ci/run.
 */
public final class MatchServiceStandIn {

    private static final String NS = "vshow:match";

    private final String domain;
    private final Socket socket;
    private final Writer out;
    /** Waiting users: full jid, own gender, wanted gender, jids not to be matched with. */
    private final List<Map<String, Object>> waiting = new ArrayList<>();
    /** Every request received, as "element:from". */
    public final List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();

    private MatchServiceStandIn(String domain) throws Exception {
        this.domain = domain;
        socket = new Socket("127.0.0.1", Integer.getInteger("match.component.port", 5347));
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        XmlPullParser parser = handshake(socket, out, domain, System.getProperty("match.component.secret", "matchsecret"));
        Thread reader = new Thread(() -> {
            try {
                read(parser);
            } catch (Exception ignored) {
                // the stream closed
            }
        }, "match-standin");
        reader.setDaemon(true);
        reader.start();
    }

    /** Opens the component stream of domain on socket and shakes hands with secret (XEP-0114); returns the stream's parser. */
    public static XmlPullParser handshake(Socket socket, Writer out, String domain, String secret) throws Exception {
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

    /** Connects as match.&lt;xmppDomain&gt; to the local prosody. */
    public static MatchServiceStandIn start(String xmppDomain) throws Exception {
        return new MatchServiceStandIn("match." + xmppDomain);
    }

    public void stop() {
        try {
            send("</stream:stream>");
            socket.close();
        } catch (Exception ignored) {
        }
    }

    private synchronized void send(String xml) throws Exception {
        out.write(xml);
        out.flush();
    }

    private static String esc(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("'", "&apos;").replace("<", "&lt;");
    }

    private static String bare(Object jid) {
        String s = String.valueOf(jid);
        return s.contains("/") ? s.substring(0, s.indexOf('/')) : s;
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
            List<String> excepts = new ArrayList<>();
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == 2)) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 3) {
                    child = parser.getName();
                    ns = parser.getNamespace();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                } else if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())
                        && parser.getAttributeValue(null, "except") != null) {
                    excepts.add(parser.getAttributeValue(null, "except"));
                }
            }
            if (iq && ("get".equals(type) || "set".equals(type))) {
                handle(from, id, type, child, ns, attrs, excepts);
            }
        }
    }

    private synchronized void handle(String from, String id, String type, String child, String ns,
                                     Map<String, String> attrs, List<String> excepts) throws Exception {
        received.add(child + ":" + from);
        String head = "<iq type='result' id='" + esc(id) + "' from='" + domain + "' to='" + esc(from) + "'";
        if (!NS.equals(ns)) {
            send(head.replace("'result'", "'error'") + "><error type='cancel'><feature-not-implemented"
                    + " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
        } else if ("online".equals(child)) {
            send(head + "><online xmlns='" + NS + "' num='" + waiting.size() + "'/></iq>");
        } else if ("match".equals(child) && "set".equals(type)) {
            send(head + "/>");
            waiting.removeIf(w -> bare(w.get("jid")).equals(bare(from)));
            Map<String, Object> me = new HashMap<>();
            me.put("jid", from);
            me.put("gender", attrs.get("gender"));
            me.put("wants", attrs.get("rtc"));
            me.put("except", excepts);
            for (Map<String, Object> other : waiting) {
                if (fits(other, me) && fits(me, other)) {
                    waiting.remove(other);
                    String mid = UUID.randomUUID().toString();
                    String callerToken = UUID.randomUUID().toString();
                    String calleeToken = UUID.randomUUID().toString();
                    tell(other.get("jid"), me.get("jid"), other.get("jid"), mid, callerToken, calleeToken);
                    tell(me.get("jid"), other.get("jid"), other.get("jid"), mid, callerToken, calleeToken);
                    return;
                }
            }
            waiting.add(me);
        } else {
            // a cancel
            waiting.removeIf(w -> bare(w.get("jid")).equals(bare(from)));
            send(head + "/>");
        }
    }

    /** Whether a's wishes allow b. */
    private static boolean fits(Map<String, Object> a, Map<String, Object> b) {
        Object wants = a.get("wants");
        return (wants == null || "both".equals(wants) || wants.equals(b.get("gender")))
                && !((List<?>) a.get("except")).contains(bare(b.get("jid")));
    }

    private void tell(Object to, Object peer, Object caller, String mid, String callerToken, String calleeToken) throws Exception {
        send("<iq type='set' id='" + UUID.randomUUID() + "' from='" + domain + "' to='" + esc(to) + "'><match xmlns='" + NS
                + "' result='success' rtc-type='qc' peer='" + esc(bare(peer)) + "' caller='" + esc(bare(caller))
                + "' caller-token='" + callerToken + "' callee-token='" + calleeToken + "' mid='" + mid + "'/></iq>");
    }
}
