/*
 * Chat message model that adds content, extra data, media URLs, a local download path, and private
 * send-time and retry fields to ChatMessage.
 */
package com.galtavik.happy.module.chat.content.adapter.model;

public class AvatarItemModel extends ChatMessage {
    public String content = null;
    public String extra = null;
    private long sendTime2 = -1; // 真实发送时间, 时间戳
    private int retryCount = -1; // 重发次数

    public String url = null;
    public String thumbUrl = null;
    /**
     * 本地下载路径
     */
    private String localPath = null;
}
