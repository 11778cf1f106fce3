/*
 * Plain holder for a game's title, target URL, name and account.
 */
package com.galtavik.happy.module.game;

/**
 * Description: 游戏Info
 */

public final class GameLaunchInfo {

    public String title;

    public String targetUrl;
    public String targetName;

    public GameAccountInfo accountInfo;

}
