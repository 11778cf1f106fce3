package co.weldania.xmpp.webrtc.iq;

import co.weldania.xmpp.webrtc.xmpp.Call;

/**
 * Call signalling IQ of a call set up by random match; same fields as BaseRtcInfo.
 */
public class MatchBaseRtcInfo extends BaseRtcInfo {

    public static final String ELEMENT = "match-rtc";

    public MatchBaseRtcInfo() {
        // Shares BaseRtcInfo's namespace. Only the element name differs, and that name picks the
        // class when parsing and when replying.
        super(ELEMENT, NAMESPACE);
    }

    public MatchBaseRtcInfo(Call call, String action) {
        super(ELEMENT, NAMESPACE, call, action);
    }
}
