/*
 * Base of the per-task callbacks; every method is an empty default, so a subclass overrides only
 * the events it cares about.
 */
package com.galtavik.happy.module.download;

/**
 * Callbacks of one download task, called on the main thread.
 */
public abstract class DownloadListener {
    protected void pending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void completed(DownloadTask task) {
    }

    protected void paused(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void error(DownloadTask task, Throwable e) {
    }

    protected void warn(DownloadTask task) {
    }
}
