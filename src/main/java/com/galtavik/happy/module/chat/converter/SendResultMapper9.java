package com.galtavik.happy.module.chat.converter;

import co.weldania.core.types.MessageSendProgress;

import io.reactivex.functions.Function;

/**
 * Maps a send result to a ChatMessage built from its message field; the held sender is never read.
 */
public final class SendResultMapper9 implements Function {
    final MessageSender sender;

    public SendResultMapper9(MessageSender messageSender) {
        this.sender = messageSender;
    }

    @Override
    public final Object apply(Object sendResultObj) throws Exception {
        MessageSendProgress sendResult = (MessageSendProgress) sendResultObj;
        return MessageConverter.create(sendResult.message);
    }
}
