/*
 * Binds a video chat message whose thumbnail is fetched through the chat file cache before it is
 * shown. Both bind entry points funnel into bindVideoChat. bindVideoChat sets the loading flag and
 * a placeholder, records which message the holder currently shows, and subscribes to the cache
 * lookup for as long as the hosting activity lives. When the lookup succeeds or fails, the
 * callback first checks that the holder still shows the same message. Only then does it load the
 * image and call bindListeners, so taps do nothing until the thumbnail result arrives.
 */
package com.galtavik.happy.module.chat.content.adapter.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.MediaItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

public class VideoChatItemAdapter extends BaseMessageViewHolder {

    /**
     * Maps each holder to the message it was last bound to, so a late thumbnail callback can tell
     * that its holder has been recycled. Weak keys let a discarded holder's entry drop away
     * without explicit removal.
     */
    private final Map<RecyclerView.ViewHolder, VoiceMessage> boundMessages = new WeakHashMap<>();

    public VideoChatItemAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        final VoiceMessage message = (VoiceMessage) object;
        final BindingViewHolder<MediaItemBinding> viewHolder = (BindingViewHolder<MediaItemBinding>) holder;
        bindVideoChat(viewHolder, message);
    }

    @Override
    public final void bindData(BindingViewHolder holder, Object object) {
        final VoiceMessage message = (VoiceMessage) object;
        BindingViewHolder<MediaItemBinding> viewHolder = (BindingViewHolder<MediaItemBinding>) holder;
        bindVideoChat(viewHolder, message);
    }

    private void bindVideoChat(final BindingViewHolder<MediaItemBinding> viewHolder, final VoiceMessage message) {
        // Captured once so the same flag drives both the loading state and the later image load,
        // even if the message changes in between.
        final boolean isPlayed = message.isPlayed;
        viewHolder.binding.setLoading(isPlayed);
        super.bind(viewHolder, message);
        setAvatar(viewHolder.binding.avatarImage);
        // The placeholder hides the previous item's picture on a recycled holder while the new
        // thumbnail loads.
        viewHolder.binding.layeredImage.setImageResource(ImageBindingAdapter.getPlaceholderRes());
        // Must be recorded before subscribing, because the callbacks compare against this entry;
        // rebinding the holder to another message replaces it, and the earlier callback then does
        // nothing.
        boundMessages.put(viewHolder, message);
        // The item's context must be a MiVideoChatActivity, or this cast throws; the subscription
        // is tied to that activity's DESTROY event so it ends with the screen.
        MiVideoChatActivity activity = (MiVideoChatActivity) viewHolder.itemView.getContext();
        RxHelper.subscribe(ChatManager.getInstance().getFileManager().cacheThumbnail(message.thumbUrl),
                activity.bindUntilEvent(ActivityEvent.DESTROY),
                new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        ImageView first = viewHolder.binding.layeredImage;
                        // The message is compared by identity: if holder A is rebound from message
                        // X to Y before X's thumbnail resolves, X's callback sees Y in the map and
                        // leaves A alone.
                        if (first != null && first.getContext() != null && boundMessages.get(viewHolder) == message) {
                            // Stores the cached URL on the message, so the click listener passes a
                            // message that already carries its local thumbnail.
                            message.url = url;
                            bindListeners(viewHolder, message);
                            ImageBindingAdapter.loadImage(viewHolder.binding.layeredImage, url, isPlayed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ImageView first = viewHolder.binding.layeredImage;
                        if (first != null && first.getContext() != null && boundMessages.get(viewHolder) == message) {
                            bindListeners(viewHolder, message);
                            // On failure, the original remote thumbnail URL is loaded instead, and
                            // listeners are still attached so the item stays usable.
                            ImageBindingAdapter.loadImage(viewHolder.binding.layeredImage, message.thumbUrl, isPlayed);
                        }
                    }
                });
    }

    /**
     * Called only from the thumbnail callbacks, so the image and avatar stay inert until one of
     * them runs.
     */
    private void bindListeners(final BindingViewHolder<MediaItemBinding> viewHolder, final VoiceMessage message) {
        viewHolder.binding.layeredImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder is stored as the row's tag so the listener can get it back from
                    // the view it receives.
                    viewHolder.itemView.setTag(viewHolder);
                    listener.onItemViewClick(message, viewHolder.itemView);
                }
            }
        });
        viewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPeerProfile(v.getContext());
            }
        });
        viewHolder.binding.layeredImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemViewLongClick(message, v);
                }
                // Returning false leaves the long press unconsumed, so a click may follow on
                // release.
                return false;
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bo;
    }


    @Override
    public final int getVariableId() {
        return 0;
    }
}
