/*
 * Passes loaded prop pages to the presenter's view through appendMessages. The response is cast
 * without a check, so it must be a list of PropPage.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.chat.model.PropPage;
import com.galtavik.happy.utility.ResponseCallback;

import java.util.List;

final class AppendMessagesCallback implements ResponseCallback {
    final AbstractVideoChatPresenter presenter;

    AppendMessagesCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        List<PropPage> messages = (List<PropPage>) response;
        presenter.view.appendMessages(messages);
    }
}
