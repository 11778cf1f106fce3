/*
 * Copies a fixed string, given when the action is built, to the system clipboard as plain text and
 * confirms with a short toast.
 */
package com.galtavik.happy.module.chat.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

public final class CopyTextAction extends MessageAction {

    private String text = null;

    public CopyTextAction(String label, String text) {
        super(label);
        this.text = text;
    }

    @Override
    public final void perform(Conversation conversation, ChatMessage model) {
        try {
            ClipboardManager clipboard = (ClipboardManager) MiApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // A null text is copied as an empty string rather than passed through, and the clip
            // label is always "text".
            ClipData clip = ClipData.newPlainText("text", text == null ? "" : text);
            clipboard.setPrimaryClip(clip);
            // Reached only when setting the clip did not throw, so a denied clipboard shows no
            // toast.
            Toast.makeText(MiApp.getInstance(), MiApp.getInstance().getResources().getString(R.string.h3), Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            // clipboard access denied; ignored
        }
    }
}
