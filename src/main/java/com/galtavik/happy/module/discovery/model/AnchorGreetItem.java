package com.galtavik.happy.module.discovery.model;

/**
 * An anchor offered on the greet page with the message that greets it.
 */
public final class AnchorGreetItem {
    public final AnchorInfo anchor;
    public final String msgId;
    public final String msgContent;

    public AnchorGreetItem(AnchorInfo anchor, String msgId, String msgContent) {
        this.anchor = anchor;
        this.msgId = msgId;
        this.msgContent = msgContent;
    }
}
