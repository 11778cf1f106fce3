/*
 * A list entry for a sticker or material. It is built by copying every field from a Builder that
 * callers fill in directly, and it reports its view type through Typed.
 */
package com.galtavik.happy.module.chat.model;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class ChatItem implements Typed {
    public String title;
    private String subtitle;
    /**
     * The constructor overwrites the default of 2 with the builder's viewType, which stays 0
     * unless the caller sets it.
     */
    private int viewType = 2;
    public boolean selected;
    public int state;
    public int progress;
    public VCProto.Material material;

    private ChatItem(Builder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        selected = builder.selected;
        viewType = builder.viewType;
        state = builder.state;
        progress = builder.progress;
        material = builder.material;


    }

    public static Builder builder() {

        return new Builder();
    }

    @Override
    public final int getViewType() {
        return viewType;
    }


    public static final class Builder {
        public String title;
        public String subtitle;
        public int viewType;
        public boolean selected;
        public int state;
        public int progress;

        public VCProto.Material material;

        private Builder() {
        }
        public final ChatItem build() {
            return new ChatItem(this);
        }
    }
}
