/*
 * Copies the chat-screen entry icon and tip out of a response; the response must carry
 * chatEntryInfo or the constructor throws a NullPointerException.
 */
package com.galtavik.happy.module.activities.entry3;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * 聊天界面入口配置
 */

public final class ChatEntry {
    public String icon;
    public String tip;

    public ChatEntry(VCProto.ActivityResponse response) {
        this.icon = response.chatEntryInfo.entryIcon;
        this.tip = response.chatEntryInfo.entryTip;
    }
}
