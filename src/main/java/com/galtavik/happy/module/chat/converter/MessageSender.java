/*
 * Each send method gathers its inputs from plain arguments or from an adapter item and makes one
 * send call on ApiServices.getThreads(). It maps every emitted MessageSendProgress into a
 * ChatMessage through a SendResultMapper, then moves delivery to the Android main thread with
 * observeOn. The four mapper classes have identical bodies, so the mapper a method picks does not
 * change its output. Methods that take an item pass the entity ID of the item's stored Message as
 * the last send argument, while the others pass null there. getThreadForJid is separate from the
 * send methods: it resolves a user and opens a thread with that user.
 */
package com.galtavik.happy.module.chat.converter;

import co.weldania.core.ApiServices;
import co.weldania.core.DataHelper;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleOnSubscribe;

import java.util.Collections;

/**
 * Builds outgoing chat messages through the chat core and maps each send result to a ChatMessage
 * for the adapter, handed over on the main thread.
 */
final public class MessageSender {

    /**
     * Lazy: the lookup and the thread creation run only when the Single is subscribed, and since
     * no scheduler is set here, the lookup runs on the subscribing thread.
     */
    public static Single<Thread> getThreadForJid(String jid) {
        return Single.create((SingleOnSubscribe<User>) emitter -> {
            DataHelper.prepare();

            User user = DataHelper.findUserByEntityID(jid);

            // The local store is tried first, and the auth service is asked only when no user with
            // that entity ID is stored.
            if (user == null) {
                user = ApiServices.getAuthService().loadUserFromJid(jid);
            }

            emitter.onSuccess(user);
        }).flatMap(user -> {
            // The thread is created with an empty string as the first argument and a one-element
            // list holding just the resolved user, and its result becomes the Single's value.
            return ApiServices.getThreads().createThread("", Collections.singletonList(user));
        });
    }

    /**
     * The item's original text, not its translated text, is sent together with its isTranslating
     * flag. fetchMessage() must return a stored message, because getEntityID() is called on it
     * directly.
     */
    public final Observable<ChatMessage> sendTextItem(final Thread thread, TranslateMessage translateMessage) {
        String originalText = translateMessage.originalText;
        Message fetchMessage = translateMessage.fetchMessage();
        SendResultMapper7 sendResultMapper7 = new SendResultMapper7(this);
        return ApiServices.getThreads().sendMessageWithText(translateMessage.isTranslating, true, originalText, thread, fetchMessage.getEntityID()).map(sendResultMapper7).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendText(final Thread thread, String text) {
        SendResultMapper9 sendResultMapper9 = new SendResultMapper9(this);
        // Both flags are false and the entity ID is null, so no existing message is referenced.
        return ApiServices.getThreads().sendMessageWithText(false, false, text, thread, null).map(sendResultMapper9).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendDemandGift(final Thread thread, String str, int i2, String str2) {
        SendResultMapper12 sendResultMapper12 = new SendResultMapper12(this);
        // Arguments are reordered: str2 goes first, then str and i2.
        return ApiServices.getThreads().sendMessageWithDemandGift(str2, str, i2, thread, null).map(sendResultMapper12).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendImageItem(Conversation conversation, VoiceMessage voiceMessage) {
        String content = voiceMessage.content;
        int duration = voiceMessage.duration;
        // The helper returns an array whose elements 0 and 1 become the first two send arguments,
        // so it must have at least two entries.
        String[] prepareFileForSend = ChatManager.getInstance().getFileManager().prepareFileForSend(content);
        boolean isPlayed = voiceMessage.isPlayed;
        Message fetchMessage = voiceMessage.fetchMessage();
        // isPlayed and duration fill the two slots that sendImage fills with needPay and price.
        return ApiServices.getThreads().sendMessageWithImage(prepareFileForSend[0], prepareFileForSend[1], conversation.getThread(), null, isPlayed, duration, fetchMessage.getEntityID()).map(new SendResultMapper13(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendImage(Conversation conversation, String path, boolean needPay, int price) {
        String[] prepareFileForSend = ChatManager.getInstance().getFileManager().prepareFileForSend(path);
        return ApiServices.getThreads().sendMessageWithImage(prepareFileForSend[0], prepareFileForSend[1], conversation.getThread(), null, needPay, price, null).map(new SendResultMapper12(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendVideo(Conversation conversation, String thumbnail, String path, boolean needPay, int price) {
        // Unlike the image methods, the given paths go to the send call unchanged, with no file
        // preparation.
        return ApiServices.getThreads().sendMessageWithVideo(thumbnail, path, conversation.getThread(), null, needPay, price, null).map(new SendResultMapper9(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendVoice(Conversation conversation, String path, long length) {
        return ApiServices.getThreads().sendMessageWithRecord(path, length, conversation.getThread(), null, null).map(new SendResultMapper7(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendVoiceItem(Conversation conversation, AnimatedMessage animatedMessage) {
        String content = animatedMessage.content;
        long duration = animatedMessage.duration;
        Message fetchMessage = animatedMessage.fetchMessage();
        return ApiServices.getThreads().sendMessageWithRecord(content, duration, conversation.getThread(), null, fetchMessage.getEntityID()).map(new SendResultMapper9(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendSticker(Conversation conversation, String text, String resId, String stickerUrl) {
        // The argument order differs from the parameter order: stickerUrl, resId, then text.
        return ApiServices.getThreads().sendMessageWithSticker(stickerUrl, resId, text, conversation.getThread(), null).map(new SendResultMapper9(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendStickerItem(Conversation conversation, ShareMessage shareMessage) {
        String subtitle = shareMessage.subtitle;
        String title = shareMessage.title;
        String image = shareMessage.image;
        Message fetchMessage = shareMessage.fetchMessage();

        // subtitle, title and image fill the same three slots that sendSticker fills with
        // stickerUrl, resId and text.
        return ApiServices.getThreads().sendMessageWithSticker(subtitle, title, image, conversation.getThread(), fetchMessage.getEntityID()).map(new SendResultMapper12(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendGift(Conversation conversation, VCProto.VPBProp vPBProp, boolean z, String str, String str2) {
        // Whether the prop's obtainMethod equals one is passed as a boolean, next to the prop's id
        // and gemsPrice, and str and str2 go last.
        return ApiServices.getThreads()
                .sendMessageWithGift(z, LiveHelper.isValueOne(vPBProp.obtainMethod), vPBProp.id, vPBProp.gemsPrice, conversation.getThread(), null, str, str2)
                .map(new SendResultMapper13(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendVideoItem(Conversation conversation, VideoMessage videoMessage) {
        String url = videoMessage.url;
        String content = videoMessage.content;
        int duration = videoMessage.duration;
        boolean isPlayed = videoMessage.isPlayed;
        Message fetchMessage = videoMessage.fetchMessage();

        // url and content fill the two path slots, and isPlayed and duration fill the slots that
        // sendVideo uses for needPay and price.
        return ApiServices.getThreads().sendMessageWithVideo(url, content, conversation.getThread(), null, isPlayed, duration, fetchMessage.getEntityID()).map(new SendResultMapper13(this)).observeOn(AndroidSchedulers.mainThread());
    }
}
