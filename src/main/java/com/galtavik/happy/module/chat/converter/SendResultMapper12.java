package com.galtavik.happy.module.chat.converter;

import co.weldania.core.types.j;

import io.reactivex.b.g;

/**
 * Maps a send result to a ChatMessage built from its f field; the held sender is never read.
 */
public final class SendResultMapper12 implements g {
    final MessageSender sender;

    public SendResultMapper12(MessageSender messageSender) {
        this.sender = messageSender;
    }

    @Override
    public final Object apply(Object sendResultObj) throws Exception {
        j sendResult = (j) sendResultObj;
        return MessageConverter.create(sendResult.f);
    }
}
