/*
 * Operations the JavaScript bridges call on the hosting game screen.
 */
package com.galtavik.happy.module.game;

/**
 * Description: Game事件管理
 */

interface GameHost {

    void injectAccountInfo();

    GameAccountInfo getAccountInfo();

    void showBillingPage();

    void startGame(String url, boolean fullscreen, String name, boolean hasNavbar, String orientation);

}
