/*
 * Plain holder that pairs a user card with an integer rank.
 */
package com.galtavik.happy.module.rank;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class UserRankItem {
    public VCProto.UserVCard card;
    public int rank;
}
