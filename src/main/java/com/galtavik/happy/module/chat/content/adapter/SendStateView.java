/*
 * Send status indicator for a chat message that inflates its own layout into itself. It shows a
 * progress bar while sending, an image after a failed send and neither on success.
 * updateMessageState must run before a tap so that the click can report the current message to the
 * stored listener; the image is the only view wired for clicks.
 */
package com.galtavik.happy.module.chat.content.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.AbstractProgressBinding2;
import com.galtavik.happy.module.chat.ChatItemListener;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageState;

public class SendStateView extends FrameLayout implements View.OnClickListener {

    private ChatMessage messageModel;
    private ChatItemListener onItemClickListener;

    private AbstractProgressBinding2 viewSendStateBinding;

    public SendStateView(Context context) {
        super(context);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot true adds the layout as a child of
     * this FrameLayout, and clicks on the image are routed to onClick.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.ll, this, true);
        viewSendStateBinding.image.setOnClickListener(this);
    }

    /**
     * Stores the message and listener for later taps, then sets visibility from the state. Sending
     * shows only the progress bar, SendFailed only the image, and SendSuccess hides both; any
     * other state leaves both views as they were.
     */
    public void updateMessageState(ChatMessage messageModel, ChatItemListener onItemClickListener) {
        this.messageModel = messageModel;
        this.onItemClickListener = onItemClickListener;
        MessageState state = messageModel.state;
        if (state == MessageState.Sending) {
            viewSendStateBinding.progress.setVisibility(VISIBLE);
            viewSendStateBinding.image.setVisibility(GONE);
        } else if (state == MessageState.SendFailed) {
            viewSendStateBinding.progress.setVisibility(GONE);
            viewSendStateBinding.image.setVisibility(VISIBLE);
        } else if (state == MessageState.SendSuccess) {
            viewSendStateBinding.progress.setVisibility(GONE);
            viewSendStateBinding.image.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a tap on the view with id R.id.xn is reported, and it is ignored while no listener
        // has been set.
        int id = v.getId();
        if (id == R.id.xn) {
            if (onItemClickListener != null) {
                onItemClickListener.onSendStateClick(messageModel);
            }
        }
    }
}
