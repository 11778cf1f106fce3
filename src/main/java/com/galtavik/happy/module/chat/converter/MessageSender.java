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
     * Resolves a user from a jid, loading it when not already known, then creates a thread with
     * that single user and an empty name.
     */
    public static Single<Thread> getThreadForJid(String str) {
        return Single.create((SingleOnSubscribe<User>) emitter -> {
            DataHelper.prepare();

            User user = DataHelper.findUserByEntityID(str);

            // A null user falls back to loading by jid, so the emitted user comes from one of the
            // two sources.
            if (user == null) {
                user = ApiServices.getAuthService().loadUserFromJid(str);
            }

            emitter.onSuccess(user);
        }).flatMap(user -> {
            return ApiServices.getThreads().createThread("", Collections.singletonList(user));
        });
    }

    /**
     * Resends an existing translate item; passing its entity id ties the send to the already
     * stored message instead of a new one.
     */
    public final Observable<ChatMessage> sendTextItem(final Thread thread, TranslateMessage translateMessage) {
        String originalText = translateMessage.originalText;
        Message fetchMessage = translateMessage.fetchMessage();
        SendResultMapper7 sendResultMapper7 = new SendResultMapper7(this);
        return ApiServices.getThreads().sendMessageWithText(translateMessage.isTranslating, true, originalText, thread, fetchMessage.getEntityID()).map(sendResultMapper7).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A plain new text message: no translation flags and no existing entity id.
     */
    public final Observable<ChatMessage> sendText(final Thread thread, String str) {
        SendResultMapper9 sendResultMapper9 = new SendResultMapper9(this);
        return ApiServices.getThreads().sendMessageWithText(false, false, str, thread, null).map(sendResultMapper9).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendDemandGift(final Thread thread, String str, int i2, String str2) {
        SendResultMapper12 sendResultMapper12 = new SendResultMapper12(this);
        return ApiServices.getThreads().sendMessageWithDemandGift(str2, str, i2, thread, null).map(sendResultMapper12).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Despite its name this sends a voice item's content as an image, reusing the item's played
     * flag, duration and stored entity id.
     */
    public final Observable<ChatMessage> sendImageItem(Conversation conversation, VoiceMessage voiceMessage) {
        String str = voiceMessage.content;
        int j = voiceMessage.duration;
        // Index 0 is the thumbnail path (or the copied picture if none was made), index 1 the
        // copied picture path.
        String[] prepareFileForSend = ChatManager.getInstance().getFileManager().prepareFileForSend(str);
        boolean z = voiceMessage.isPlayed;
        Message fetchMessage = voiceMessage.fetchMessage();
        return ApiServices.getThreads().sendMessageWithImage(prepareFileForSend[0], prepareFileForSend[1], conversation.getThread(), null, z, j, fetchMessage.getEntityID()).map(new SendResultMapper13(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendImage(Conversation conversation, String str, boolean z, int j) {
        String[] prepareFileForSend = ChatManager.getInstance().getFileManager().prepareFileForSend(str);
        return ApiServices.getThreads().sendMessageWithImage(prepareFileForSend[0], prepareFileForSend[1], conversation.getThread(), null, z, j, null).map(new SendResultMapper12(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendVideo(Conversation conversation, String str, String str2, boolean z, int j) {
        return ApiServices.getThreads().sendMessageWithVideo(str, str2, conversation.getThread(), null, z, j, null).map(new SendResultMapper9(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendVoice(Conversation conversation, String str, long j) {
        return ApiServices.getThreads().sendMessageWithRecord(str, j, conversation.getThread(), null, null).map(new SendResultMapper7(this)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Despite its name this resends an animated item's content and duration as a recording, keyed
     * by its stored entity id.
     */
    public final Observable<ChatMessage> sendVoiceItem(Conversation conversation, AnimatedMessage animatedMessage) {
        String str = animatedMessage.content;
        long j = animatedMessage.duration;
        Message fetchMessage = animatedMessage.fetchMessage();
        return ApiServices.getThreads().sendMessageWithRecord(str, j, conversation.getThread(), null, fetchMessage.getEntityID()).map(new SendResultMapper9(this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<ChatMessage> sendSticker(Conversation conversation, String str, String str2, String str3) {
        return ApiServices.getThreads().sendMessageWithSticker(str3, str2, str, conversation.getThread(), null).map(new SendResultMapper9(this)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subtitle, title and image are passed in the same slots that sendSticker fills from its
     * third, second and first string.
     */
    public final Observable<ChatMessage> sendStickerItem(Conversation conversation, ShareMessage shareMessage) {
        String str = shareMessage.subtitle;
        String str2 = shareMessage.title;
        String str3 = shareMessage.image;
        Message fetchMessage = shareMessage.fetchMessage();

        return ApiServices.getThreads().sendMessageWithSticker(str, str2, str3, conversation.getThread(), fetchMessage.getEntityID()).map(new SendResultMapper12(this)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The obtain method is reduced to a flag that is true only when it equals one.
     */
    public final Observable<ChatMessage> sendGift(Conversation conversation, VCProto.VPBProp vPBProp, boolean z, String str, String str2) {
        return ApiServices.getThreads()
                .sendMessageWithGift(z, LiveHelper.isValueOne(vPBProp.obtainMethod), vPBProp.id, vPBProp.gemsPrice, conversation.getThread(), null, str, str2)
                .map(new SendResultMapper13(this)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resending keeps the video's played flag and duration and reuses the stored message's entity
     * id.
     */
    public final Observable<ChatMessage> sendVideoItem(Conversation conversation, VideoMessage videoMessage) {
        String str = videoMessage.url;
        String str2 = videoMessage.content;
        int j = videoMessage.duration;
        boolean z = videoMessage.isPlayed;
        Message fetchMessage = videoMessage.fetchMessage();

        return ApiServices.getThreads().sendMessageWithVideo(str, str2, conversation.getThread(), null, z, j, fetchMessage.getEntityID()).map(new SendResultMapper13(this)).observeOn(AndroidSchedulers.mainThread());
    }
}
