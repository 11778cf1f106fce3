/*
 * Builds the chat view in code and keeps the conversation as a JSON array under one ChatSettings
 * preference key, so every panel, in the screen or the fragment, starts from the same history.
 * addMessage appends to that stored array, trims it to the cache limit and then posts the new line
 * to the list; sendQuestion publishes over MQTT and records the question through addMessage. The
 * other methods only change views, and they, like the list update, go through run() so they may be
 * called from any thread.
 */
package com.miraro.chatbot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miraro.chatbot.data.ChatSettings;
import com.miraro.chatbot.message.ChatMessage;
import com.miraro.chatbot.net.NetMQTT;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The help chat's view, shared by the chat screen and its fragment: the conversation (kept as
 * history in the chat settings, at most the cache limit), a loading line and the question box.
 * Items of type 0 are the user's, of type 1 the help desk's.
 */
final class ChatPanel {

    private static final String HISTORY_KEY = "chat_history";

    final LinearLayout root;
    final TextView statusView;
    final ListView messageList;
    final EditText input;
    final Button sendButton;
    final ArrayAdapter<String> adapter;

    ChatPanel(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(context);
        statusView.setText("…");
        root.addView(statusView);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        messageList = new ListView(context);
        messageList.setAdapter(adapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText(android.R.string.ok);
        bar.addView(sendButton);
        root.addView(bar);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQuestion();
            }
        });
        // Replays the stored history into the list; the user's lines get the "> " prefix from
        // label.
        JSONArray history = history();
        for (int i = 0; i < history.length(); i++) {
            JSONObject item = history.optJSONObject(i);
            adapter.add(label(item.optInt("type"), item.optString("msg")));
        }
    }

    private static String label(int type, String msg) {
        return (type == 0 ? "> " : "") + msg;
    }

    private static JSONArray history() {
        try {
            // A missing preference yields an empty array through the "[]" default, and unparsable
            // stored text also gives an empty array.
            return new JSONArray(ChatSettings.getInstance().getPref(HISTORY_KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    void sendQuestion() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the box untouched.
        if (text.isEmpty()) {
            return;
        }
        input.setText("");
        Map<String, Object> params = new HashMap<>();
        params.put("msg", text);
        params.put("time", System.currentTimeMillis());
        NetMQTT.getInstance().send(new ChatMessage("chat", params));
        Map<String, String> item = new HashMap<>();
        item.put("msg", text);
        // Recorded as type 0 right after sending, without waiting for the desk.
        addMessage(0, item);
    }

    void hideLoading() {
        run(() -> statusView.setVisibility(View.GONE));
    }

    void showConversation() {
        run(() -> messageList.setVisibility(View.VISIBLE));
    }

    void showUnreadTip(int count) {
        run(() -> {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("+" + count);
        });
    }

    void onConversationOver() {
        run(() -> {
            input.setEnabled(false);
            sendButton.setEnabled(false);
        });
    }

    void addMessage(int type, Map<String, String> item) {
        String msg = item.get("msg");
        if (msg == null) {
            return;
        }
        // Locked on the class because every panel reads and rewrites the same preference, so two
        // appends cannot lose one another.
        synchronized (ChatPanel.class) {
            JSONArray history = history();
            try {
                history.put(new JSONObject().put("type", type).put("msg", msg));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray kept = new JSONArray();
            // Keeps only the newest cache-limit items. Example: with a limit of 50 and 50 stored
            // items, the append makes 51, the loop starts at max(0, 51 - 50) = 1 and keeps items 1
            // to 50.
            for (int i = Math.max(0, history.length() - ChatSettings.getCacheLimit()); i < history.length(); i++) {
                kept.put(history.opt(i));
            }
            ChatSettings.getInstance().putPref(HISTORY_KEY, kept.toString());
        }
        run(() -> adapter.add(label(type, msg)));
    }

    private void run(Runnable action) {
        // View.post queues the action on the main thread's queue, so view changes are made there
        // whatever thread calls.
        root.post(action);
    }
}
