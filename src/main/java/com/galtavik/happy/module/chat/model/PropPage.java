package com.galtavik.happy.module.chat.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

/**
 * Prop page mirroring MaterialPage, holding props in groups with a category.
 */
public final class PropPage {
    public List<List<VCProto.VPBProp>> propGroups;
    public int count;
    public VCProto.PropCategory category;



    private PropPage(Builder builder) {
        propGroups = builder.propGroups;
        count = builder.count;
        category = builder.category;

    }


    /**
     * The builder has a private constructor and no build method, so instances can't be made
     * through it here.
     */
    public static final class Builder {
        public List<List<VCProto.VPBProp>> propGroups;
        public int count;
        public VCProto.PropCategory category;

        private Builder() {
        }
    }
}
