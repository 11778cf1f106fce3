package com.miraro.chatbot.utils;

/**
 * Fixed settings of the help chat: its version, the MQTT port and the chat page's address until
 * the help desk sends others.
 */
public final class AppConfig {
    public static final String sdkVersion = "1.0.0";
    /**
     * 1883 is the standard unencrypted MQTT port.
     */
    public static int mqttPort = 1883;
    /**
     * Empty until it is set.
     */
    public static String webUrl = "";
}
