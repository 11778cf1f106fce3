package co.weldania.core.types;

import co.weldania.core.dao.Message;

/**
 * Where the sending of a message stands: its upload (if any) and the stored message.
 */
public class MessageSendProgress {
    /**
     * uploadUrl and state are fixed at construction. message is null until assigned.
     */
    public final String uploadUrl;
    public final String state;
    public Message message;

    public MessageSendProgress(String uploadUrl, String state) {
        this.uploadUrl = uploadUrl;
        this.state = state;
    }
}
