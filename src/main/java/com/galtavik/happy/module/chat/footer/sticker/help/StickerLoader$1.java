package com.galtavik.happy.module.chat.footer.sticker.help;

import com.galtavik.happy.module.live.EmojiMaterials;

import io.reactivex.functions.Function;

/**
 * Ignores its input and returns the emoji categories from EmojiMaterials.
 */
public final class StickerLoader$1 implements Function {
    final StickerLoader loader;

    public StickerLoader$1(StickerLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object x0) throws Exception {
        return  EmojiMaterials.loadEmojiCategories();
    }
}
