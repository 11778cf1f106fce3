package co.weldania.xmpp.iq;

import org.jivesoftware.smackx.push_notifications.element.EnablePushNotificationsIQ;
import org.jxmpp.jid.Jid;

import java.util.HashMap;

/**
 * Turns on push for this device at the push service jid, with its token and app details as publish options.
 */
public class EnablePushIQ extends EnablePushNotificationsIQ {

    public EnablePushIQ(Jid jid, String node, HashMap<String, String> publishOptions) {
        super(jid, node, publishOptions);
        // The superclass names the push service inside the element, and setTo also addresses the
        // stanza to it.
        setTo(jid);
    }
}
