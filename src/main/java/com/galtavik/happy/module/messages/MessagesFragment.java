/*
 * Hosts the messages screen: a tabbed pager whose pages come from MessagesViewPager, plus
 * role-dependent extras set up once in initViews. Non-anchor accounts get a recharge panel. It is
 * shown at once when the account is paid or manual recharge is enabled, and otherwise after an
 * account-info callback reports a paid account. Anchor accounts instead register a local broadcast
 * receiver that pushes reward-SMS status into the conversation pages. onDestroy undoes whichever
 * of the two registrations the role implies, and page changes are logged for the first two tabs
 * and forwarded to tabChangeListener.
 */
package com.galtavik.happy.module.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.BaseFragment;
import com.galtavik.happy.databinding.MessagesTabsBinding;
import com.galtavik.happy.module.account.AccountInfoListener;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.messages.converstions.RewardSmsFragment;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.support.aihelp.EventTracker;
import com.galtavik.happy.utility.AppUtils;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.customtab.TabSelectListener;

import java.util.List;

public class MessagesFragment extends BaseFragment<MessagesTabsBinding> implements AccountInfoListener {
    /**
     * Optional callback set by the host; page selections are forwarded to it only when it is
     * non-null.
     */
    public TabChangeListener tabChangeListener;
    /**
     * Created only for anchor accounts in initViews and null for everyone else, which onDestroy
     * relies on to skip unregistering.
     */
    private BroadcastReceiver rewardReceiver;

    public static MessagesFragment newInstance() {
        // The arguments are an empty Bundle, so the fragment reads no launch parameters.
        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fj;
    }

    @Override
    public final String getRootName() {
        return "messages";
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        // Reacts only once the account is paid, so unpaid updates leave the panel hidden; repeated
        // calls just show the panel again and replace its listeners.
        if (AccountManager.getInstance().isPaid()) {
            refreshRechargeButton();
        }
    }

    @Override
    public final void initViews() {
        // init must run before refreshRechargeButton and before the receiver below, because it
        // creates the conversation and reward pages that they reach through the pager.
        binding.viewPager.init(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // Only positions 0 and 1 log an event; any other tab is just forwarded to the
                // listener.
                switch (position) {
                    case 0:
                        AnalyticsEvents.logEvent("event_message_show");
                        break;
                    case 1:
                        AnalyticsEvents.logEvent("event_message_video_history_show");
                        break;
                }
                if (tabChangeListener != null) {
                    tabChangeListener.onMessageTabChange(position);
                }
            }
        });
        UIHelper.fixStatusBar(binding.tabLayout);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
        });

        if (!AppInfoManager.isAnchor()) {
            // Unpaid users without manual recharge wait for an account-info callback (onChange)
            // before the panel appears; all other non-anchors see it now.
            if (!AccountManager.getInstance().isPaid() && !AppInfoManager.getInstance().isManualRechargeEnabled()) {
                AppInfoManager.getInstance().addAccountInfoListener(this);
            } else {
                refreshRechargeButton();
            }
        } else {
            rewardReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && TextUtils.equals(intent.getAction(), "com.hoogo.hoogo.ACTION_REWARD_SMS_CHANGED")) {
                        VCProto.RewardSMSStatus rewardStatus = intent.getParcelableExtra("rewardSMSStatus");

                        // Broadcasts without a status extra are ignored.
                        if (null != rewardStatus) {
                            binding.viewPager.getConversationsFragment().updateRewardStatus(rewardStatus);

                            RewardSmsFragment rewardSmsFragment = binding.viewPager.getRewardConversationsFragment();
                            // The reward page exists only for anchors whose role is not 101, so
                            // role 101 anchors stop after updating the main conversation list.
                            if (rewardSmsFragment == null) {
                                return;
                            }

                            // A reached reward drops that user's conversation from the reward
                            // page; any other status updates it in place.
                            if (AppInfoManager.isRewardReached(rewardStatus)) {
                                rewardSmsFragment.removeConversationByJid(rewardStatus.userJid);
                            } else {
                                rewardSmsFragment.updateRewardStatus(rewardStatus);
                            }
                        }
                    }
                }
            };


            IntentFilter filter = new IntentFilter("com.hoogo.hoogo.ACTION_REWARD_SMS_CHANGED");
            // Registration needs an attached activity; if there is none, the receiver is built but
            // never registered.
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rewardReceiver, filter);
            }
        }
        // Role 101 reserves 75 dp, converted to pixels, at the bottom of the pager; every other
        // role gets no bottom padding.
        if (AppInfoManager.getInstance().getRole() == 101) {
            binding.viewPager.setPadding(0, 0, 0, AppUtils.dpToPx(75));
        } else {
            binding.viewPager.setPadding(0, 0, 0, 0);
        }
    }

    private void refreshRechargeButton() {
        binding.panel.setVisibility(View.VISIBLE);
        binding.panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EventTracker.startChatWithSuffix(AppInfoManager.getUserJid(), "message", "recharge");
            }
        });
        // The panel hides while the conversation list is dragged or settling and reappears when it
        // is idle; the listener reaches only the first conversation page, through the pager.
        binding.viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                binding.panel.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.INVISIBLE);
            }
        });

    }

    public final void setCurrentTab(int index) {
        // Jumps without animation; the index follows the pager's page order, which shifts by one
        // after page 0 when the reward page is present.
        binding.viewPager.setCurrentItem(index, false);
    }

    public interface TabChangeListener {
        void onMessageTabChange(int position);
    }

    public final void updateRewardConversations(List<Object> list) {
        // This is null when no reward page was created for this role, and in that case the list is
        // dropped.
        RewardSmsFragment fragment = binding.viewPager.getRewardConversationsFragment();
        if (fragment != null) {
            fragment.showConversations(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Non-anchors may have registered as an account listener in initViews, so they unregister
        // here whether or not they were paid.
        if (!AppInfoManager.isAnchor()) {
            AppInfoManager.getInstance().removeAccountInfoListener(this);
        }
        // Non-anchors never create the receiver and stop here; anchors fall through to unregister
        // it.
        if (!AppInfoManager.isAnchor() && rewardReceiver == null) {
            return;
        }

        // Any exception from unregistering is swallowed so teardown still completes.
        try {
            if (getActivity() != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rewardReceiver);
        } catch (Exception e) {
        }
    }
}
