/*
 * Exposes methods to page JavaScript through @JavascriptInterface and forwards each call to an
 * ActivityPageListener. logEvent also parses its parameters and logs them to AnalyticsEvents
 * itself. WebView calls these methods off the UI thread, so the listener must post any view work.
 * After detach clears the listener, each call becomes a no-op except for logEvent's analytics
 * call.
 */
package com.galtavik.happy.module.activities.pages;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galtavik.happy.module.game.Detachable;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.HashMap;
import java.util.Map;

public final class JsBridge implements Detachable {

    private ActivityPageListener listener;

    public JsBridge(ActivityPageListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public final void closePager() {
        if (listener!=null){
            listener.onClose();
        }
    }

    @JavascriptInterface
    public final void enterEventDetails(String url) {
        if (listener!=null){
            listener.onEventDetails(url);
        }
    }

    @JavascriptInterface
    public final void jumpPersonDetail(String jid) {
        if (listener!=null){
            listener.onPersonDetail(jid);
        }
    }

    @JavascriptInterface
    public final void jumpMain() {
        if (listener!=null){
            listener.onJumpMain();
        }
    }

    @JavascriptInterface
    public final void jumpOnlineUser() {
        if (listener!=null){
            listener.onJumpOnline();
        }
    }

    @JavascriptInterface
    public final void logEvent(String eventName, String params) {
        Map<String, String> eventParams = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(params)) {
                // Example: "a:1;b:2" gives {a=1, b=2}. "c:3:4" and "d" are skipped because they do
                // not split into exactly two parts, and a repeated key keeps its last value. ";;"
                // splits into an empty array.
                String[] strParams = params.split(";");
                if (strParams.length >0){
                    for (String param : strParams) {
                        String[] detailParam = param.split(":");
                        if (detailParam.length == 2) {
                            eventParams.put(detailParam[0], detailParam[1]);
                        }
                    }
                }
            }
        } catch (Exception e){
        }

        // The event is logged even when the map is empty or parsing failed, and onLogEvent then
        // lets the host report the page as shown.
        AnalyticsEvents.logEventWithMap(eventName, eventParams);
        if (listener!=null){
            listener.onLogEvent();
        }
    }

    @JavascriptInterface
    public final void loadError(){
        if (listener!=null){
            listener.onLoadError();
        }
    }


    @Override
    public final void detach() {
        listener=null;
    }
}
