package com.galtavik.happy.module.chat.content.adapter.model;

/**
 * Delivery lifecycle of a chat message; Nil is the default before any state is set.
 */
public enum MessageState {

    Nil,

    // 发送中
    Sending,
    // 发送失败
    SendFailed,
    // 发送成功
    SendSuccess,
    // 对方已读
    SendUserRead,
    // 收到信息
    ReceiveSuccess

}
