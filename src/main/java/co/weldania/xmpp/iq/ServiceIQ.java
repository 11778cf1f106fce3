/*
 * Gives the app's custom IQs one flat encoding: named string attributes on the child element plus
 * zero or more item children, each a string map. Subclasses fill attributes and items through set
 * and addItem before sending. On receipt, the provider installed by register copies the same shape
 * into a fresh instance from the factory. registerAll has to run before replies arrive, and
 * XMPPManager's constructor calls it.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * An IQ to one of the app's XMPP services: its fields travel as attributes of the query element,
 * list entries as &lt;item/&gt; children with attributes of their own.
 */
public abstract class ServiceIQ extends IQ {

    public static final String ELEMENT = "query";

    /**
     * Insertion-ordered, so attributes are written in the order they were first set.
     */
    protected final Map<String, String> attributes = new LinkedHashMap<>();
    protected final List<Map<String, String>> items = new ArrayList<>();

    protected ServiceIQ(String element, String namespace) {
        super(element, namespace);
    }

    /**
     * Null removes the key, so a setter can clear a field. Other values are stored via
     * String.valueOf, so an enum becomes its constant name and 5 becomes "5".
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

    protected int getInt(String name) {
        String value = attributes.get(name);
        // An absent or empty value reads as 0; a non-numeric value throws NumberFormatException.
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /**
     * Returns the map after it has been added, so callers fill it in place.
     */
    protected Map<String, String> addItem() {
        Map<String, String> item = new LinkedHashMap<>();
        items.add(item);
        return item;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.attribute(attribute.getKey(), attribute.getValue());
        }
        // With no items the child is closed as an empty element, such as a query element with only
        // an action attribute. Otherwise each item is written as a self-closing item element, and
        // Smack closes the child element after this builder returns.
        if (items.isEmpty()) {
            xml.setEmptyElement();
            return xml;
        }
        xml.rightAngleBracket();
        for (Map<String, String> item : items) {
            xml.halfOpenElement("item");
            for (Map.Entry<String, String> attribute : item.entrySet()) {
                xml.attribute(attribute.getKey(), attribute.getValue());
            }
            xml.closeEmptyElement();
        }
        return xml;
    }

    /**
     * Registers the parser that reads replies of that element and namespace into the class.
     */
    public static void register(String element, String namespace, final Callable<? extends ServiceIQ> factory) {
        ProviderManager.addIQProvider(element, namespace, new IQProvider<ServiceIQ>() {
            @Override
            public ServiceIQ parse(XmlPullParser parser, int initialDepth) throws Exception {
                // Only the attributes of the child element and of item start tags are kept; text
                // and other elements are skipped.
                ServiceIQ iq = factory.call();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    iq.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // Reading stops at the end tag at the starting depth, so any item start tag below
                // the element, at whatever depth, becomes an item.
                while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
                    if (parser.getEventType() == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        Map<String, String> item = iq.addItem();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            item.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                    }
                }
                return iq;
            }
        });
    }

    /**
     * Registers the parsers of all service replies.
     */
    public static void registerAll() {
        // Each element and namespace pair maps to one class, and the null-argument constructors
        // give empty instances for the parser to fill. The match namespace is registered under
        // three element names, so the element decides among MatchIQ, MatchExIQ and OnlineNumIQ.
        register(ELEMENT, AnchorIQ.NAMESPACE, () -> new AnchorIQ(null, null, null));
        register(ELEMENT, AnchorVideoIQ.NAMESPACE, () -> new AnchorVideoIQ(null));
        register(ELEMENT, FollowIQ.NAMESPACE, () -> new FollowIQ(null, null));
        register(ELEMENT, UnFollowIQ.NAMESPACE, () -> new UnFollowIQ(null, null));
        register(ELEMENT, FollowQueryIQ.NAMESPACE, () -> new FollowQueryIQ(null));
        register(ELEMENT, FollowCountIQ.NAMESPACE, FollowCountIQ::new);
        register(ELEMENT, FollowStatusIQ.NAMESPACE, () -> new FollowStatusIQ(null));
        register(ELEMENT, GiftIQ.NAMESPACE, () -> new GiftIQ(null));
        register(ELEMENT, WorkReportIQ.NAMESPACE, () -> new WorkReportIQ(null, null));
        register(ELEMENT, UserIQ.NAMESPACE, () -> new UserIQ(null, null));
        register(ELEMENT, MatchIQ.NAMESPACE, () -> new MatchIQ(false));
        register(MatchExIQ.ELEMENT, MatchIQ.NAMESPACE, MatchExIQ::new);
        register(OnlineNumIQ.ELEMENT, MatchIQ.NAMESPACE, OnlineNumIQ::new);
        register("query", "vshow:report:monitor", () -> new QueryReportMonitorIQ("query", "vshow:report:monitor"));
    }
}
