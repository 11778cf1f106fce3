/*
 * True when something exists at path; a null path counts as absent.
 */
package com.galtavik.happy.module.chat.converter.file.util;

import java.io.File;

public final class FileUtil {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
