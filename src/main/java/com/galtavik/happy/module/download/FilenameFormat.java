package com.galtavik.happy.module.download;

import com.galtavik.happy.module.download.util.DownloadUtils;

/**
 * Names the file that a URL is saved to when a task is given a directory.
 */
public class FilenameFormat {
    /**
     * The name is the URL's MD5 as 32 hex digits, so one URL always maps to one name.
     */
    public String format(String url) {
        return DownloadUtils.generateFileName(url);
    }
}
