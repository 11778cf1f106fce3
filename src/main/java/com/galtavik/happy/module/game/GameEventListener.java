/*
 * Callbacks through which a game reports an error or asks to close.
 */
package com.galtavik.happy.module.game;

/**
 * Description: Game事件监听
 */

interface GameEventListener {

    void onError(int errCode, String reason);

    void close();

}
