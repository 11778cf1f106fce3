/*
 * Binds received voice message rows. Each bind sets the binding text to the current user's avatar
 * URL, updates the state view, and shows a static icon or the running animation according to the
 * message's playing flag. It then attaches fresh listeners. One AnimationDrawable is created
 * lazily per adapter and shared by every row it binds, so starting or stopping it in one row
 * affects any other row that shows it.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractSendStateBinding;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.AnimationFrames;
import com.galtavik.happy.module.chat.content.adapter.BaseMessageViewHolder;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class ReceivedVoiceAdapter extends BaseMessageViewHolder {

    private AnimationDrawable drawable;

    public ReceivedVoiceAdapter(ChatItemListener itemListener) {
        super(itemListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Both entry points route into bindVoiceItem and behave the same. The item must be an
        // AnimatedMessage and the holder must carry an AbstractSendStateBinding, or the casts
        // throw.
        AnimatedMessage animatedMessage = (AnimatedMessage) item;
        BindingViewHolder<AbstractSendStateBinding> bindingViewHolder = (BindingViewHolder<AbstractSendStateBinding>) holder;
        bindVoiceItem(bindingViewHolder, animatedMessage);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        AnimatedMessage animatedMessage = (AnimatedMessage) item;
        BindingViewHolder<AbstractSendStateBinding> bindingViewHolder = (BindingViewHolder<AbstractSendStateBinding>) holder;
        bindVoiceItem(bindingViewHolder, animatedMessage);
    }

    private void bindVoiceItem(BindingViewHolder<AbstractSendStateBinding> holder, AnimatedMessage animatedMessage) {
        super.bind(holder, animatedMessage);

        holder.binding.setText(co.weldania.core.ApiServices.getCurrentUser().getAvatarURL());
        holder.binding.stateView.updateMessageState(animatedMessage, listener);

        if (animatedMessage != null) {
            if (!animatedMessage.isPlaying) {
                resetIcon(holder.binding.avatarView);
            } else {
                AnimationDrawable animPull = getDrawable(holder.itemView.getContext());
                if (animPull == null) {
                    holder.binding.avatarView
                            .setImageResource(R.drawable.xo);
                } else {
                    // AnimationDrawable.start has no effect while the animation runs, so it is
                    // stopped first to begin again from its first frame.
                    if (animPull.isRunning()) {
                        animPull.stop();
                    }
                    holder.binding.avatarView.
                            setImageDrawable(animPull);

                    animPull.start();
                }
            }
        }

        // Listeners are replaced on every bind so they capture the message and holder now shown,
        // not those of a recycled row.
        holder.binding.imageView.setOnClickListener(new ReceivedRefreshClickListener(this));
        holder.binding.container.setOnLongClickListener(new ReceivedLongClickListener(this, animatedMessage));
        holder.binding.container.setOnClickListener(new ReceivedPlayClickListener(this, animatedMessage, holder));
    }


    /**
     * Creates the drawable on the first call with that call's context; later calls return the same
     * instance whatever context they pass.
     */
    final AnimationDrawable getDrawable(Context ctx) {
        if(drawable == null) {
            drawable = AnimationFrames.createSequenceOneAnimation(ctx);
        }
        return drawable;
    }

    void resetIcon(ImageView image) {
        // Goes through getDrawable, so a reset can create the drawable before stopping it.
        AnimationDrawable animPull = getDrawable(image.getContext());
        animPull.stop();
        image.setImageResource(R.drawable.xo);
    }

    // Lets the listeners of this package reach the inherited static profile helper.
    void showMyProfile(Context context) {
        openMyProfile(context);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.c2;
    }

    @Override
    public final int getVariableId() {
        return 32;
    }

}
