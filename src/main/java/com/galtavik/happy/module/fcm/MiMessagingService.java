/*
 * Receives Firebase Cloud Messaging pushes and passes each non-null message to
 * NotifyManager.handleRemoteMessage. A private helper renders the message as readable text: its
 * envelope fields, its data map as JSON and any notification fields, one tab-separated line each.
 * That text is used to build a log-style string before the message is forwarded.
 */
package com.galtavik.happy.module.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galtavik.happy.module.notify.NotifyManager;

import org.json.JSONObject;

public class MiMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(final RemoteMessage message) {
        "onMessageReceived:".concat(String.valueOf(message == null ? "null" : describeMessage(message)));
        // A null message is dropped without further work. Otherwise NotifyManager takes over
        // handling of the message.
        if (message != null) {
            NotifyManager.getInstance().handleRemoteMessage(message);
        }
    }

    /**
     * The text starts with a CRLF, and every field is written as "label<TAB>value" followed by
     * CRLF. Notification fields appear only when getNotification() is non-null. Catching Throwable
     * means a getter or JSON conversion that throws still returns everything appended up to that
     * point.
     */
    private static String describeMessage(RemoteMessage msg) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("\r\n");
            sb.append("getCollapseKey\t" + msg.getCollapseKey());
            sb.append("\r\n");
            sb.append("getFrom\t" + msg.getFrom());
            sb.append("\r\n");
            sb.append("getMessageId\t" + msg.getMessageId());
            sb.append("\r\n");
            sb.append("getMessageType\t" + msg.getMessageType());
            sb.append("\r\n");
            sb.append("getTo\t" + msg.getTo());
            sb.append("\r\n");
            // The data map becomes a JSON object literal, so for example {"k":"v"} appears on this
            // line instead of Map.toString output.
            sb.append("getData\t" + new JSONObject(msg.getData()));
            sb.append("\r\n");
            if (msg.getNotification() != null) {
                sb.append("getNotification:getBody\t" + msg.getNotification().getBody());
                sb.append("\r\n");
                sb.append("getNotification:getBodyLocalizationKey\t" + msg.getNotification().getBodyLocalizationKey());
                sb.append("\r\n");
                sb.append("getNotification:getClickAction\t" + msg.getNotification().getClickAction());
                sb.append("\r\n");
                sb.append("getNotification:getColor\t" + msg.getNotification().getColor());
                sb.append("\r\n");
                sb.append("getNotification:getIcon\t" + msg.getNotification().getIcon());
                sb.append("\r\n");
                sb.append("getNotification:getSound\t" + msg.getNotification().getSound());
                sb.append("\r\n");
                sb.append("getNotification:getTag\t" + msg.getNotification().getTag());
                sb.append("\r\n");
                sb.append("getNotification:getTitle\t" + msg.getNotification().getTitle());
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + msg.getNotification().getTitleLocalizationKey());
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + msg.getNotification().getTitleLocalizationKey());
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationArgs\t" + msg.getNotification().getTitleLocalizationArgs());
                sb.append("\r\n");
            }
            // Sent time and TTL are written whether or not the message carries a notification.
            sb.append("getSentTime\t" + msg.getSentTime());
            sb.append("\r\n");
            sb.append("getTtl\t" + msg.getTtl());
            sb.append("\r\n");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
