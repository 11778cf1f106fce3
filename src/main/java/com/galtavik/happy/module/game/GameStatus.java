/*
 * Page states: loading started, load finished, or main-page error.
 */
package com.galtavik.happy.module.game;

/**
 * Description: 游戏页面的状态
 */
public enum GameStatus {
    LOADING, LOADED, ERROR
}
