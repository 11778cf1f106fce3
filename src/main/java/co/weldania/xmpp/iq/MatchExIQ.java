/*
 * Describes a match request: the user's own profile and the wanted partner's criteria travel as
 * attributes, and tags and excluded jids travel as items. The same element and namespace are
 * parsed for the match results the service pushes, which XMPPManager reads through getMatchResult.
 * Extra and robot users are read from the reply's items by their kind attribute.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.ExtraUser;
import co.weldania.core.types.RobotUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks the match service for a partner, describing the user and the wanted partner; the reply
 * lists extra and robot users.
 */
public class MatchExIQ extends MatchIQ {

    public static final String ELEMENT = "match";

    /**
     * The no-argument form is the one the reply parser instantiates.
     */
    public MatchExIQ() {
        super(ELEMENT, Type.set);
    }

    public MatchExIQ(String gender, String location, List<String> tags, String rtcServerId, String lang,
                     List<String> exceptJids, int sex, int age, int locationRange, int ranking, int followers,
                     int onlineStatus, String sign, int offset, int limit, String channelId) {
        // Null strings such as gender or sign are omitted by set, while every int criterion is
        // written, 0 included; for example age 0 goes out as age="0".
        this();
        setType(Type.set);
        set("gender", gender);
        set("location", location);
        set("rtc", rtcServerId);
        set("lang", lang);
        set("sex", sex);
        set("age", age);
        set("range", locationRange);
        set("ranking", ranking);
        set("followers", followers);
        set("online", onlineStatus);
        set("sign", sign);
        set("offset", offset);
        set("limit", limit);
        set("channel", channelId);
        // Tag and exclusion items share one item list and differ only in their attribute name.
        if (tags != null) {
            for (String tag : tags) {
                addItem().put("tag", tag);
            }
        }
        if (exceptJids != null) {
            for (String jid : exceptJids) {
                addItem().put("except", jid);
            }
        }
    }

    public List<ExtraUser> getExtraUsers() {
        List<ExtraUser> users = new ArrayList<>();
        for (Map<String, String> item : items) {
            // Only items with kind="extra" are taken; items of any other kind are ignored here.
            if ("extra".equals(item.get("kind"))) {
                ExtraUser user = new ExtraUser();
                user.jid = item.get("jid");
                users.add(user);
            }
        }
        return users;
    }

    public List<RobotUser> getRobotUsers() {
        List<RobotUser> users = new ArrayList<>();
        for (Map<String, String> item : items) {
            if ("robot".equals(item.get("kind"))) {
                RobotUser user = new RobotUser();
                user.jid = item.get("jid");
                // Robot users also carry a video attribute, which is null when the item has none.
                user.video = item.get("video");
                users.add(user);
            }
        }
        return users;
    }
}
