/*
 * Read-only wrapper over the message's JSON object whose getters don't throw on a missing key:
 * getString gives "", getLong gives null and getJSONArray gives null.
 */
package com.miraro.chatbot.net;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON body of a help desk message.
 */
public final class ResponseData {

    private final JSONObject json;

    public ResponseData(JSONObject json) {
        this.json = json;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public String getString(String key) {
        return json.optString(key);
    }

    /**
     * A value that is present but not numeric gives 0 through optLong, not null.
     */
    public Long getLong(String key) {
        return json.has(key) ? json.optLong(key) : null;
    }

    public JSONArray getJSONArray(String key) {
        return json.optJSONArray(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
