/*
 * Pairs a star-list response with an anchors list that starts empty rather than null.
 */
package com.galtavik.happy.module.discovery;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public final class StarAnchorListData {
    public VCProto.AnchorListStarResponse response;
    public List<VCProto.AnchorInfo> anchors = new ArrayList<>();
}
