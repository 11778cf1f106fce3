/*
 * Receives a page's load progress and the visibility for its indicator.
 */
package com.galtavik.happy.module.game;

/**
 * Description: 页面加载进度
 */
public interface GameProgressListener {

    void onVisibilityChanged(int visibility);

    void onProgressChanged(int newProgress);

}
