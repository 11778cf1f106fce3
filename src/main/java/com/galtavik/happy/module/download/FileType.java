package com.galtavik.happy.module.download;

/**
 * What a downloaded file holds.
 */
public enum FileType {
    /**
     * The name in lower case is the extension resolvePath looks for, so WEBP matches ".webp".
     */
    WEBP
}
