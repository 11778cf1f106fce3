/*
 * One page of props split into groups, with a category and a count. The Builder has no build
 * method, so callers fill it and pass it to the public constructor.
 */
package com.galtavik.happy.module.chat.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

public final class PropPage {
    public List<List<VCProto.VPBProp>> propGroups;
    public int count;
    public VCProto.PropCategory category;



    public PropPage(Builder builder) {
        propGroups = builder.propGroups;
        count = builder.count;
        category = builder.category;

    }


    /**
     * Filled field by field, then handed to the PropPage constructor.
     */
    public static final class Builder {
        public List<List<VCProto.VPBProp>> propGroups;
        public int count;
        public VCProto.PropCategory category;

        public Builder() {
        }
    }
}
