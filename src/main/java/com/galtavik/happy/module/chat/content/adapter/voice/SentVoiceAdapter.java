/*
 * Binds sent voice message rows. Each bind shows the avatar and sets the image to a static icon or
 * the running animation according to the message's playing flag. It then fetches the voice file
 * into the local cache before making the row interactive. When the cache yields a path, the row
 * gets a SentPlayClickListener for that path, a long-click listener and an avatar listener. As in
 * the received adapter, one lazily created AnimationDrawable is shared by all rows of this
 * adapter, and the listeners reach it through getDrawable and resetIcon.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ViewItemBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.AnimationFrames;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.send.media.MediaCache;
import com.galtavik.happy.module.chat.send.media.util.AudioFileNames;
import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SentVoiceAdapter extends BaseMessageViewHolder {

    private AnimationDrawable drawable;

    public SentVoiceAdapter(ChatItemListener itemListener) {
        super(itemListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Both entry points route into bindVoiceItem. The item must be an AnimatedMessage and the
        // holder must carry a ViewItemBinding, or the casts throw.
        AnimatedMessage animatedMessage = (AnimatedMessage) item;
        BindingViewHolder<ViewItemBinding> bindingViewHolder = (BindingViewHolder<ViewItemBinding>) holder;
        bindVoiceItem(bindingViewHolder, animatedMessage);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        AnimatedMessage animatedMessage = (AnimatedMessage) item;
        BindingViewHolder<ViewItemBinding> bindingViewHolder = (BindingViewHolder<ViewItemBinding>) holder;
        bindVoiceItem(bindingViewHolder, animatedMessage);
    }

    private void bindVoiceItem(final BindingViewHolder<ViewItemBinding> rightVoiceBindingViewHolder, final AnimatedMessage animatedMessage) {
        // 显示头像
        super.bind(rightVoiceBindingViewHolder, animatedMessage);
        setAvatar(rightVoiceBindingViewHolder.binding.avatar);

        // The row's context must be a MiVideoChatActivity; its lifecycle bounds the download
        // below.
        MiVideoChatActivity context = (MiVideoChatActivity) rightVoiceBindingViewHolder.itemView.getContext();
        if (animatedMessage != null) {
            if (!animatedMessage.isPlaying) {
                resetIcon(rightVoiceBindingViewHolder.binding.image);
            } else {
                AnimationDrawable animPull = getDrawable(rightVoiceBindingViewHolder.itemView.getContext());
                if (animPull == null) {
                    rightVoiceBindingViewHolder.binding.image.setImageResource(R.drawable.xo);
                } else {
                    // A running animation is stopped before start because start does nothing while
                    // running; stopping it restarts it from the first frame.
                    if (animPull.isRunning()) {
                        animPull.stop();
                    }
                    rightVoiceBindingViewHolder.binding.image.setImageDrawable(animPull);
                    animPull.start();
                }
            }
        }

        // The click listeners are only set once the voice file is in the local cache.
        MediaCache fileCache = ChatManager.getInstance().getFileManager();
        // The message's extra field is the source for cacheNetFile and also keys the local name:
        // if AudioFileNames.getFileName returns "abc", the target is voiceReceiveDir, a separator,
        // then "abc.amr".
        String avatarUrl = animatedMessage.extra;
        String filename = fileCache.voiceReceiveDir + File.separator + AudioFileNames.getFileName(avatarUrl) + ".amr";
        // The tag lets the asynchronous result check that the holder has not been rebound to
        // another message while the download ran.
        rightVoiceBindingViewHolder.binding.container.setTag(animatedMessage);
        // The subscription ends when the activity reaches DESTROY.
        RxHelper.subscribe(fileCache.cacheNetFile(avatarUrl, filename),
                context.bindUntilEvent(ActivityEvent.DESTROY), new Consumer<String>() {
                    @Override
                    public void accept(final String path) throws Exception {
                        // The check compares references: a recycled holder now tagged with another
                        // message keeps its own listeners instead of getting ones for this
                        // message.
                        if (rightVoiceBindingViewHolder.binding.container.getTag() != animatedMessage) {
                            return;
                        }
                        // 播放声音
                        rightVoiceBindingViewHolder.binding.container
                                .setOnClickListener(new SentPlayClickListener(SentVoiceAdapter.this, animatedMessage, rightVoiceBindingViewHolder, path));

                        rightVoiceBindingViewHolder.binding.container
                                .setOnLongClickListener(new SentLongClickListener(SentVoiceAdapter.this, animatedMessage));

                        rightVoiceBindingViewHolder.binding.avatar
                                .setOnClickListener(new SentRetryClickListener(SentVoiceAdapter.this));
                    }
                }, new Consumer<Throwable>() {
                    // A failed download attaches no listeners from this binding.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Download errors are ignored.
                    }
                });
    }


    /**
     * Builds the shared drawable on the first call with that call's context, using the second
     * frame sequence where the received side uses the first.
     */
    final AnimationDrawable getDrawable(Context ctx) {
        if (drawable == null) {
            drawable = AnimationFrames.createSequenceTwoAnimation(ctx);
        }
        return drawable;
    }

    /**
     * Stops the shared drawable, creating it if needed, and shows the sent side's static icon,
     * which differs from the received side's.
     */
    void resetIcon(ImageView image) {
        AnimationDrawable animPull = getDrawable(image.getContext());
        animPull.stop();
        image.setImageResource(R.drawable.xd);
    }

    // Lets the listeners of this package reach the inherited static profile helper.
    void showPeerProfile(Context context) {
        openPeerProfile(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bt;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }
}
