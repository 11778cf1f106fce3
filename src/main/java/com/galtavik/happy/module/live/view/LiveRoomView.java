/*
 * Declares the callbacks a live-room screen implements for a presenter to drive it. They cover
 * balance and coin updates, a countdown and its time text, adding and removing chat messages, and
 * filling the prop, emoticon and sticker panels. They also cover stream and codec mode queries,
 * local video refresh, floating material and float-view restore, and sending an image file. Only
 * the contract is declared here.
 */
package com.galtavik.happy.module.live.view;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.utility.ResponseCallback;

import java.io.File;
import java.util.List;

public interface LiveRoomView {
    void onBalanceInsufficient(int balance);

    int getStreamMode();

    void startCountDown(long remaining);

    void onCoinsUpdated(long coins, boolean shouldStay);

    List<Object> getItems();

    void refreshLocalVideo();

    int getCodecMode();

    void addMessage(ChatMessage message);

    boolean isTargetSid(String targetSid);

    boolean showFloatingMaterial(ChatItem item);

    void removeMessage(ChatMessage message);

    void appendMessages(List<PropPage> pages);

    void setEmoticons(List<MaterialPage> materialPage);

    void setStickers(List<VCProto.Material> stickers);

    void restoreFloatView(ResponseCallback<Void> callback);

    void setTimeText(String timeText);

    boolean sendImage(File file);
}
