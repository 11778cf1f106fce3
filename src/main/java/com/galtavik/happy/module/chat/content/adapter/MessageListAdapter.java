/*
 * Chat message list adapter that maps each message model class to one or more item binders and
 * offers list edits that notify the RecyclerView. Where a class has two binders, a selector lambda
 * reads the message's type field and picks one, so one model class can render with two layouts.
 * Some binders get the caller's listener directly and others get a wrapper that checks the block
 * filter before taps. The listener chosen for each registration therefore decides whether that
 * check runs. The item list starts empty and is filled through setItems or insertItem.
 */
package com.galtavik.happy.module.chat.content.adapter;

import android.view.View;

import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.placeholder.PlaceholderAdapter;
import com.galtavik.happy.module.chat.content.adapter.freemessage.FreeMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.message.GiftMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.message.ImageMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.message.VideoMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.message.VoiceMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.text.AvatarItemAdapter;
import com.galtavik.happy.module.chat.content.adapter.text.ContactItemAdapter;
import com.galtavik.happy.module.chat.content.adapter.text.HintItemAdapter;
import com.galtavik.happy.module.chat.content.adapter.loading.PlaceholderItemAdapter;
import com.galtavik.happy.module.chat.content.adapter.manager.ManagerMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.media.ChatItemAdapter;
import com.galtavik.happy.module.chat.content.adapter.media.VideoChatItemAdapter;
import com.galtavik.happy.module.chat.content.adapter.video.TextMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.share.FileMessageAdapter;
import com.galtavik.happy.module.chat.content.adapter.translate.AvatarCardAdapter;
import com.galtavik.happy.module.chat.content.adapter.translate.UserCardAdapter;
import com.galtavik.happy.module.chat.content.adapter.timed.ActionStatusAdapter;
import com.galtavik.happy.module.chat.content.adapter.timed.CallStatusAdapter;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.EmptyMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.GiftMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.IndexedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.MediaMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.ShareMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.StringMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TextMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TimedMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.content.adapter.voice.ReceivedVoiceAdapter;
import com.galtavik.happy.module.chat.content.adapter.voice.SentVoiceAdapter;
import com.galtavik.happy.module.dialog.BlockedAnchorFilter;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MessageListAdapter extends MultiTypeAdapter {

    /**
     * Peer id taken from the from argument; the wrapped listener checks it on every send-state and
     * item tap.
     */
    private String userId;

    public MessageListAdapter(ChatItemListener listener, String from, String source) {
        super(new ArrayList<>());
        userId = from;
        // Wrapper listener: send-state and item taps first call BlockedAnchorFilter.showIfBlocked
        // with the peer id and stop when it returns true. Long clicks pass straight through
        // without the check. Only HintItemAdapter, ActionStatusAdapter and ContactItemAdapter
        // receive this wrapper.
        ChatItemListener messageListener = new ChatItemListener() {

            @Override
            public void onSendStateClick(ChatMessage messageModel) {
                if (BlockedAnchorFilter.showIfBlocked(userId)) { return; }
                listener.onSendStateClick(messageModel);
            }

            @Override
            public void onItemViewClick(ChatMessage messageModel, View view) {
                if (BlockedAnchorFilter.showIfBlocked(userId)) { return; }
                listener.onItemViewClick(messageModel, view);
            }

            @Override
            public void onItemViewLongClick(ChatMessage messageModel, View view) {
                listener.onItemViewLongClick(messageModel, view);
            }
        };

        // These three classes each have one binder and no selector, and none of these binders
        // receives a listener.
        register(TextMessage.class, new PlaceholderAdapter());
        register(GiftMessage.class, new PlaceholderItemAdapter());
        register(EmptyMessage.class, new FreeMessageAdapter(source));

        register(IndexedMessage.class, new HintItemAdapter(messageListener));
        // Each two-way registration works the same way. The selector compares type with one
        // MessageType value by identity and returns the first binder on a match and the second for
        // every other value, including null. For example, a TranslateMessage with type SentText
        // renders with AvatarCardAdapter, and any other type with UserCardAdapter.
        register(TranslateMessage.class)
                .to(
                        new AvatarCardAdapter(listener),
                        new UserCardAdapter(listener))
                .withClassSelector(item -> {
                    TranslateMessage messageModel = (TranslateMessage) item;
                    if (messageModel.type == MessageType.SentText) {
                        return AvatarCardAdapter.class;
                    } else {
                        return UserCardAdapter.class;
                    }
                });
        // The selector sends SentVoice to ReceivedVoiceAdapter and every other type to
        // SentVoiceAdapter.
        register(AnimatedMessage.class)
                .to(
                        new ReceivedVoiceAdapter(listener),
                        new SentVoiceAdapter(listener))
                .withClassSelector(item -> {
                    AnimatedMessage messageModel = (AnimatedMessage) item;
                    if (messageModel.type == MessageType.SentVoice) {
                        return ReceivedVoiceAdapter.class;
                    } else {
                        return SentVoiceAdapter.class;
                    }
                });

        register(VoiceMessage.class)
                .to(
                        new ChatItemAdapter(listener),
                        new VideoChatItemAdapter(listener))
                .withClassSelector(item -> {
                    VoiceMessage messageModel = (VoiceMessage) item;
                    if (messageModel.type == MessageType.SentPicture) {
                        return ChatItemAdapter.class;
                    } else {
                        return VideoChatItemAdapter.class;
                    }
                });

        // The share package's VoiceMessageAdapter is fully qualified because the message package's
        // VoiceMessageAdapter is imported; SentSticker selects the share one and every other type
        // selects FileMessageAdapter.
        register(ShareMessage.class)
                .to(
                        new com.galtavik.happy.module.chat.content.adapter.share.VoiceMessageAdapter(listener),
                        new FileMessageAdapter(listener))
                .withClassSelector(item -> {
                    ShareMessage messageModel = (ShareMessage) item;
                    if (messageModel.type == MessageType.SentSticker) {
                        return com.galtavik.happy.module.chat.content.adapter.share.VoiceMessageAdapter.class;
                    } else {
                        return FileMessageAdapter.class;
                    }
                });

        // A TimedMessage of type SentVideoCall gets ActionStatusAdapter with the wrapped listener;
        // any other type gets CallStatusAdapter with the raw listener, so only the first runs the
        // block check.
        register(TimedMessage.class)
                .to(
                        new ActionStatusAdapter(messageListener),
                        new CallStatusAdapter(listener))
                .withClassSelector(item -> {
                    TimedMessage messageModel = (TimedMessage) item;
                    if (messageModel.type == MessageType.SentVideoCall) {
                        return ActionStatusAdapter.class;
                    } else {
                        return CallStatusAdapter.class;
                    }
                });

        // The unqualified VoiceMessageAdapter here is the one imported from the message package;
        // SentGift selects GiftMessageAdapter instead.
        register(TranslatableMessage.class)
                .to(
                        new GiftMessageAdapter(listener),
                        new VoiceMessageAdapter(listener))
                .withClassSelector(item -> {
                    TranslatableMessage messageModel = (TranslatableMessage) item;
                    if (messageModel.type == MessageType.SentGift) {
                        return GiftMessageAdapter.class;
                    } else {
                        return VoiceMessageAdapter.class;
                    }
                });

        // SendDemandGift selects VideoMessageAdapter; every other MediaMessage type falls to
        // ImageMessageAdapter.
        register(MediaMessage.class)
                .to(
                        new VideoMessageAdapter(listener),
                        new ImageMessageAdapter(listener))
                .withClassSelector(item -> {
                    MediaMessage messageModel = (MediaMessage) item;
                    if (messageModel.type == MessageType.SendDemandGift) {
                        return VideoMessageAdapter.class;
                    } else {
                        return ImageMessageAdapter.class;
                    }
                });

        // SentInviteVideoChat selects AvatarItemAdapter with the raw listener; other types go to
        // ContactItemAdapter, which gets the wrapped listener.
        register(StringMessage.class)
                .to(
                        new AvatarItemAdapter(listener),
                        new ContactItemAdapter(messageListener))
                .withClassSelector(item -> {
                    StringMessage messageModel = (StringMessage) item;
                    if (messageModel.type == MessageType.SentInviteVideoChat) {
                        return AvatarItemAdapter.class;
                    } else {
                        return ContactItemAdapter.class;
                    }
                });

        // The fully qualified name is needed because another class called ImageMessageAdapter is
        // already imported from the message package.
        register(VideoMessage.class)
                .to(
                        new TextMessageAdapter(listener),
                        new com.galtavik.happy.module.chat.content.adapter.video.ImageMessageAdapter(listener))
                .withClassSelector(item -> {
                    // SentShortVideo selects the video package's TextMessageAdapter; any other
                    // type uses that package's ImageMessageAdapter.
                    VideoMessage messageModel = (VideoMessage) item;
                    if (messageModel.type == MessageType.SentShortVideo) {
                        return TextMessageAdapter.class;
                    } else {
                        return com.galtavik.happy.module.chat.content.adapter.video.ImageMessageAdapter.class;
                    }
                });

        // With a single binder, the selector returns ManagerMessageAdapter for every LinkMessage.
        register(LinkMessage.class)
                .to(new ManagerMessageAdapter(listener))
                .withClassSelector(item -> ManagerMessageAdapter.class);
    }

    /**
     * Replaces the whole list and redraws every row. Clearing first means incoming alone defines
     * the content, so an empty list empties the chat.
     */
    public final void setItems(List<?> incoming) {
        items.clear();
        items.addAll(incoming);
        notifyDataSetChanged();
    }

    /**
     * The item is always appended at the end, and position goes only to notifyItemInserted. The
     * animation matches the data only when position equals the size before the add, for example 5
     * for a list of five.
     */
    public final void insertItem(ChatMessage item, int position) {
        items.add(item);
        notifyItemInserted(position);
    }

    /**
     * With an int argument, remove picks the index overload; an index outside 0 to size minus one
     * throws before any notification is sent.
     */
    public final void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public final int countItems() {
        return items.size();
    }

    /**
     * Returns -1 when the list is empty, since size 0 gives 0 - 1.
     */
    public final int lastPosition() {
        return items.size() - 1;
    }

    /**
     * The cast throws ClassCastException if the row holds a model that is not a ChatMessage, such
     * as one supplied through setItems.
     */
    public final ChatMessage getMessage(int position) {
        return (ChatMessage) items.get(position);
    }

    /**
     * Matching uses equals, so this returns the first equal message's index, or -1 when none is
     * present.
     */
    public final int indexOfMessage(ChatMessage message) {
        return items.indexOf(message);
    }
}
