/*
 * Account payload that Gson turns into JSON for the game page, keyed by the @SerializedName names.
 * Strings default to empty, coins to zero, platform is fixed to "android", and timeZone starts
 * null.
 */
package com.galtavik.happy.module.game;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 游戏账号Info
 */
public final class GameAccountInfo {

    @SerializedName("id")
    public String id = "";

    @SerializedName("icon")
    public String icon = "";

    @SerializedName("plat")
    private final String plat = "android";

    @SerializedName("coins")
    public long coins = 0;

    @SerializedName("language")
    public String language = "";

    @SerializedName("token")
    public String token = "";

    @SerializedName("server")
    String server = "";

    @SerializedName("timeZone")
    public String timeZone;

}
