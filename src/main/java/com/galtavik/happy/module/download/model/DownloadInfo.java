/*
 * Immutable description of a download, filled through Builder and copied at build time, so later
 * changes to the builder do not alter an info already built.
 */
package com.galtavik.happy.module.download.model;

/**
 * What a started download is: its URL, id and status.
 */
public final class DownloadInfo {
    public final String url;
    public final int status;
    public final int id;

    private DownloadInfo(Builder builder) {
        url = builder.url;
        status = builder.status;
        id = builder.id;
    }

    public static final class Builder {
        public String url;
        public int status;
        public int id;

        public DownloadInfo build() {
            return new DownloadInfo(this);
        }
    }
}
