package com.galtavik.happy.module.live;

import io.reactivex.functions.Function;

/**
 * Loads and sorts the emoji pages; the incoming value is ignored.
 */
public final class EmojiMaterials$3 implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return EmojiMaterials.loadEmojiCategories();
    }
}
