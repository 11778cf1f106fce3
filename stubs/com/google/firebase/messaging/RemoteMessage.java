// Stand-in for the push SDK's message (not served by the registries): a run builds one from the push's Bundle
// (data keys, plus "notification.*" keys for the notification part) and hands it to MiMessagingService.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            // This stub keeps notification fields under its own notification. key prefix, which
            // differs from the library's, and leaves those keys out of the data along with google.
            // keys, from, message_type and collapse_key.
            if (!key.startsWith("google.") && !key.startsWith("notification.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        return bundle.getString("google.message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public long getSentTime() {
        return bundle.getLong("google.sent_time");
    }

    public int getTtl() {
        return bundle.getInt("google.ttl");
    }

    public Notification getNotification() {
        return bundle.containsKey("notification.title") || bundle.containsKey("notification.body") ? new Notification(bundle) : null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("notification.title");
        }

        public String getBody() {
            return bundle.getString("notification.body");
        }

        public String getBodyLocalizationKey() {
            return bundle.getString("notification.body_loc_key");
        }

        public String getClickAction() {
            return bundle.getString("notification.click_action");
        }

        public String getColor() {
            return bundle.getString("notification.color");
        }

        public String getIcon() {
            return bundle.getString("notification.icon");
        }

        public String getSound() {
            return bundle.getString("notification.sound");
        }

        public String getTag() {
            return bundle.getString("notification.tag");
        }

        public String getTitleLocalizationKey() {
            return bundle.getString("notification.title_loc_key");
        }

        public String[] getTitleLocalizationArgs() {
            return bundle.getStringArray("notification.title_loc_args");
        }
    }
}
