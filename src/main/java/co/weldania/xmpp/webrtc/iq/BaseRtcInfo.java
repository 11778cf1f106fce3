/*
 * Holds the attributes of a call signalling IQ in an insertion-ordered map and writes each as an
 * attribute of the child element, with the optional WebRTC message as escaped text. The Call-based
 * constructor fills action, session, parties and mid from a Call and addresses the IQ to the other
 * side. createResult copies every attribute into a reply typed result. The nested Provider
 * reverses the writing, choosing BaseRtcInfo or MatchBaseRtcInfo by element name, so both classes
 * round-trip through the same fields. The typed getters and setters are thin views over the map
 * keys.
 */
package co.weldania.xmpp.webrtc.iq;

import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Call signalling IQ of a one-to-one call: the action (SessionRequest, CallAccept, WebRTCContent,
 * SessionTerminate...), the session it belongs to and, for WebRTCContent, one numbered message
 * of the peer connection's negotiation. Attributes travel on the child element, the WebRTC
 * message as its text.
 */
public class BaseRtcInfo extends IQ {

    public static final String ELEMENT = "rtc";
    public static final String NAMESPACE = "vshow:rtc";

    /**
     * Attributes are written in the order they were first set; setting a key again keeps its
     * position, but a key removed by a null set and added back moves to the end.
     */
    protected final Map<String, String> attributes = new LinkedHashMap<>();
    /**
     * Kept outside the map because it travels as element text, not as an attribute; null means an
     * empty element.
     */
    private String mRtcMsg;

    protected BaseRtcInfo(String element, String namespace) {
        super(element, namespace);
    }

    public BaseRtcInfo() {
        this(ELEMENT, NAMESPACE);
    }

    /**
     * Needs a non-null call; a null action or call field simply leaves that attribute out, because
     * set drops nulls.
     */
    protected BaseRtcInfo(String element, String namespace, Call call, String action) {
        this(element, namespace);
        set("action", action);
        set("sid", call.getSid());
        set("caller", call.getCaller());
        set("callee", call.getCallee());
        set("mid", call.getMid());
        // Both callee roles address the caller, and every other role, including both caller roles,
        // addresses the callee.
        String peer = call.getCallRole() == Call.CallRole.P2P_CALLEE || call.getCallRole() == Call.CallRole.CHAT_CALLEE
                ? call.getCaller() : call.getCallee();
        // With no peer known, setTo is not called and the recipient stays unset.
        if (peer != null) {
            setTo(XMPPManager.shared().fullJid(peer));
        }
    }

    public BaseRtcInfo(Call call, String action) {
        this(ELEMENT, NAMESPACE, call, action);
    }

    /**
     * The reply to a signalling IQ: same element, action and session, typed result.
     */
    public BaseRtcInfo createResult() {
        // Picks the class by the child element name, so a match-rtc request gets a match-rtc
        // reply; any name other than rtc yields MatchBaseRtcInfo. The message text is not copied,
        // so the reply is an empty element unless one is set later.
        BaseRtcInfo result = getChildElementName().equals(ELEMENT) ? new BaseRtcInfo() : new MatchBaseRtcInfo();
        // The reply echoes action, sid and every other attribute of the request, including ones no
        // getter reads.
        result.attributes.putAll(attributes);
        result.setType(Type.result);
        // The same stanza id, sent back to the sender, lets the requester match this reply to its
        // request.
        result.setStanzaId(getStanzaId());
        result.setTo(getFrom());
        return result;
    }

    /**
     * A null value removes the key, so each setter also clears. Other values are stored via
     * String.valueOf, e.g. true becomes "true" and 3 becomes "3".
     */
    protected void set(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, String.valueOf(value));
        }
    }

    protected String get(String name) {
        return attributes.get(name);
    }

    public String getAction() {
        return get("action");
    }

    public String getSid() {
        return get("sid");
    }

    public void setSid(String sid) {
        set("sid", sid);
    }

    public String getMid() {
        return get("mid");
    }

    public void setMid(String mid) {
        set("mid", mid);
    }

    public String getCaller() {
        return get("caller");
    }

    public String getCallee() {
        return get("callee");
    }

    public int getmRtcMsgNo() {
        String no = get("no");
        // A missing number reads as -1; a non-numeric one throws NumberFormatException.
        return no == null ? -1 : Integer.parseInt(no);
    }

    public void setmRtcMsgNo(int no) {
        set("no", no);
    }

    public String getmRtcJid() {
        return get("peer");
    }

    public void setmRtcJid(String jid) {
        set("peer", jid);
    }

    public String getmRtcMsg() {
        return mRtcMsg;
    }

    public void setmRtcMsg(String msg) {
        mRtcMsg = msg;
    }

    public void setOsType(String osType) {
        set("os", osType);
    }

    public void setVersionCode(String versionCode) {
        set("version", versionCode);
    }

    public void setPkgName(String pkgName) {
        set("pkg", pkgName);
    }

    public String getNodeAction() {
        return get("node-action");
    }

    public void setNodeAction(String nodeAction) {
        set("node-action", nodeAction);
    }

    public void setNodeResult(String nodeResult) {
        set("node-result", nodeResult);
    }

    public boolean isVipCallAccept() {
        // Only an exact, case-sensitive "accept" counts; an absent node-result means false.
        return "accept".equals(get("node-result"));
    }

    public void setIsSupport(boolean support) {
        set("support", support);
    }

    public boolean isSupport() {
        // True only for "true" in any letter case; a missing attribute reads as false.
        return Boolean.parseBoolean(get("support"));
    }

    public void setFaceHas(boolean faceHas) {
        set("face", faceHas);
    }

    public boolean isFaceHas() {
        return Boolean.parseBoolean(get("face"));
    }

    public void setTransmitAction(String transmitAction) {
        set("transmit", transmitAction);
    }

    public void setTarget(String target) {
        set("target", target);
    }

    public void setUserGrade(int grade) {
        set("user-grade", grade);
    }

    public void setAnchorGrade(int grade) {
        set("anchor-grade", grade);
    }

    public void setSuperstar(int superstar) {
        set("superstar", superstar);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Writes every stored attribute in map order; a key removed by a null set is not written
        // at all.
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.attribute(attribute.getKey(), attribute.getValue());
        }
        // Without a message the element closes itself; with one, the start tag is closed and the
        // message written escaped, e.g. < becomes &lt;.
        if (mRtcMsg == null) {
            xml.setEmptyElement();
        } else {
            xml.rightAngleBracket();
            xml.escape(mRtcMsg);
        }
        return xml;
    }

    /**
     * Reads a signalling IQ of either element back into its class.
     */
    public static class Provider extends IQProvider<BaseRtcInfo> {

        @Override
        public BaseRtcInfo parse(XmlPullParser parser, int initialDepth) throws Exception {
            // The parser stands on the child element's start tag, so its name picks the class: rtc
            // gives BaseRtcInfo, anything else MatchBaseRtcInfo.
            BaseRtcInfo info = ELEMENT.equals(parser.getName()) ? new BaseRtcInfo() : new MatchBaseRtcInfo();
            // Copies every attribute verbatim, so ones without a getter still survive into
            // createResult.
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                info.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            StringBuilder text = null;
            // Consumes events up to the end tag at the starting depth, leaving the parser on this
            // element's end tag. Nested elements are skipped, but their text is still gathered.
            while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
                if (parser.getEventType() == XmlPullParser.TEXT) {
                    // Text can arrive split over several TEXT events; they are joined in order.
                    text = (text == null ? new StringBuilder() : text).append(parser.getText());
                }
            }
            // With no text event the message stays null, so the parsed IQ would write back as an
            // empty element.
            info.mRtcMsg = text == null ? null : text.toString();
            return info;
        }
    }
}
