/*
 * Turns stored chat Message records into typed ChatMessage items for the chat list, and writes the
 * item state the view can change back to the database. create picks the item subclass from the
 * message's numeric type, and for type 0 also from whether a "pay-type" value is present. populate
 * then fills type-specific fields from the message's key-value store, followed by the fields every
 * item shares: sender direction, times and delivery state. saveItem copies changed fields back
 * onto the same Message and updates it through DaoCore, while saveAsync and markRead run database
 * work through RxHelper. The remaining helpers build preview text and video playback info, and
 * read loosely typed values from a message.
 */
package com.galtavik.happy.module.chat.converter;

import android.content.res.Resources;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.types.AnchorVideoInfo;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.content.adapter.model.AvatarItemModel;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.PayInfoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.messages.converstions.data.ConversationRepository;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.support.rx.ResultMapper;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.rx.SafeConsumer;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import com.galtavik.happy.utility.TextUtils2;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

/**
 * Every member is static and the class keeps no state of its own, so its methods can be called
 * from any place that holds a Message or ChatMessage.
 */
public final class MessageConverter {

    /**
     * Returns null for a null message. The subclass chosen for each type must match the cast that
     * populate makes for the same type, because populate casts without checking. For example, type
     * 11 creates a TimedMessage, and populate casts it back to TimedMessage. Type 23 and any
     * unlisted type both get a TranslateMessage.
     */
    public static ChatMessage create(Message message) {

        if (message == null) {
            return null;
        }

        ChatMessage item;

        if (message.getType() == 0) {

            // A non-blank "pay-type" selects PayInfoMessage, and a blank or absent one selects
            // TranslateMessage. populate repeats this exact test to choose its cast, so the two
            // checks must stay the same.
            if (TextUtils2.isNotBlank((String) message.valueForKey("pay-type"))) {
                item = new PayInfoMessage();
            } else {
                item = new TranslateMessage();
            }

        } else if (message.getType() == 6) {
            item = new ShareMessage();
        } else if (message.getType() == 3) {
            item = new AnimatedMessage();
        } else if (message.getType() == 2) {
            item = new VoiceMessage();
        } else if (message.getType() == 16) {
            item = new VideoMessage();
        } else if (message.getType() == 10
                || message.getType() == 11
                || message.getType() == 12) {
            item = new TimedMessage();
        } else if (message.getType() == 13) {
            item = new TranslatableMessage();
        } else if (message.getType() == 17) {
            item = new StringMessage();
        } else if (message.getType() == 18) {
            item = new LinkMessage();
        } else if (message.getType() == 19) {
            item = new MediaMessage();
        } else if (message.getType() == 23) {
            item = new TranslateMessage();
        } else {
            item = new TranslateMessage();
        }

        // populate fills item in place, so its return value is not needed here.
        populate(message, item);

        return item;
    }

    /**
     * Leaves item with its default fields, including type and state, when the message or its
     * sender is null. Otherwise it branches on getType in the same order as create, then sets the
     * common fields.
     */
    private static ChatMessage populate(Message message, ChatMessage item) {
        if (message == null || message.getSender() == null) {
            return item;
        }

        // isMe chooses the Sent or Received variant of the item type for every branch except type
        // 18, which is always ManagerMsg, and it also drives the delivery-state mapping below.
        boolean isMe = message.getSender().isMe();

        // 文本消息
        if (message.getType() == 0) {

            if (TextUtils2.isNotBlank((String) message.valueForKey("pay-type"))) {

                PayInfoMessage payInfoMessage = (PayInfoMessage) item;
                payInfoMessage.type = isMe ?
                        MessageType.SentText
                        : MessageType.ReceivedText;

                // The chained assignment starts text and originalText with the same value, so the
                // item can later change text and still hold the stored original.
                payInfoMessage.text = payInfoMessage.originalText = (String) message.valueForKey("text");

                payInfoMessage.payType = (String) message.valueForKey("pay-type");
                payInfoMessage.payInfoJson = (String) message.valueForKey("pay-info");

            } else {

                TranslateMessage textItem = (TranslateMessage) item;

                textItem.type = isMe ?
                        MessageType.SentText
                        : MessageType.ReceivedText;

                textItem.text = textItem.originalText = (String) message.valueForKey("text");
                textItem.translatedText = message.getTranslateText_sns();

                // The state comes only from whether a stored translation is non-blank. For
                // example, a null or whitespace-only translatedText gives NoTranslate.
                if (TextUtils2.isNotBlank(textItem.translatedText)) {
                    textItem.translateState = TranslateState.TranslateSuccess;
                } else {
                    textItem.translateState = TranslateState.NoTranslate;
                }

                textItem.textAction = (String) message.valueForKey("text-action");

                // readBoolean accepts either a Boolean or a string such as "true", and yields
                // false when the key is absent.
                textItem.containSensitive = MessageConverter.readBoolean("contain-sensitive", message);
                textItem.textJid = (String) message.valueForKey("text-jid");

            }

        } else if (message.getType() == 6) {

            ShareMessage stickerItem = (ShareMessage) item;
            stickerItem.subtitle = (String) message.valueForKey("sticker-url");
            stickerItem.title = (String) message.valueForKey("res-id");
            stickerItem.type = isMe ?  MessageType.SentSticker
                    : MessageType.ReceivedSticker;

            stickerItem.image = (String) message.valueForKey("text");

        } else if (message.getType() == 3) {

            AnimatedMessage voiceItem = (AnimatedMessage) item;
            voiceItem.type = (isMe ? MessageType.SentVoice
                    : MessageType.ReceivedVoice);

            String length = (String) message.valueForKey("audio-length");
            voiceItem.duration = Long.parseLong(length);

            voiceItem.isPlaying = false;

            voiceItem.content = message.getResourcesPath();
            // Concatenating with "" means url is never null. An absent "audio-url" key yields the
            // text "null" instead.
            voiceItem.url = "" + message.valueForKey("audio-url");

        } else if (message.getType() == 2) {

            VoiceMessage pictureItem = (VoiceMessage) item;
            pictureItem.type = isMe ?
                    MessageType.SentPicture
                    : MessageType.ReceivedPicture;

            pictureItem.extra = message.getThumbnailResourcesPath();

            pictureItem.thumbUrl = "" + message.valueForKey("thumbnail-url");

            pictureItem.content = message.getResourcesPath();

            pictureItem.url = "" + message.valueForKey("image-url");

            pictureItem.needPay = message.isNeedPay();

            // getPayPrice falls back to 0 when "pay-price" is missing or unreadable.
            pictureItem.payPrice = getPayPrice(message);
        } else if (message.getType() == 16) {

            VideoMessage videoItem = (VideoMessage) item;
            videoItem.type = isMe ?
                    MessageType.SentShortVideo
                    : MessageType.ReceivedShortVideo;

            videoItem.extra = message.getThumbnailResourcesPath();
            videoItem.thumbUrl = "" + message.valueForKey("thumbnail-url");

            videoItem.content = message.getResourcesPath();
            videoItem.url = "" + message.valueForKey("video-url");

            videoItem.needPay = message.isNeedPay();
            videoItem.payPrice = getPayPrice(message);

        } else if (message.getType() == 10
                || message.getType() == 11
                || message.getType() == 12) {

            TimedMessage timedItem = (TimedMessage) item;
            timedItem.type = isMe ?
                    MessageType.SentVideoCall
                    : MessageType.ReceivedVideoCall;

            // Type 10 sets count 0 and reads time from the message text, so "35" gives time 35.
            // Non-numeric text sets time to 0, and blank text leaves time at its default. Types 11
            // and 12 set count to 1 and 2 and do not touch time.
            if (message.getType() == 10) {
                timedItem.count = 0;
                try {
                    String text = message.getTextString();
                    if (TextUtils2.isNotBlank(text)) {
                        timedItem.time = Long.parseLong(text);
                    }
                } catch (Exception e){
                    timedItem.time = 0;
                }
            } else if (message.getType() == 11) {
                timedItem.count = 1;
            } else if (message.getType() == 12) {
                timedItem.count = 2;
            }

        } else if (message.getType() == 13) {

            TranslatableMessage giftItem = (TranslatableMessage) item;

            giftItem.url = (String) message.valueForKey("gift-id");
            // Only sent gifts read the price and VIP flag, while received gifts get 0 and false.
            // For sent gifts the store must hold an Integer under "gift-price" and a Boolean under
            // "gift-vip" for these casts.
            giftItem.duration = isMe ?
                    ((Integer) message.valueForKey("gift-price"))
                    : 0;
            giftItem.vipOnly = isMe ? ((boolean) message.valueForKey("gift-vip")) : false;

            // 标记是否为求礼物消息
            if (message.valueForKey("message-gift-isaskfor") instanceof Boolean) {
                giftItem.isPlayed = (Boolean) message.valueForKey("message-gift-isaskfor");
            }

            giftItem.giftSource = (String) message.valueForKey("gift_source");
            giftItem.sid = (String) message.valueForKey("sid");

            giftItem.type = isMe ?
                    MessageType.SentGift
                    : MessageType.ReceivedGift;

        } else if (message.getType() == 17) {

            StringMessage stringItem = (StringMessage) item;
            // The text is fixed when the item is converted. Sent items use R.string.ls, and
            // received items format the sender's display name into R.string.lr.
            Resources res = MiApp.getInstance().getResources();
            String name = TextHelper.formatDisplayName(com.galtavik.happy.model.UserProfile.convert(message.getSender()));
            stringItem.text = (isMe ?
                    res.getString(R.string.ls) :
                    res.getString(R.string.lr, name));

            stringItem.type = isMe ?
                    MessageType.SentInviteVideoChat
                    : MessageType.ReceivedInviteVideoChat;

        } else if (message.getType() == 18) {

            LinkMessage linkItem = (LinkMessage) item;
            linkItem.type = MessageType.ManagerMsg;

            linkItem.text = (String) message.valueForKey("text");
            linkItem.title = (String) message.valueForKey("message-title");
            linkItem.link = (String) message.valueForKey("text-action");

            if (message.valueForKey("message-pop") instanceof Boolean) {
                linkItem.isOpened = (Boolean) message.valueForKey("message-pop");
            }

        } else if (message.getType() == 19) {

            MediaMessage itemMessage = (MediaMessage) item;

            itemMessage.text = message.getTextString();

            itemMessage.url = (String) message.valueForKey("gift-id");

            itemMessage.type = (isMe ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift);

            // A missing "message-reply" gives false. A value that is not a Boolean throws
            // ClassCastException, which is ignored, so isPlayed keeps its earlier value.
            if (message.valueForKey("message-reply") == null) {
                itemMessage.isPlayed = false;
            } else {
                try {
                    itemMessage.isPlayed = (Boolean) message.valueForKey("message-reply");
                } catch (Exception ignored) {
                }
            }

            try {
                // Here "gift-price" is parsed from a String, unlike type 13, which casts it to
                // Integer. A non-String or non-numeric value leaves duration unchanged.
                itemMessage.duration = Integer.parseInt((String) message.valueForKey("gift-price"));
            } catch (Exception ignored) {}

        } else if (message.getType() == 23) {

            TranslateMessage textItem = (TranslateMessage) item;

            textItem.type = isMe ?
                    MessageType.SentText
                    : MessageType.ReceivedText;

            textItem.text = textItem.originalText = (String) message.valueForKey("text");
            textItem.translatedText = message.getTranslateText_sns();

            if (TextUtils2.isNotBlank(textItem.translatedText)) {
                textItem.translateState = TranslateState.TranslateSuccess;
            } else {
                textItem.translateState = TranslateState.NoTranslate;
            }
        } else {
            TranslateMessage textItem = (TranslateMessage) item;

            textItem.type = isMe ?
                    MessageType.SentText
                    : MessageType.ReceivedText;

            textItem.text = textItem.originalText = (String) message.valueForKey("text");
            textItem.translatedText = message.getTranslateText_sns();

            if (TextUtils2.isNotBlank(textItem.translatedText)) {
                textItem.translateState = TranslateState.TranslateSuccess;
            } else {
                textItem.translateState = TranslateState.NoTranslate;
            }
        }

        // isSyncFromServer returns false for a missing or unreadable flag, so showName is false by
        // default.
        item.showName = isSyncFromServer(message); // 是否是同步消息

        item.entityId = message.getEntityID();
        item.message = message;
        // sendTime and readTime both take the message date in milliseconds.
        item.sendTime = message.getDate().getMillis();

        item.readTime = message.getDate().getMillis();

        MessageState s = MessageState.Nil;

        // Sent messages map status 1 to Sending, 0 or 2 to SendSuccess and 3 to SendFailed, and
        // any other status stays Nil. Received messages are always ReceiveSuccess.
        if (isMe) {
            if (message != null)
                switch (message.getStatusOrNull()) {
                    case 1:
                        s = MessageState.Sending;
                        break;
                    case 0:
                    case 2:
                        s = MessageState.SendSuccess;
                        break;
                    case 3:
                        s = MessageState.SendFailed;
                        break;
                }
        } else {
            s = MessageState.ReceiveSuccess;
        }
        item.state = s;

        // showTime mirrors wasPlayed_sns, and saveItem writes it back through setIsPlayed_sns, so
        // the flag survives a round trip.
        item.showTime = message.wasPlayed_sns();

        return item;
    }

    /**
     * Writes back only the fields the view may change: the played flag, the translation, the local
     * file paths and needPay. Each instanceof test is checked on its own, so an item matching
     * several of them gets every matching field written. When fetchMessage returns null, no
     * database update happens.
     */
    public static void saveItem(ChatMessage item) {
        Message message = item.fetchMessage();

        if (message != null) {

            message.setIsPlayed_sns(item.showTime);

            if (item instanceof TranslateMessage) {
                message.setTranslateText_sns(((TranslateMessage) item).translatedText);
            }
            if (item instanceof AvatarItemModel) {
                AvatarItemModel m = (AvatarItemModel) item;

                message.setResourcesPath(m.content);
                message.setThumbnailResourcesPath(m.extra);
            }
            if (item instanceof VoiceMessage) {
                message.setNeedPay(((VoiceMessage) item).needPay);
            }
            if (item instanceof VideoMessage) {
                message.setNeedPay(((VideoMessage) item).needPay);
            }
        }

        // item.fetchMessage() must not be null: item itself is dereferenced before any check, so a
        // null item throws.
        if (message != null) {
            DaoCore.daoSession.getMessageDao().update(message);
        }

    }

    /**
     * Runs the thread read-marking through RxHelper and completes the emitter once DaoCore has
     * returned; an exception in markThreadAsRead reaches the emitter instead of completing it.
     * Once messages were marked, the conversation's row and the unread count are built again.
     */
    public static void markRead(final Thread thread) {
        RxHelper.subscribe(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(DaoCore.markThreadAsRead(thread));
                e.onComplete();
            }

        }), marked -> {
            // The store is notified only when markThreadAsRead returns true, so a thread with
            // nothing left to mark causes no refresh.
            if (marked) {
                ConversationRepository.getInstance().getStore().onThreadChanged(thread, null);
            }
        });
    }

    /**
     * Runs saveItem inside a map step that catches every exception and returns false. A failed
     * save therefore reaches saved as false instead of reaching error. The lifecycle transformer
     * is passed on to RxHelper to bind the subscription.
     */
    public static Disposable saveAsync(ChatMessage item, com.trello.rxlifecycle2.LifecycleTransformer<Boolean> immersiveLifecycle, SafeConsumer<Boolean> saved, ErrorConsumer error) {
        return RxHelper.subscribeWithLifecycle(
                Observable.just(item)
                        .map(new ResultMapper() {
                            @Override
                            public Object apply(Object param) throws Exception {
                                return saveItemSafely((ChatMessage) param);
                            }

                            private boolean saveItemSafely(ChatMessage item) throws Exception {
                                try {
                                    MessageConverter.saveItem(item);
                                    return true;
                                } catch (Exception ignored) {
                                }
                                return false;
                            }
                        })
                ,
                immersiveLifecycle,
                saved,
                error
        );
    }

    /**
     * Returns "" for a null message, for every Sent type and for any unlisted type. Received text
     * and manager messages show their own text, and the other received types show a fixed resource
     * string. A video call whose TimedMessage count is 2 (created from type 12) uses R.string.pe,
     * and every other video call uses R.string.y0.
     */
    public static String getPreviewString(ChatMessage message) {
        String previewText = "";

        if (message != null) {
            switch (message.type) {
                case ReceivedText:
                    previewText = ((TranslateMessage) message).text;
                    break;
                case ReceivedInviteVideoChat:
                    previewText = MiApp.getInstance()
                            .getResources().getString(R.string.lq);
                    break;
                case ReceivedVoice:
                    previewText =  MiApp.getInstance().getResources().getString(R.string.yd);
                    break;
                case ReceivedVideoCall:
                    previewText = (message instanceof com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage
                            && ((com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage) message).count == 2 ?
                            MiApp.getInstance().getResources().getString(R.string.pe) :
                            MiApp.getInstance().getResources().getString(R.string.y0));
                    break;
                case ReceivedPicture:
                    previewText = MiApp.getInstance()
                            .getResources().getString(R.string.li);
                    break;
                case ReceivedSticker:
                    previewText =  MiApp.getInstance().getResources().getString(R.string.vs);
                    break;
                case ReceivedGift:
                    previewText =  MiApp.getInstance().getResources().getString(R.string.jv);
                    break;
                case ReceivedShortVideo:
                    previewText =  MiApp.getInstance().getResources().getString(R.string.va);
                    break;
                case ManagerMsg:
                    previewText = ((LinkMessage) message).text;
                    break;
                case ReceivedDemandGift:
                    previewText =  MiApp.getInstance().getResources().getString(R.string.ju);
                    break;
                default:
                    break;
            }
        }
        return previewText;
    }

    /**
     * The thumbnail and the video are resolved separately, with each file's existence checked at
     * call time. A local video can therefore pair with a remote thumbnail, for example when extra
     * points to a deleted file.
     */
    public static AnchorVideoInfo buildVideoInfo(VideoMessage message) {
        // prefer local files when they exist, otherwise fall back to the remote URLs
        String placeHolder = !TextUtils.isEmpty(message.extra)
                && new File(message.extra).exists()
                ? message.extra : message.thumbUrl;
        String videoUrl = !TextUtils.isEmpty(message.content)
                && new File(message.content).exists()
                ? message.content : message.url;
        return new AnchorVideoInfo(placeHolder,
                videoUrl, null, true);
    }

    /**
     * An Integer is used as it is, and any other value is parsed from its text, so "30" gives 30.
     * A missing key makes value null, and value.toString() then throws; that exception and any
     * parse failure are caught and logged, and the result stays 0.
     */
    private static int getPayPrice(Message message) {
        int payPrice = 0;
        try {
            Object value = message.valueForKey("pay-price");
            if (value instanceof Integer) {
                payPrice = (int) value;
            } else {
                payPrice = Integer.parseInt(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payPrice;
    }

    public static boolean isSyncFromServer(Message message) {
        boolean isSync = false;
        try {
            Object value = message.valueForKey("message-sync-from-Server");
            // A stored Boolean is returned as it is, without any parsing.
            if (value instanceof Boolean) {
                isSync = (boolean) value;
            } else {
                // A missing key makes value null and value.toString() throw, so the result stays false; a
                // String "true" (any case) becomes true, and any other text gives false.
                isSync = Boolean.parseBoolean(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSync;
    }

    /**
     * Unlike isSyncFromServer, this checks for null before reading the value, so a missing key
     * returns false without logging a stack trace. Text other than "true" in any letter case, such
     * as "yes", also gives false.
     */
    private static boolean readBoolean(String key, Message message) {
        boolean result = false;
        try {
            Object value = message.valueForKey(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            } else if (value != null) {
                return Boolean.parseBoolean(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
