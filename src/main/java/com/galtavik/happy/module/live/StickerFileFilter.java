/*
 * Accepts files ending in .sticker except those ending in 2.sticker; a.sticker passes, a2.sticker
 * does not.
 */
package com.galtavik.happy.module.live;

import java.io.File;
import java.io.FileFilter;

/**
 * Description:
 * 过滤掉sticker2文件
 */

public final class StickerFileFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return pathname.getName().endsWith(".sticker") && !pathname.getName().endsWith("2" + ".sticker");
    }
}
