/*
 * Wraps anchor video service requests: single fields travel as query attributes, and video lists
 * as item children with thumbnail, url and an optional checksum. Replies come back through the
 * same item shape.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uploads, fetches and buys an anchor's videos.
 */
public class AnchorVideoIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:anchorvideo";

    public AnchorVideoIQ(String action) {
        super(ELEMENT, NAMESPACE);
        set("action", action);
    }

    public void setAnchor(String anchor) {
        set("anchor", anchor);
    }

    public void setJid(String jid) {
        set("jid", jid);
    }

    public void setCheckSum(String checkSum) {
        set("checksum", checkSum);
    }

    public String getVideo() {
        return get("video");
    }

    public void setVideoInfos(List<AnchorVideoInfo> infos) {
        for (AnchorVideoInfo info : infos) {
            Map<String, String> item = addItem();
            item.put("thumbnail", info.getThumbnailUrl());
            item.put("url", info.getVideoUrl());
            // The checksum attribute is written only when the video has one.
            if (info.getCheckSum() != null) {
                item.put("checksum", info.getCheckSum());
            }
        }
    }

    public List<AnchorVideoInfo> getVideoInfos() {
        List<AnchorVideoInfo> infos = new ArrayList<>();
        for (Map<String, String> item : items) {
            // The boolean passed in is true exactly when the item has a url. A missing price reads
            // as 0, price="30" gives 30, and a non-numeric price throws.
            AnchorVideoInfo info = new AnchorVideoInfo(item.get("thumbnail"), item.get("url"), item.get("checksum"), item.get("url") != null);
            info.setPrice(item.get("price") == null ? 0 : Integer.parseInt(item.get("price")));
            infos.add(info);
        }
        return infos;
    }
}
