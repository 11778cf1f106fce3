/*
 * Plain holder that pairs an anchor card with an integer rank.
 */
package com.galtavik.happy.module.rank;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class AnchorRankItem {
    public VCProto.AnchorVCard card;
    public int rank;
}
