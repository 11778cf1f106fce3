/*
 * Builds a call quality report about a peer; the caller supplies the element and namespace.
 */
package co.weldania.xmpp.iq;

/**
 * Sends a call quality report about a peer.
 */
public class ReportMonitorIQ extends ServiceIQ {

    public ReportMonitorIQ(String element, String namespace) {
        super(element, namespace);
    }

    public void setPeer(String peer) {
        set("peer", peer);
    }

    public void setIp(String ip) {
        set("ip", ip);
    }

    public void setText(String text) {
        set("text", text);
    }
}
