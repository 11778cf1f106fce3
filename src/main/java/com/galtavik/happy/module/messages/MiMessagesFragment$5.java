/*
 * Listens for reward-SMS status changes and applies each status to the main conversations list. In
 * the reward list, a status of level 4 and status 3 removes that user's row, and any other status
 * updates the row. If there is no reward list, only the main list is updated.
 */
package com.galtavik.happy.module.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.messages.converstions.MiConversationListFragment;

import databinding.FragmentMessagesBinding;

class MiMessagesFragment$5 extends BroadcastReceiver {
    public final MiMessagesFragment fragment;

    public MiMessagesFragment$5(final MiMessagesFragment channelFragment) {
        super();
        this.fragment = channelFragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "com.hoogo.hoogo.ACTION_REWARD_SMS_CHANGED")) {
            final VCProto.RewardSMSStatus rewardSMSStatus = intent.getParcelableExtra("rewardSMSStatus");
            if (rewardSMSStatus != null) {
                ((FragmentMessagesBinding) this.fragment.binding).conversationsView.getConversationsFragment().applyRewardStatus(rewardSMSStatus);
                final MiConversationListFragment rewardConversationsFragment = ((FragmentMessagesBinding) this.fragment.binding).conversationsView.getRewardConversationsFragment();
                if (rewardConversationsFragment == null) {
                    return;
                }
                // Level 4 with status 3 is the same pair that applyRewardStatus treats as price
                // zero. Here it removes the row instead. If the jid is not found, nothing changes.
                if (rewardSMSStatus.level == 4 && rewardSMSStatus.status == 3) {
                    final int indexOfJid = rewardConversationsFragment.indexOfJid(rewardSMSStatus.userJid);
                    if (indexOfJid >= 0 && indexOfJid < rewardConversationsFragment.getItems().size()) {
                        rewardConversationsFragment.removeItem(indexOfJid);
                        return;
                    }
                }
                else {
                    rewardConversationsFragment.applyRewardStatus(rewardSMSStatus);
                }
            }
        }
    }
}
