package com.galtavik.happy.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * An anchor's row in a ranking: the anchor's card and whether the anchor is online (1).
 */
public class RankInfo {
    private final VCProto.AnchorVCard anchorVCard;
    /**
     * 1 means online. Other values are stored as given and never checked.
     */
    private final int onlineStatus;

    public RankInfo(VCProto.AnchorVCard anchorVCard, int onlineStatus) {
        this.anchorVCard = anchorVCard;
        this.onlineStatus = onlineStatus;
    }

    public VCProto.AnchorVCard getAnchorVCard() {
        return anchorVCard;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
