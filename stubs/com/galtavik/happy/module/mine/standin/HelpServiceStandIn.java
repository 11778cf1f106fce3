// Stand-in for the app's help service help.<domain>: an XMPP component on prosody that answers work report queries from the reports stored in it.
package com.galtavik.happy.module.mine.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each user's work report as pages of rows (label, value) in the order stored; a work report
 * query (vshow:workreport) from the user gets their pages, each page's title on its first item.
 */
public final class HelpServiceStandIn extends ComponentStandIn {

    private static final String NS = "vshow:workreport";

    /** Each user (bare jid), their pages by title, and each page's rows as {label, value}. */
    private final Map<String, Map<String, List<String[]>>> reports = new LinkedHashMap<>();

    private HelpServiceStandIn(String xmppDomain) throws Exception {
        super("help", xmppDomain, "helpsecret");
    }

    /** Connects as help.&lt;xmppDomain&gt; to the local prosody. */
    public static HelpServiceStandIn start(String xmppDomain) throws Exception {
        return new HelpServiceStandIn(xmppDomain);
    }

    /** Adds a row to the page of that title in the user's work report. */
    public synchronized void store(String jid, String page, String label, String value) {
        reports.computeIfAbsent(bare(jid), k -> new LinkedHashMap<>())
                .computeIfAbsent(page, k -> new ArrayList<>()).add(new String[]{label, value});
    }

    @Override
    protected String answer(String from, String type, String ns, Map<String, String> q) {
        if (!NS.equals(ns) || !"get".equals(type)) {
            return null;
        }
        List<Map<String, ?>> items = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> page : reports.getOrDefault(from, new LinkedHashMap<>()).entrySet()) {
            for (int i = 0; i < page.getValue().size(); i++) {
                Map<String, String> item = new LinkedHashMap<>();
                if (i == 0) {
                    item.put("page", page.getKey());
                }
                item.put("label", page.getValue().get(i)[0]);
                item.put("value", page.getValue().get(i)[1]);
                items.add(item);
            }
        }
        Map<String, String> attrs = new LinkedHashMap<>();
        attrs.put("info", q.get("info"));
        attrs.put("reason", q.get("reason"));
        attrs.values().removeIf(v -> v == null);
        return query(NS, attrs, items);
    }
}
