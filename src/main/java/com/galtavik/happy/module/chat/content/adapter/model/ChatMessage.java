/*
 * Base model for one chat list entry: message type and state, send and read times, display flags,
 * a stored Message and its entity id.
 */
package com.galtavik.happy.module.chat.content.adapter.model;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

public class ChatMessage {
    public MessageType type = MessageType.Nil;
    public MessageState state = MessageState.Nil;  //消息状态


    public long sendTime = -1L;
    public long readTime = -1L; // 对方读时间
    public boolean showTime = false;
    public boolean showName = false;
    public Message message = null;
    /**
     * 消息id
     */
    public String entityId = null;
    public String text = null;

    private boolean isRead = false;  //是否已读
    private boolean isSelected = false;

    /**
     * Returns the held Message, or, when it is null and entityId is set, queries by the EntityID
     * property; the result isn't stored back, so each such call queries again.
     */
    public final Message fetchMessage() {
        if (message == null && entityId != null) {
            return DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, this.entityId);
        }
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so instances of different subclasses never compare
        // equal, even with the same entityId and type.
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessage that = (ChatMessage) o;

        if (entityId != null ? !entityId.equals(that.entityId) : that.entityId != null)
            return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        int result = (entityId != null ? entityId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
