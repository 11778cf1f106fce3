package com.miraro.chatbot.utils;

/**
 * Version of the help chat the help desk is told.
 */
public final class SdkInfo {
    /**
     * Takes AppConfig.sdkVersion once, when this class is first initialized.
     */
    public static final String sdkVersion = AppConfig.sdkVersion;
}
