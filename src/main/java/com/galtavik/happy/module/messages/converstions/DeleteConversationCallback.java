/*
 * Handles the server's answer to a thread deletion started from the popup menu. On success it
 * removes the conversation from the tab that started the deletion. When that tab sits inside a
 * MessagesFragment, it also removes it from the paired sibling tab. On failure it shows a short
 * toast.
 */
package com.galtavik.happy.module.messages.converstions;

import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.messages.MessagesFragment;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

final class DeleteConversationCallback implements CompletableObserver {
    final BaseConversationFragment fragment;
    final Conversation conversation;

    DeleteConversationCallback(BaseConversationFragment fragment, Conversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onComplete() {
        fragment.removeConversation(conversation);
        if (fragment.getParentFragment() instanceof MessagesFragment) {
            MessagesFragment messagesFragment = (MessagesFragment) fragment.getParentFragment();
            BaseConversationFragment current = fragment;
            Conversation thisConversation = conversation;
            BaseConversationFragment sibling = null;
            // Pairs tabs by type. A RewardConversationFragment clears the entry from
            // getRewardConversationsFragment, and a RewardSmsFragment clears the one from
            // getConversationsFragment. Any other type has no sibling, so only its own list
            // changes.
            if (current instanceof RewardConversationFragment) {
                sibling = messagesFragment.binding.viewPager.getRewardConversationsFragment();
            } else if (current instanceof RewardSmsFragment) {
                sibling = messagesFragment.binding.viewPager.getConversationsFragment();
            }
            if (sibling != null) {
                sibling.removeConversation(thisConversation);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.hl), Toast.LENGTH_SHORT).show();
    }

}
