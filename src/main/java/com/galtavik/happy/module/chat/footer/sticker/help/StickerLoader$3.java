package com.galtavik.happy.module.chat.footer.sticker.help;

import android.content.Context;
import android.content.res.AssetManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the file names found in the sticker asset folder, then completes.
 */
public final class StickerLoader$3 implements ObservableOnSubscribe<String[]> {
    final StickerLoader loader;
    final Context context;

    public StickerLoader$3(StickerLoader loader,Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        AssetManager manager = context.getAssets();
        String [] filePath;
        try {
            // The folder name must match the thumb URL prefix built in StickerLoader$2.
            filePath = manager.list("message_sticker.classic.en.videochat");
            emitter.onNext(filePath);
            emitter.onComplete();
        } catch (Exception e) {
            // On failure the error is only printed; the emitter gets neither a value nor
            // completion, so subscribers wait.
            e.printStackTrace();
        }
    }
}
