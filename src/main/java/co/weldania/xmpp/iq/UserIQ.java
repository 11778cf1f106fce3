/*
 * Builds a ServiceIQ request that carries an action and a language, and optionally one item per
 * jid. It reads the reply's items back as RechargeInfo records.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.RechargeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches users' states or the users who recently paid.
 */
public class UserIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:userlist";

    public enum UserActionType {
        UserStatus, PaidUsersFetch
    }

    public UserIQ(UserActionType action, String lang) {
        super(ELEMENT, NAMESPACE);
        set("action", action);
        set("lang", lang);
    }

    /**
     * Each jid becomes its own item, in list order; an empty list leaves only the action and lang
     * attributes.
     */
    public UserIQ(UserActionType action, List<String> jids, String lang) {
        this(action, lang);
        for (String jid : jids) {
            addItem().put("jid", jid);
        }
    }

    public List<RechargeInfo> getUserResultInfos() {
        List<RechargeInfo> infos = new ArrayList<>();
        for (Map<String, String> item : items) {
            RechargeInfo info = new RechargeInfo();
            info.jid = item.get("jid");
            // A missing time or gems value becomes 0, while a present but non-numeric one throws
            // NumberFormatException.
            info.rechargeTime = item.get("time") == null ? 0 : Long.parseLong(item.get("time"));
            info.rechargedGems = item.get("gems") == null ? 0 : Integer.parseInt(item.get("gems"));
            // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing vip
            // reads as false.
            info.vip = Boolean.parseBoolean(item.get("vip"));
            infos.add(info);
        }
        return infos;
    }
}
