package com.miraro.chatbot.model;

/**
 * The host app as the help desk knows it.
 */
public final class AppConfig {
    /**
     * Every field starts as an empty string rather than null.
     */
    public String appId = "";
    public String appSecret = "";
    public String appIdentifier = "";
    public String appName = "";
    public String appVersion = "";

    public String getAppId() {
        return appId;
    }
}
