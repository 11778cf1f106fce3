/*
 * Deletes one message from its thread through the remote threads service. When the service
 * completes, every listener registered in the chat manager's dispatcher is told about the
 * deletion. A failure only shows a short toast and notifies no listener.
 */
package com.galtavik.happy.module.chat.action;

import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.converter.ChatListener;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageDispatcher;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

import co.weldania.core.ApiServices;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class DeleteMessageAction extends MessageAction {

    public DeleteMessageAction(String label) {
        super(label);
    }

    @Override
    public final void perform(Conversation conversation, final ChatMessage model) {
        // With no conversation or no message there is nothing to delete, so no request is sent and
        // no toast appears.
        if (conversation == null || model == null) {
            return;
        }

        final CompletableObserver observer = new CompletableObserver() {
            // The disposable is not kept, so the request cannot be cancelled from here once
            // subscribed.
            @Override
            public final void onSubscribe(Disposable d) {
            }

            @Override
            public final void onComplete() {
                // Listeners are read at completion time, so one registered after the request
                // started is still notified.
                MessageDispatcher dispatcher = ChatManager.getInstance().getListeners();
                for (ChatListener listener : dispatcher.listeners) {
                    listener.onMessageDeleted(model);
                }
            }

            @Override
            public final void onError(Throwable e) {
                Toast.makeText(MiApp.getInstance(), MiApp.getInstance().getResources().getString(R.string.hl), Toast.LENGTH_SHORT).show();
            }
        };
        ApiServices.getThreads().deleteMessage(conversation.getThread(), model.fetchMessage())
                .subscribe(observer);
    }
}
