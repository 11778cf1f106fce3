/*
 * Fills an existing ChatMessage from one database row and the message text, which for most types
 * is a JSON payload. buildMessage reads the row's columns, parses the text as JSON, then sets
 * subclass fields by the numeric type, casting m to the subclass that type expects; an m of
 * another class throws ClassCastException. Direction comes from comparing the row's SENDER_ID with
 * the sender argument. Direction picks both the sent or received MessageType and how the stored
 * STATUS maps to a MessageState. Payload lookups go through optValue, which yields an empty string
 * for anything absent.
 */
package com.galtavik.happy.module.chat.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.utility.TextUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageParser {
    /**
     * Returns the raw JSON value, or an empty string when json is null, the key is missing or
     * reading fails. Callers cast the result, so a value of another JSON type, or an absent key
     * read as int or boolean, throws ClassCastException.
     */
    private static Object optValue(String key, JSONObject json) {
        if (json == null) {
            return "";
        }
        try {
            return json.has(key) ? json.get(key) : "";
        } catch (JSONException e) {
            return "";
        }
    }

    public static ChatMessage buildMessage(Cursor cursor, int type, String text, long sender, ChatMessage m) {
        long senderId;
        String entityId;
        String translateText;
        long sendTimeDate;
        String resourcePath;
        String thumbnailPath;
        int status;
        JSONObject payloadJSONObject;

        entityId = cursor.getString(cursor.getColumnIndex("ENTITY_ID"));
        senderId = cursor.getLong(cursor.getColumnIndex("SENDER_ID"));
        translateText = cursor.getString(cursor.getColumnIndex("TRANSLATE_TEXT_SNS"));
        resourcePath = cursor.getString(cursor.getColumnIndex("RESOURCES_PATH"));
        thumbnailPath = cursor.getString(cursor.getColumnIndex("THUMBNAIL_RESOURCES_PATH"));
        sendTimeDate = cursor.getLong(cursor.getColumnIndex("DATE"));
        status = 0;
        // A failing STATUS read leaves 0, which maps to SendSuccess for an outgoing message below.
        try {
            status = cursor.getInt(cursor.getColumnIndex("STATUS"));
        } catch (Exception ignore) {
        }
        payloadJSONObject = null;
        // Empty text leaves payloadJSONObject null. Text that is not a JSON object, such as a bare
        // call duration, is logged and also leaves it null. Every optValue lookup then returns an
        // empty string.
        try {
            if (!TextUtils.isEmpty(text)) {
                payloadJSONObject = new JSONObject(text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A row is outgoing when its SENDER_ID equals the sender argument.
        final boolean isOutgoing = senderId == sender;
        switch (type) {
            case 2:
                ((VoiceMessage) m).type = isOutgoing ? MessageType.SentPicture : MessageType.ReceivedPicture;
                ((VoiceMessage) m).thumbnailPath = thumbnailPath;
                ((VoiceMessage) m).thumbnailUrl = optValue("thumbnail-url", payloadJSONObject) + "";
                ((VoiceMessage) m).localPath = resourcePath;
                ((VoiceMessage) m).remoteUrl = optValue("image-url", payloadJSONObject) + "";

                break;
            // audio-length must be a JSON string of digits. A missing key gives an empty string,
            // and Long.parseLong then throws NumberFormatException out of buildMessage.
            case 3:
                ((AnimatedMessage) m).type = isOutgoing ? MessageType.SentVoice : MessageType.ReceivedVoice;
                ((AnimatedMessage) m).duration = Long.parseLong((String) optValue("audio-length", payloadJSONObject));
                ((AnimatedMessage) m).isPlaying = false;
                ((AnimatedMessage) m).localPath = resourcePath;
                ((AnimatedMessage) m).remoteUrl = optValue("audio-url", payloadJSONObject) + "";

                break;
            // Missing sticker keys come back as empty strings, not null.
            case 6:
                ((ShareMessage) m).stickerUrl = (String) optValue("sticker-url", payloadJSONObject);
                ((ShareMessage) m).resId = (String) optValue("res-id", payloadJSONObject);
                ((ShareMessage) m).type = isOutgoing ? MessageType.SentSticker : MessageType.ReceivedSticker;
                ((ShareMessage) m).text = (String) optValue("text", payloadJSONObject);

                break;
            case 16:
                ((VideoMessage) m).type = isOutgoing ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                ((VideoMessage) m).thumbnailPath = thumbnailPath;
                ((VideoMessage) m).thumbnailUrl = optValue("thumbnail-url", payloadJSONObject) + "";
                ((VideoMessage) m).localPath = resourcePath;
                ((VideoMessage) m).remoteUrl = optValue("video-url", payloadJSONObject) + "";

                break;
            // Price and VIP flag are read only for outgoing gifts. A received gift gets price 0
            // and isVip false without those keys being read, because the ternary and && stop
            // before the cast.
            case 13:
                ((TranslatableMessage) m).giftId = (String) optValue("gift-id", payloadJSONObject);
                ((TranslatableMessage) m).giftPrice = isOutgoing ? (int) optValue("gift-price", payloadJSONObject) : 0;
                ((TranslatableMessage) m).isVip = isOutgoing && (boolean) optValue("gift-vip", payloadJSONObject);
                // isAskFor is set only when the payload holds a real boolean; otherwise m keeps
                // its previous value.
                if (optValue("message-gift-isaskfor", payloadJSONObject) instanceof Boolean) {
                    ((TranslatableMessage) m).isAskFor = (boolean) optValue("message-gift-isaskfor", payloadJSONObject);
                }
                ((TranslatableMessage) m).giftSource = (String) optValue("gift_source", payloadJSONObject);
                ((TranslatableMessage) m).sid = (String) optValue("sid", payloadJSONObject);
                ((TranslatableMessage) m).type = isOutgoing ? MessageType.SentGift : MessageType.ReceivedGift;
                break;
            case 19:
                ((MediaMessage) m).giftId = (String) optValue("gift-id", payloadJSONObject);
                ((MediaMessage) m).type = isOutgoing ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                ((MediaMessage) m).text = (String) optValue("text", payloadJSONObject);
                if (optValue("message-reply", payloadJSONObject) == null) {
                    ((MediaMessage) m).isReplied = false;
                } else {
                    // A value that is not a boolean fails the cast and is ignored, leaving
                    // isReplied as it was.
                    try {
                        ((MediaMessage) m).isReplied = (boolean) optValue("message-reply", payloadJSONObject);
                    } catch (Exception ignore) {
                    }
                }
                // gift-price is expected here as a numeric string, unlike the int read for type
                // 13. A parse or cast failure leaves giftPrice unchanged.
                try {
                    ((MediaMessage) m).giftPrice = Integer.parseInt((String) optValue("gift-price", payloadJSONObject));
                } catch (Exception ignore) {
                }

                break;
            // Manager messages get one MessageType whatever their direction.
            case 18:
                ((LinkMessage) m).type = MessageType.ManagerMsg;
                ((LinkMessage) m).text = (String) optValue("text", payloadJSONObject);
                ((LinkMessage) m).title = (String) optValue("message-title", payloadJSONObject);
                ((LinkMessage) m).action = (String) optValue("text-action", payloadJSONObject);
                if (optValue("message-pop", payloadJSONObject) instanceof Boolean) {
                    ((LinkMessage) m).isPop = (boolean) optValue("message-pop", payloadJSONObject);
                }

                break;
            case 10:
            case 11:
            case 12:
                ((TimedMessage) m).type = isOutgoing ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                // For type 10 the message text itself is the duration. Text 125 gives duration
                // 125, text abc gives 0 through the catch, and blank text leaves duration
                // unchanged. Types 11 and 12 only set callType 1 or 2.
                if (type == 10) {
                    ((TimedMessage) m).callType = 0;
                    try {
                        if (TextUtils2.isNotBlank(text)) {
                            ((TimedMessage) m).duration = Long.parseLong(text);
                        }
                    } catch (Exception e) {
                        ((TimedMessage) m).duration = 0;
                    }
                } else if (type == 11) {
                    ((TimedMessage) m).callType = 1;
                } else if (type == 12) {
                    ((TimedMessage) m).callType = 2;
                }
                break;
            // The text comes from a string resource, so invite messages ignore the payload.
            case 17:
                ((StringMessage) m).text = MiApp.getInstance().getResources().getString(R.string.lq);
                ((StringMessage) m).type = isOutgoing ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
                break;
            // Plain text also reads an action, a jid and the sensitive-content flag. The type 23
            // and default path below skips these three fields.
            case 0:
                m = buildTextMessage(m, payloadJSONObject, isOutgoing, translateText);
                ((TranslateMessage) m).action = (String) optValue("text-action", payloadJSONObject);
                ((TranslateMessage) m).jid = (String) optValue("text-jid", payloadJSONObject);
                ((TranslateMessage) m).containsSensitive = optBoolean("contain-sensitive", payloadJSONObject);
                break;
            case 23:
            default:
                // Any other type is shown as a plain text message
                m = buildTextMessage(m, payloadJSONObject, isOutgoing, translateText);
        }

        // showName is true only when the payload's message-sync-from-Server flag reads as true.
        m.showName = isSyncFromServer(payloadJSONObject);
        m.entityId = entityId;
        m.sendTime = sendTimeDate;
        // readTime starts equal to sendTime.
        m.readTime = sendTimeDate;
        MessageState messageStatus = MessageState.Nil;
        // For outgoing rows, status 0 or 2 maps to SendSuccess, 1 to Sending, 3 to SendFailed, and
        // any other value to Nil. Incoming rows are always ReceiveSuccess.
        if (isOutgoing) {
            switch (status) {
                case 0:
                case 2:
                    messageStatus = MessageState.SendSuccess;
                    break;
                case 1:
                    messageStatus = MessageState.Sending;
                    break;
                case 3:
                    messageStatus = MessageState.SendFailed;
                    break;
                default:
            }
        } else {
            messageStatus = MessageState.ReceiveSuccess;
        }
        m.state = messageStatus;
        // A failing IS_PLAYED_SNS read leaves 0, so showTime is false.
        int isPlayedStatus = 0;
        try {
            isPlayedStatus = cursor.getInt(cursor.getColumnIndex("IS_PLAYED_SNS"));
        } catch (Exception e) {
        }
        m.showTime = isPlayedStatus == 1;
        return m;
    }

    /**
     * Reuses m as a TranslateMessage. A stored translation that is not blank marks the message
     * TranslateSuccess; otherwise it is NoTranslate.
     */
    private static TranslateMessage buildTextMessage(ChatMessage m, JSONObject payloadJSONObject, boolean isOutgoing, String translateText) {
        ((TranslateMessage) m).type = isOutgoing ? MessageType.SentText : MessageType.ReceivedText;
        ((TranslateMessage) m).text = (String) optValue("text", payloadJSONObject);
        ((TranslateMessage) m).translateText = translateText;
        if (TextUtils2.isNotBlank(((TranslateMessage) m).translateText)) {
            ((TranslateMessage) m).translateState = TranslateState.TranslateSuccess;
        } else {
            ((TranslateMessage) m).translateState = TranslateState.NoTranslate;
        }
        return (TranslateMessage) m;
    }

    /**
     * Accepts a JSON boolean or its string form, matched without regard to case by
     * Boolean.parseBoolean. A missing key yields the empty string and so false. Example: "TRUE"
     * gives true, "yes" gives false.
     */
    private static boolean isSyncFromServer(JSONObject json) {
        boolean f = false;
        try {
            Object obj = optValue("message-sync-from-Server", json);
            if (obj instanceof Boolean) {
                f = (boolean) obj;
            } else {
                f = Boolean.parseBoolean(obj.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Applies the same rule as isSyncFromServer to any key, with a null check before toString;
     * every failure path returns false.
     */
    private static boolean optBoolean(String tag, JSONObject payloadJSONObject) {
        try {
            Object obj = optValue(tag, payloadJSONObject);
            if (obj instanceof Boolean) {
                return (boolean) obj;
            } else if (obj != null) {
                return Boolean.parseBoolean(obj.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
