package co.weldania.xmpp.iq;

/**
 * Asks which call quality reports the app should send, and how often.
 */
public class QueryReportMonitorIQ extends ServiceIQ {

    /**
     * The caller chooses element and namespace. Replies are parsed only for query in
     * vshow:report:monitor.
     */
    public QueryReportMonitorIQ(String element, String namespace) {
        super(element, namespace);
    }

    /**
     * Each value comes back as a string and is null when absent.
     */
    public String getStatus() {
        return get("status");
    }

    public String getInterval() {
        return get("interval");
    }

    public String getQuality() {
        return get("quality");
    }

    public String getFirstFrame() {
        return get("firstframe");
    }
}
