/*
 * Routes taps on app notifications to screens, based on the "notify_action" string in the
 * broadcast extras. Broadcasts without an action, without extras or with an empty notify_action
 * are ignored. A blocked account may only open the AIHelp chat. Otherwise each known action opens
 * its screen: chat, user detail, rank tabs of the home screen, the live screen or AIHelp. Unknown
 * actions fall back to the splash screen.
 */
package com.galtavik.happy.module.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.home.HomeViewPager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.notify.NotifyAction;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.galtavik.happy.support.aihelp.EventTracker;
import com.galtavik.happy.utility.UIHelper;

public class MiNotifyActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are needed to read notify_action, so an intent without them can do nothing.
        if (intent == null) {
            return;
        }
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String action = bundle.getString("notify_action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // While the account is blocked, every action except ACTION_AIHELP is dropped.
        if (AppInfoManager.isBlocked()) {
            if (TextUtils.equals(action, NotifyAction.ACTION_AIHELP.toString())) {
                EventTracker.startChat(bundle.getString("uid"), "notification");
            }
            return;
        }
        if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString())) {
            openChatFromBundle(bundle);
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString())) {
            // Opens the profile of the user in "notify_caller", tagged with the source
            // "notification".
            MiUserDetailActivity.startFromSource(MiApp.getInstance(), bundle.getString("notify_caller"), "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_CHARMING.toString())) {
            // First tells local listeners that the charm ranking changed, then opens the home
            // screen on the ranking tabs.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.hoogo.hoogo.ACTION_CHARMING_RANK_CHANGED"));
            // The third-level tab index comes as a string extra and is parsed as a decimal
            // integer, so it must be present and numeric.
            int index = Integer.valueOf(bundle.getString("third_tab_index"));
            // Under the AB test model the top tab is 0, otherwise HomeViewPager.INDEX_RANK. The
            // second argument 0 picks the charm sub-tab, while the top-giver branch passes 1.
            NewHomeActivity.startAtTabs(context, UIHelper.isABTestModel() ? 0 : HomeViewPager.INDEX_RANK,
                    0,
                    index);
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_TOP_GIVER.toString())) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.hoogo.hoogo.ACTION_RICH_RANK_CHANGED"));
            int topTabIndex = Integer.valueOf(bundle.getString("third_tab_index"));
            NewHomeActivity.startAtTabs(context,
                    UIHelper.isABTestModel() ? 0 : HomeViewPager.INDEX_RANK,
                    1,
                    topTabIndex);
        } else if (TextUtils.equals(action, NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
            // With a secondary conversation in progress the tap goes back to the live screen.
            // Otherwise the app restarts from the splash screen.
            if (ChatManager.getInstance().secondaryConversation != null) {
                MiLiveActivity.startDefault();
            } else {
                MiSplashActivity.start(MiApp.getInstance());
            }
        } else if (TextUtils.equals(action, NotifyAction.ACTION_CALL.toString())) {
            // nothing to do
        } else if (TextUtils.equals(action, NotifyAction.ACTION_AIHELP.toString())) {
            EventTracker.startChat(bundle.getString("uid"), "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString())) {
            // A missed-call notification is ignored while a secondary conversation exists.
            // Otherwise it opens the chat with the caller.
            if (ChatManager.getInstance().secondaryConversation != null) {
                return;
            }
            openChatFromBundle(bundle);
        } else {
            // Any action not matched above restarts the app from the splash screen.
            MiSplashActivity.start(MiApp.getInstance());
        }
    }

    /**
     * Starts the chat screen for "notify_caller" from the application instance instead of the
     * receiver's context, tagged with the source "notification".
     */
    private static void openChatFromBundle(Bundle bundle) {
        MiMessageChatActivity.startNewTask(MiApp.getInstance(), bundle.getString("notify_caller"), "notification");
    }

}
