package com.galtavik.happy.module.game;

/**
 * Description: 页面加载错误 (written from its callers: the activity pages and their tracker)
 */
public final class GameError {

    /**
     * The code is the WebView error number written in decimal.
     */
    public final String errorCode;

    public final String description;

    public GameError(String errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        // This form is used for logs only; both parts may read "null".
        return "GameError{" + errorCode + ", " + description + "}";
    }
}
