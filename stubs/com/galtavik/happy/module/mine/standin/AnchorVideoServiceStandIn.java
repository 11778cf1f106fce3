// Stand-in for the app's anchor video service anchorvideo.<domain>: an XMPP component on prosody that keeps each anchor's video list.
package com.galtavik.happy.module.mine.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An upload (vshow:anchorvideo, action VideoUrlUpload, set) replaces the sending anchor's list with
 * its items (thumbnail, url, checksum); a download (action VideoUrlDownload, get) answers with the
 * list of the anchor it names, empty for an anchor that uploaded none.
 */
public final class AnchorVideoServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:anchorvideo";

    /** Each anchor (bare jid) and its videos, in the order uploaded. */
    private final Map<String, List<Map<String, String>>> videos = new HashMap<>();

    private AnchorVideoServiceStandIn(String xmppDomain) throws Exception {
        super("anchorvideo", xmppDomain, "anchorvideosecret");
    }

    /** Connects as anchorvideo.&lt;xmppDomain&gt; to the local prosody. */
    public static AnchorVideoServiceStandIn start(String xmppDomain) throws Exception {
        return new AnchorVideoServiceStandIn(xmppDomain);
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q, List<Map<String, String>> items) {
        if (!NS.equals(ns)) {
            return null;
        }
        if ("VideoUrlUpload".equals(q.get("action")) && "set".equals(type)) {
            videos.put(from, new ArrayList<>(items));
            return query(NS, q, Collections.emptyList());
        }
        if ("VideoUrlDownload".equals(q.get("action")) && q.get("anchor") != null) {
            return query(NS, q, new ArrayList<>(videos.getOrDefault(bare(q.get("anchor")), Collections.emptyList())));
        }
        return null;
    }
}
