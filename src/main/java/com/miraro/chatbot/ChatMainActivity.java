/*
 * Full-screen host of the ChatPanel: copies the user, server and custom data from the launching
 * intent into the shared ChatState ping config, registers itself with ActivityTracker and starts
 * the MQTT connection with login on connect; the public methods forward to the panel.
 */
package com.miraro.chatbot;

import android.app.Activity;
import android.os.Bundle;

import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.view.ActivityTracker;

import java.util.Map;

/**
 * The support chat screen: shows the conversation with the help desk and sends the user's
 * questions over MQTT; the desk's answers arrive through NetMQTT.
 */
public class ChatMainActivity extends Activity {

    public volatile boolean isForeground;
    ChatPanel panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panel = new ChatPanel(this);
        setContentView(panel.root);
        ChatState state = ChatState.getInstance();
        String userId = getIntent().getStringExtra("userId");
        // A missing or empty userId keeps what the ping config already holds, while serverId and
        // customData are always overwritten, with an empty string when the extra is absent.
        if (userId != null && !userId.isEmpty()) {
            state.pingConfig.userId = userId;
        }
        state.pingConfig.serverId = getIntent().getStringExtra("serverId") == null ? "" : getIntent().getStringExtra("serverId");
        state.pingConfig.customData = getIntent().getStringExtra("customData") == null ? "" : getIntent().getStringExtra("customData");
        ActivityTracker.setChatActivity(this);
        NetMQTT.getInstance().sendLoginOnConnect = true;
        NetMQTT.getInstance().connect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Registers again on each resume so the tracker points at the visible chat screen, and
        // clears the ChatState counter.
        ActivityTracker.setChatActivity(this);
        ChatState.getInstance().clearCounter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if still the registered screen, so a newer instance keeps its entry.
        if (ActivityTracker.getChatActivity() == this) {
            ActivityTracker.setChatActivity(null);
        }
        super.onDestroy();
    }

    public void hideLoading() {
        panel.hideLoading();
    }

    public void showConversation() {
        panel.showConversation();
    }

    public void showUnreadTip(int count) {
        panel.showUnreadTip(count);
    }

    public void onConversationOver() {
        panel.onConversationOver();
    }

    public void addMessage(int type, Map<String, String> item) {
        panel.addMessage(type, item);
    }

    public void addServerMessage(Map<String, String> item) {
        panel.addMessage(1, item);
    }
}
