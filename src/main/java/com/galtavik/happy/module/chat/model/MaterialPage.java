/*
 * One page of material items, split into groups and paired with a category and a count, created
 * only through its Builder.
 */
package com.galtavik.happy.module.chat.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

public final class MaterialPage {
    /**
     * Each inner list is one group, and StickerLoader fills these with chunks of eight items.
     */
    public List<List<ChatItem>> groups;
    public int count;
    public VCProto.MaterialCategory category;


    private MaterialPage(Builder builder) {
        groups = builder.groups;
        count = builder.count;

        category = builder.category;

    }

    public static Builder builder() {

        return new Builder();
    }


    public static final class Builder {
        public List<List<ChatItem>> groups;
        public int count;
        public VCProto.MaterialCategory category;

        private Builder() {
        }

        public final MaterialPage build() {
            return new MaterialPage(this);
        }
    }
}
