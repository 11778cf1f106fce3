package com.galtavik.happy.module.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values that the request builder reads to fill a request message. put returns the params
 * so calls can be chained.
 */
public class RequestParams {

    private final Map<String, Object> values = new HashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    /**
     * A second put with the same key replaces the first. A null value reads back as absent, so the
     * defaulting get returns defaultValue for it.
     */
    public RequestParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * The value under key, or null when params is null or lacks it.
     */
    public static Object get(RequestParams params, String key) {
        return params == null ? null : params.get(key);
    }

    /**
     * The value under key, or defaultValue when params is null or lacks it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(RequestParams params, String key, T defaultValue) {
        Object value = get(params, key);
        // The cast is unchecked. A value of another type fails with ClassCastException where the
        // caller uses it, not here.
        return value == null ? defaultValue : (T) value;
    }
}
