/*
 * Lets a JavaScript bridge release its reference to its host screen.
 */
package com.galtavik.happy.module.game;

/**
 * Description: JsBridge解绑
 */

public interface Detachable {

    void detach();

}
