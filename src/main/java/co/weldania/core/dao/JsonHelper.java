/*
 * Converts parsed org.json values into plain Java collections and reads JSON array text into
 * string lists; User relies on toList for its albums and tags columns.
 */
package co.weldania.core.dao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns the JSON kept in text columns and vCards into maps and lists.
 */
public class JsonHelper {

    /**
     * Walks every key and recurses into nested objects, so each JSONObject level becomes a
     * HashMap. Arrays become ArrayLists, but their elements are added as array.get returns them,
     * so an object inside an array stays a JSONObject.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.get(i));
                }
                value = list;
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Null input gives an empty list. If parsing or reading an element throws JSONException, the
     * stack trace is printed and the strings read so far are returned.
     */
    static List<String> toList(String json) {
        List<String> list = new ArrayList<>();
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
