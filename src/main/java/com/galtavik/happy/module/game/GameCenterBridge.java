/*
 * Object exposed to the game page's JavaScript. Each @JavascriptInterface method forwards to the
 * GameHost given at construction. Once detach() clears the host, these methods do nothing, and
 * getAccountInfo returns a default account as JSON. Account data crosses to JavaScript as Gson
 * JSON text.
 */
package com.galtavik.happy.module.game;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: WebView 和 Native交互接口
 */

final class GameCenterBridge implements Detachable {

    private GameHost host;

    GameCenterBridge(GameHost host) {
        this.host = host;
    }

    /**
     * The shorter overloads fill in defaults: title "title", navbar shown and orientation "test".
     */
    @JavascriptInterface
    public final void startGame(String url, boolean fullscreen) {
        if (this.host != null) {
            this.host.startGame(url, fullscreen, "title", true, "test");
        }
    }

    @JavascriptInterface
    public final void startGame(String url, boolean fullscreen, String name, boolean hasNavbar) {
        if (this.host != null) {
            this.host.startGame(url, fullscreen, name, hasNavbar, "test");
        }
    }

    @JavascriptInterface
    public final void startGame(String url, boolean fullscreen, String name, boolean hasNavbar, String orientation) {
        if (this.host != null) {
            this.host.startGame(url, fullscreen, name, hasNavbar, orientation);
        }
    }

    /**
     * Always returns a JSON string, so the page gets a default account object even after detach.
     */
    @JavascriptInterface
    public final String getAccountInfo() {
        if (host != null) {
            return new Gson().toJson(host.getAccountInfo());
        }
        return new Gson().toJson(new GameAccountInfo());
    }

    @JavascriptInterface
    public final void injectAccountInfo() {
        if (host != null) {
            host.injectAccountInfo();
        }
    }

    @JavascriptInterface
    public final void showBillingPage() {
        if (host != null) {
            host.showBillingPage();
        }
    }

    /**
     * extra holds key:value pairs separated by semicolons. For example "level:3;mode:pvp" gives
     * {level=3, mode=pvp}. A pair without exactly one colon is skipped, and a repeated key keeps
     * its last value. An empty or null extra logs the event with an empty map.
     */
    @JavascriptInterface
    public final void logEvent(String eventName, String extra) {
        Map<String, String> extraMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(extra)) {
                String[] pairs = extra.split(";");
                if (pairs.length > 0) {
                    for (String pair : pairs) {
                        String[] keyValue = pair.split(":");
                        if (keyValue.length == 2) {
                            extraMap.put(keyValue[0], keyValue[1]);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        AnalyticsEvents.logEventWithMap(eventName, extraMap);
    }

    @Override
    public final void detach() {
        // After this call, every bridge method becomes a no-op.
        this.host = null;
    }

}
