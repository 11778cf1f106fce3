/*
 * Links the presenter to a loaded chat thread. It fills presenter.conversation from the thread,
 * then registers the presenter with ChatManager and makes that conversation the secondary one. The
 * fill comes first, so updates arriving after registration find the thread set; detach and destroy
 * undo the registration.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.messages.converstions.data.ConversationBuilder;

import io.reactivex.functions.Consumer;

public final class ThreadConsumer implements Consumer {
    final AbstractVideoChatPresenter presenter;

    public ThreadConsumer(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object d) throws Exception {
        ConversationBuilder.fillFromThread((co.weldania.core.dao.Thread) d, presenter.conversation);
        ChatManager.getInstance().getListeners().addListener(presenter);
        ChatManager.getInstance().secondaryConversation = presenter.conversation;
    }
}
