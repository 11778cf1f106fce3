package com.galtavik.happy.module.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galtavik.happy.module.notify.NotifyManager;

import org.json.JSONObject;

public class MiMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(final RemoteMessage message) {
        "onMessageReceived:".concat(String.valueOf(message == null ? "null" : describeMessage(message)));
        if (message != null) {
            NotifyManager.getInstance().handleRemoteMessage(message);
        }
    }

    private static String describeMessage(RemoteMessage msg) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("\r\n");
            sb.append("getCollapseKey\t" + msg.a.getString("collapse_key"));
            sb.append("\r\n");
            sb.append("getFrom\t" + msg.a.getString("from"));
            sb.append("\r\n");
            sb.append("getMessageId\t" + (msg.a.getString("google.message_id") == null
                    ? msg.a.getString("message_id") : msg.a.getString("google.message_id")));
            sb.append("\r\n");
            sb.append("getMessageType\t" + msg.a.getString("message_type"));
            sb.append("\r\n");
            sb.append("getTo\t" + msg.a.getString("google.to"));
            sb.append("\r\n");
            sb.append("getData\t" + new JSONObject(msg.getData()));
            sb.append("\r\n");
            if (msg.getNotification() != null) {
                sb.append("getNotification:getBody\t" + msg.getNotification().d_3);
                sb.append("\r\n");
                sb.append("getNotification:getBodyLocalizationKey\t" + msg.getNotification().e);
                sb.append("\r\n");
                sb.append("getNotification:getClickAction\t" + msg.getNotification().j);
                sb.append("\r\n");
                sb.append("getNotification:getColor\t" + msg.getNotification().i);
                sb.append("\r\n");
                sb.append("getNotification:getIcon\t" + msg.getNotification().f);
                sb.append("\r\n");
                sb.append("getNotification:getSound\t" + msg.getNotification().g);
                sb.append("\r\n");
                sb.append("getNotification:getTag\t" + msg.getNotification().h);
                sb.append("\r\n");
                sb.append("getNotification:getTitle\t" + msg.getNotification().a);
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + msg.getNotification().b);
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationKey\t" + msg.getNotification().b);
                sb.append("\r\n");
                sb.append("getNotification:getTitleLocalizationArgs\t" + msg.getNotification().c);
                sb.append("\r\n");
            }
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
