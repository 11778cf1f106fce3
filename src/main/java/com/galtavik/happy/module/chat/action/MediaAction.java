/*
 * Saves the picture behind a voice-message model into the chat download directory and reports
 * success or failure with a toast. Sent pictures are copied straight from the local path held in
 * the model's text. Other messages first have their URL cached into the picture receive directory
 * through the media cache, and the cached file is then copied. Models that are not VoiceMessage
 * instances are ignored.
 */
package com.galtavik.happy.module.chat.action;

import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.chat.content.adapter.model.MessageType;
import com.galtavik.happy.module.chat.content.adapter.model.item.VoiceMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.send.media.MediaCache;
import com.galtavik.happy.module.chat.send.media.util.AudioFileNames;
import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class MediaAction extends MessageAction {

    public MediaAction(String label) {
        super(label);
    }

    @Override
    public final void perform(Conversation conversation, ChatMessage model) {
        if (!(model instanceof VoiceMessage)) {
            return;
        }

        final VoiceMessage vm = (VoiceMessage) model;
        // The target name comes from the entity ID's hash code, so it is the same for every save
        // of one message and may be negative, e.g. "-1234.jpg".
        final String filePath = ChatManager.getInstance().getFileManager().downloadDir + File.separator + vm.entityId.hashCode() + ".jpg";
        if (vm.type == MessageType.SentPicture) {
            // sent picture: copy the local file
            showResultToast(AudioFileNames.copyFile(vm.text, filePath, new AudioFileNames.MediaCallback() {}));
            return;
        }

        final String netUrl = vm.url;
        final MediaCache fileManager = ChatManager.getInstance().getFileManager();
        // The cache file is named by AudioFileNames.getFileName from the URL. The copy runs only
        // after the cached path arrives, and any error while fetching shows the failure toast.
        RxHelper.subscribe(fileManager.cacheNetFile(netUrl, fileManager.pictureReceiveDir + File.separator + AudioFileNames
                .getFileName(netUrl)), new Consumer<String>() {
            @Override
            public final void accept(String path) throws Exception {
                showResultToast(AudioFileNames.copyFile(path, filePath, new AudioFileNames.MediaCallback() {}));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) throws Exception {
                showResultToast(false);
            }
        });
    }

    static void showResultToast(boolean result) {
        if (result) {
            Toast.makeText(MiApp.getInstance(), MiApp.getInstance().getResources().getString(R.string.hx), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MiApp.getInstance(), MiApp.getInstance().getResources().getString(R.string.hv), Toast.LENGTH_SHORT).show();
        }
    }
}
