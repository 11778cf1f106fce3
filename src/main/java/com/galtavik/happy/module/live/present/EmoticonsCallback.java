package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.chat.model.MaterialPage;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.List;

/**
 * Passes the loaded emoji pages straight to the view. The response must be a list of MaterialPage.
 */
final class EmoticonsCallback implements ResponseCallback {
    final AbstractVideoChatPresenter presenter;

    EmoticonsCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        List<MaterialPage> emoticons = (List<MaterialPage>) response;
        presenter.view.setEmoticons(emoticons);
    }
}
