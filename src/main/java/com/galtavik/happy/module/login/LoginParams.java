/*
 * Holds the values one login request sends: user id, token, numeric channel, device info, and a
 * migrate code that starts as an empty string.
 */
package com.galtavik.happy.module.login;

public final class LoginParams {
    public String userId;
    public String accessToken;
    public int channel;
    public String deviceInfo;
    public String migrateCode = "";


    public LoginParams() {
        channel = 4;
    }

    public LoginParams(String userId, String accessToken, int channel, String deviceInfo) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.channel = channel;
        this.deviceInfo = deviceInfo;
    }
}
