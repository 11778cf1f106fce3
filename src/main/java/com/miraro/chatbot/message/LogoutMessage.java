package com.miraro.chatbot.message;

import java.util.HashMap;

/**
 * Ends the help chat session; the connection closes once it is sent.
 */
public final class LogoutMessage extends ChatMessage {

    /**
     * Sends no fields besides the command name.
     */
    public LogoutMessage() {
        super("logout", new HashMap<String, Object>());
    }
}
