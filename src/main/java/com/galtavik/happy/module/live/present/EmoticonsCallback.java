package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.chat.model.ChatItem;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.List;

/**
 * Passes the loaded emoji items straight to the view. The response must be a list of ChatItem.
 */
final class EmoticonsCallback implements ResponseCallback {
    final AbstractVideoChatPresenter presenter;

    EmoticonsCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        List<ChatItem> emoticons = (List<ChatItem>) response;
        presenter.view.setEmoticons(emoticons);
    }
}
