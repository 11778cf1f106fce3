package com.galtavik.happy.module.chat.converter.file;

import com.galtavik.happy.module.chat.send.media.MediaCache;

/**
 * Downloads a url into a local file through the chat's media cache.
 */
public final class FileDownloader {

    /**
     * Whatever the media cache throws is passed on to the caller unchanged.
     */
    public static void download(String url, String path) throws Exception {
        MediaCache.downloadFile(url, path);
    }
}
