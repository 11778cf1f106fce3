package com.miraro.chatbot.message;

/**
 * The time of the latest chat message the help desk sent.
 */
public final class TimeStampEvent {

    public final String timeStamp;

    /**
     * The time is kept as text, exactly as the help desk sent it.
     */
    public TimeStampEvent(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
