// Stand-in for the app's report service report.<domain>: an XMPP component on prosody that keeps the reports users file.
package com.galtavik.happy.module.mine.standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A report (vshow:report, set) names the reported user (jid), the reason's number (reason) and the
 * reporter's words (text); each is kept with its sender (from), in the order received, and answered
 * with the reported jid.
 */
public final class ReportServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:report";

    /** The reports received: from (bare jid), jid, reason, text. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    private ReportServiceStandIn(String xmppDomain) throws Exception {
        super("report", xmppDomain, "reportsecret");
    }

    /** Connects as report.&lt;xmppDomain&gt; to the local prosody. */
    public static ReportServiceStandIn start(String xmppDomain) throws Exception {
        return new ReportServiceStandIn(xmppDomain);
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q) {
        if (!NS.equals(ns) || !"set".equals(type) || q.get("jid") == null) {
            return null;
        }
        Map<String, String> report = new LinkedHashMap<>(q);
        report.put("from", from);
        reports.add(report);
        return query(NS, Collections.singletonMap("jid", q.get("jid")), Collections.emptyList());
    }
}
