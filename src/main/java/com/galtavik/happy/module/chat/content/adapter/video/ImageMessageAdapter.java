/*
 * Binds an incoming video-message row whose thumbnail is resolved asynchronously. Binding first
 * applies the played flag, the base binding and the avatar, then records the holder's current
 * message and shows a default image. It then asks the chat file manager to cache the thumbnail and
 * waits for the result, tied to the hosting activity's lifecycle. On success or failure the
 * callbacks attach click, avatar and long-press handlers and load either the resolved URL or the
 * original thumbnail URL, but only if the holder still shows the same message.
 */
package com.galtavik.happy.module.chat.content.adapter.video;

import android.view.View;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.MultiLayerItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.VideoMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

public class ImageMessageAdapter extends BaseMessageViewHolder<VideoMessage, MultiLayerItemBinding> {

    /**
     * Holds the latest message bound to each holder, so a late thumbnail callback can tell whether
     * its holder was reused. Weak keys let entries vanish once a holder is no longer referenced.
     * Example: holder H binds message A and is recycled to B before A's thumbnail resolves. The
     * map then holds H→B, so A's callback sees B != A and returns.
     */
    private final Map<BindingViewHolder<MultiLayerItemBinding>, VideoMessage> boundMessages = new WeakHashMap<>();

    public ImageMessageAdapter(ChatItemListener listener) {
        super(listener);
    }

    @Override
    public void bindMessage(final BindingViewHolder<MultiLayerItemBinding> holder, final VideoMessage message) {
        // isPlayed is read once and used both for the visibility variable and later for loadImage,
        // so both callbacks load with the value seen at bind time.
        final boolean played = message.isPlayed;
        holder.binding.setVisible(played);
        super.bindMessage(holder, message);

        setAvatar(holder.binding.avatar);
        // The message is recorded before the request starts, so any callback still pending for an
        // earlier message on this holder fails the identity check.
        boundMessages.put(holder, message);
        // The placeholder replaces the previous message's image while the thumbnail is pending.
        holder.binding.multiLayerImage.setImageResource(ImageBindingAdapter.getDefaultImageRes());
        // The context must be a MiVideoChatActivity or the cast throws. bindUntilEvent(DESTROY)
        // ends the subscription when that activity is destroyed.
        RxHelper.subscribe(ChatManager.getInstance().getFileManager().cacheThumbnail(message.thumbUrl),
                ((MiVideoChatActivity) holder.itemView.getContext()).bindUntilEvent(ActivityEvent.DESTROY), new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        // The callback can run after the view was detached, so it stops here
                        // rather than touching a view without a context. It also stops if the
                        // holder has since been bound to another message.
                        if (holder.binding.multiLayerImage == null || holder.binding.multiLayerImage.getContext() == null
                                || boundMessages.get(holder) != message) {
                            return;
                        }
                        // Stores the resolved URL on the message, which the click listener below
                        // hands to onItemViewClick.
                        message.url = url;
                        holder.binding.multiLayerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // The holder is set as the row's tag so whoever handles the
                                    // click can get it back from itemView.
                                    holder.itemView.setTag(holder);
                                    listener.onItemViewClick(message, holder.itemView);
                                }
                            }
                        });
                        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openPeerProfile(view.getContext());
                            }
                        });
                        holder.binding.multiLayerImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (listener != null) {
                                    listener.onItemViewLongClick(message, v);
                                }
                                return false;
                            }
                        });
                        ImageBindingAdapter.loadImage(holder.binding.multiLayerImage, url, played);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        {
                            // Same guard as the success path. On failure message.url is left
                            // unset.
                            if (holder.binding.multiLayerImage == null || holder.binding.multiLayerImage.getContext() == null
                                    || boundMessages.get(holder) != message) {
                                return;
                            }
                            holder.binding.multiLayerImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        holder.itemView.setTag(holder);
                                        listener.onItemViewClick(message, holder.itemView);
                                    }
                                }
                            });
                            holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openPeerProfile(view.getContext());
                                }
                            });
                            holder.binding.multiLayerImage.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (listener != null) {
                                        listener.onItemViewLongClick(message, v);
                                    }
                                    return false;
                                }
                            });
                            // Resolving failed: show the original thumbnail URL instead
                            ImageBindingAdapter.loadImage(holder.binding.multiLayerImage, message.thumbUrl, played);
                        }
                    }
                });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.br;
    }

    @Override
    public final int getVariableId() {
        // Unlike the other message rows here, this one reports variable id 0.
        return 0;
    }
}
