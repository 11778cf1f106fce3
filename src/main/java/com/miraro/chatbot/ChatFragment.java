/*
 * Hosts a ChatPanel inside a fragment, registers itself with ActivityTracker while its view exists
 * and starts the MQTT connection with login on connect; the remaining public methods forward to
 * the panel.
 */
package com.miraro.chatbot;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miraro.chatbot.net.NetMQTT;
import com.miraro.chatbot.view.ActivityTracker;

import java.util.Map;

/**
 * The support chat for hosts that embed it in a screen of their own.
 */
public class ChatFragment extends Fragment {

    /**
     * Set by onResume and onPause; volatile so a thread other than the main one reads the latest
     * value.
     */
    public volatile boolean isForeground;
    private ChatPanel panel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new ChatPanel(inflater.getContext());
        ActivityTracker.setChatFragment(this);
        NetMQTT.getInstance().sendLoginOnConnect = true;
        NetMQTT.getInstance().connect();
        return panel.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onDestroyView() {
        // Clears the registration only when it still points here, so a newer chat fragment stays
        // registered.
        if (ActivityTracker.getChatFragment() == this) {
            ActivityTracker.setChatFragment(null);
        }
        super.onDestroyView();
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
        // Type 1 marks a help desk message.
        panel.addMessage(1, item);
    }
}
