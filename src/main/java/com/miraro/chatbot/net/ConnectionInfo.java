package com.miraro.chatbot.net;

/**
 * MQTT topics of one user's help chat: the app publishes each command under
 * client/&lt;appId&gt;/&lt;uid&gt;/&lt;command&gt;, and the help desk answers under
 * server/&lt;appId&gt;/&lt;uid&gt;/&lt;command&gt;.
 */
final class ConnectionInfo {

    private final String uid;
    private final String appId;

    ConnectionInfo(String uid, String appId) {
        this.uid = uid;
        this.appId = appId;
    }

    /**
     * Each command is published under this prefix plus /<command>.
     */
    String getTopicPrefix() {
        return "client/" + appId + "/" + uid;
    }

    /**
     * + is the MQTT single-level wildcard, so the answers to all commands arrive on one
     * subscription.
     */
    String getSubscribeTopic() {
        return "server/" + appId + "/" + uid + "/+";
    }
}
