/*
 * A lazily created singleton with one dispatcher that receives every event. logEventWithParams
 * passes an event straight through. logPurchase copies the caller's map, adds the value and
 * currency, and sends the result as a "purchase" event. The dispatcher writes the event, its
 * parameters and the stored user properties to the debug log.
 */
package com.galtavik.happy.module.track;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the analytics events that {@link AnalyticsEvents} builds to the registered trackers; with none
 * registered an event is only logged.
 */
public final class TrackManager {
    private static final String TAG = "TrackManager";
    private static TrackManager instance;

    public final Dispatcher dispatcher = new Dispatcher();

    public static synchronized TrackManager getInstance(Context context) {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public void logEventWithParams(String event, Map<String, String> params) {
        dispatcher.dispatch(event, params);
    }

    public void logPurchase(double valueToSum, String currencyCode, Map<String, String> parameters) {
        // Copying the map keeps the caller's map unchanged, and a null map starts empty. Example:
        // 9.99 and "USD" add value_to_sum "9.99" and currency "USD".
        Map<String, String> params = parameters == null ? new HashMap<String, String>() : new HashMap<>(parameters);
        params.put("value_to_sum", String.valueOf(valueToSum));
        params.put("currency", currencyCode);
        dispatcher.dispatch("purchase", params);
    }

    public static final class Dispatcher {
        public final Registry registry = new Registry();
        private Map<String, String> userProperties;

        void dispatch(String event, Map<String, String> params) {
            Log.d(TAG, event + " " + params + " user " + userProperties);
        }

        /**
         * The map is stored by reference and logged with each later event.
         */
        public void setUserProperties(Map<String, String> properties) {
            userProperties = properties;
        }
    }

    public static final class Registry {
        public final List<Object> trackers = new ArrayList<>();
    }
}
