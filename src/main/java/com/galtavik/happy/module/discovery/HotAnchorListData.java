/*
 * Pairs a hot-list response with an anchors list that starts empty rather than null.
 */
package com.galtavik.happy.module.discovery;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public final class HotAnchorListData {
    public VCProto.AnchorListHotResponse response;
    public List<VCProto.AnchorInfo> anchors = new ArrayList<>();
}
