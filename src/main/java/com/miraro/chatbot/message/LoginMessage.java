/*
 * Handles the login answer by splitting each welcome string into text and image items. It adds
 * each item, passing 1 and a time of 1, to the chat activity and to the chat fragment when either
 * is open.
 */
package com.miraro.chatbot.message;

import com.miraro.chatbot.ChatFragment;
import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.net.ResponseData;
import com.miraro.chatbot.view.ActivityTracker;

import java.util.Map;

import org.json.JSONArray;

/**
 * Logs the user in to the help desk; the answer's msgs are the bot's welcome messages, shown in
 * the open chat.
 */
public final class LoginMessage extends ChatMessage {

    public LoginMessage(Map<String, Object> params) {
        super("login", params);
    }

    @Override
    public void onResponse(ResponseData data) {
        // No data or no msgs array ends quietly, so nothing is shown.
        JSONArray msgs = data == null ? null : data.getJSONArray("msgs");
        if (msgs == null) {
            return;
        }
        // Both screens are looked up once, before the loop; either may be null, and each item goes
        // to every screen that is present.
        ChatMainActivity activity = ActivityTracker.getChatActivity();
        ChatFragment fragment = ActivityTracker.getChatFragment();
        for (int i = 0; i < msgs.length(); i++) {
            for (Map<String, String> item : ChatMessageLoader.splitImageMessages(msgs.optString(i), 1L)) {
                if (activity != null) {
                    activity.addMessage(1, item);
                }
                if (fragment != null) {
                    fragment.addMessage(1, item);
                }
            }
        }
    }
}
