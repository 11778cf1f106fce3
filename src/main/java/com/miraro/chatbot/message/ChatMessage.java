package com.miraro.chatbot.message;

import com.miraro.chatbot.net.ResponseData;

import java.util.HashMap;
import java.util.Map;

/**
 * A command sent to the help desk: its name (the last part of the topic) and its JSON fields.
 * A command that waits for an answer gets it in onResponse.
 */
public class ChatMessage {

    public final Map<String, Object> params;
    private final String command;

    public ChatMessage(String command, Map<String, Object> params) {
        this.command = command;
        // A null map becomes an empty one, so params is never null.
        this.params = params == null ? new HashMap<String, Object>() : params;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Does nothing by default. Commands that wait for an answer override it.
     */
    public void onResponse(ResponseData data) {
    }
}
