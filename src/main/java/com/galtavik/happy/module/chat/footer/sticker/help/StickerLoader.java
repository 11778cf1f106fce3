package com.galtavik.happy.module.chat.footer.sticker.help;

/**
 * Process-wide holder that the loader functions receive as their outer instance.
 */
public class StickerLoader {
    private static StickerLoader instance;

    /**
     * The method is already synchronized, so the inner check and lock add nothing beyond it.
     */
    public static synchronized StickerLoader getInstance() {
        if (instance == null) {
            synchronized (StickerLoader.class) {
                if (instance == null) {
                    instance = new StickerLoader();
                }
            }
        }
        return instance;
    }

}
