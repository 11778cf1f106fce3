/*
 * Builds and reads anchor list service IQs on top of ServiceIQ's attribute and item storage.
 * Action, status and type go out as query attributes; jids and hide settings go out as item
 * children. Replies are parsed by the provider ServiceIQ.registerAll installs for this namespace.
 * The getters then pick out items by which attributes they carry.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.AnchorEntry;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Requests to the anchor list service: status changes, list and status fetches, hide settings.
 */
public class AnchorIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:anchorlist";

    public enum ActionType {
        StatusChange, ListFetch, StatusFetch, HideSet, HideGet, ExtraAnchorFetch
    }

    /**
     * A null argument leaves its attribute out, which is how the reply parser gets an empty
     * instance.
     */
    public AnchorIQ(ActionType action, AnchorStatus status, AnchorType type) {
        super(ELEMENT, NAMESPACE);
        set("action", action);
        set("status", status);
        set("type", type);
    }

    public void setSync(String sync) {
        set("sync", sync);
    }

    public void setIp(String ip) {
        set("ip", ip);
    }

    public void setAnchorLanguage(String language) {
        set("language", language);
    }

    /**
     * One item per jid, with jid as its only attribute.
     */
    public void setJids(List<String> jids) {
        for (String jid : jids) {
            addItem().put("jid", jid);
        }
    }

    public void setHideTypes(List<AnchorHideType> hideTypes) {
        for (AnchorHideType hideType : hideTypes) {
            Map<String, String> item = addItem();
            item.put("country", hideType.countryCode);
            // A hide setting without a city covers the whole country, and getHideTypes reads such
            // an item's city back as null.
            if (hideType.city != null) {
                item.put("city", hideType.city);
            }
        }
    }

    public List<AnchorHideType> getHideTypes() {
        List<AnchorHideType> types = new ArrayList<>();
        for (Map<String, String> item : items) {
            // Items without a country, such as anchor entries, are skipped.
            if (item.get("country") != null) {
                types.add(new AnchorHideType(item.get("country"), item.get("city")));
            }
        }
        return types;
    }

    private List<AnchorEntry> entries(String list) {
        List<AnchorEntry> entries = new ArrayList<>();
        for (Map<String, String> item : items) {
            // A null list name takes every item with a jid. Otherwise only items whose list
            // attribute matches are taken, for example list="featured" for getFeaturedAnchorList.
            // A status that names no AnchorStatus constant makes valueOf throw.
            if (item.get("jid") != null && (list == null || list.equals(item.get("list")))) {
                String status = item.get("status");
                entries.add(new AnchorEntry(item.get("jid"), status == null ? null : AnchorStatus.valueOf(status)));
            }
        }
        return entries;
    }

    public List<AnchorEntry> getAnchorResultInfoList() {
        return entries(null);
    }

    public List<AnchorEntry> getFeaturedAnchorList() {
        return entries(AnchorType.featured.name());
    }

    public List<AnchorEntry> getNewestAnchorList() {
        return entries(AnchorType.newest.name());
    }
}
