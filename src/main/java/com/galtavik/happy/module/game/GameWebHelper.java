/*
 * Static helpers for the game WebView. setupWebView sets text encoding, viewport, JavaScript,
 * storage, cache and media settings, then installs the clients and the JavaScript bridges; it must
 * run before the first load. getTimeZoneName supplies the zone stored in the account info.
 * buildJsCall builds the javascript: URL that passes that account info to a page function as a
 * JSON argument.
 */
package com.galtavik.happy.module.game;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;

import java.util.Map;
import java.util.TimeZone;

/**
 * Description: 游戏WebView辅助类
 */

public final class GameWebHelper {

    /**
     * Each map entry is registered with its key as the JavaScript global name, so the key
     * "GameCenter" becomes window.GameCenter on the page. A null client or null map leaves the
     * WebView's current setting in place.
     */
    @SuppressLint("JavascriptInterface")
    public static void setupWebView(WebView webView,
                                    Map<String, Detachable> bridgeMaps,
                                    GameChromeClient webChromeClient,
                                    android.webkit.WebViewClient webViewClient) {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 全屏适配
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        // 캐쉬 적용
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Cache장소 설정
        String cacheDir = MiApp.getInstance().getCacheDir().getPath();
        webView.getSettings().setAppCachePath(cacheDir);
        webView.setBackgroundColor(webView.getContext().getResources().getColor(R.color.b8));
        // Lets game audio and video start without a tap. This setting exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (bridgeMaps != null) {
            for (String key : bridgeMaps.keySet()) {
                webView.addJavascriptInterface(bridgeMaps.get(key), key);
            }
        }
    }

    /**
     * Short display name of the default zone with daylight time ignored. Its form, abbreviation or
     * GMT offset, depends on the locale data.
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Gson renders the account as a JSON object literal, which is also valid JavaScript. For
     * example "GetAppInfo" gives javascript:GetAppInfo({"id":"...","plat":"android",...}). Gson
     * leaves out null fields such as an unset timeZone.
     */
    static String buildJsCall(String jsFunctionName, GameAccountInfo data) {
        String params = new Gson().toJson(data);
        return String.format("javascript:%s(%s)", jsFunctionName, params);
    }

}
