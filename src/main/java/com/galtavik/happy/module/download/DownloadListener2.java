/*
 * Maps the progress, completed and error callbacks to public on* methods; pending, paused and warn
 * stay no-ops.
 */
package com.galtavik.happy.module.download;

/**
 * A listener for the screens: progress, completion and errors under their on* names.
 */
public abstract class DownloadListener2 extends DownloadListener {
    @Override
    protected void progress(DownloadTask task, int soFarBytes, int totalBytes) {
        // The byte counts swap places here: onProgress takes the total first, then the bytes so
        // far.
        onProgress(task, totalBytes, soFarBytes);
    }

    @Override
    protected void completed(DownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void error(DownloadTask task, Throwable e) {
        onError(task, e);
    }

    public void onProgress(DownloadTask task, int totalBytes, int soFarBytes) {
    }

    public void onCompleted(DownloadTask task) {
    }

    public void onError(DownloadTask task, Throwable e) {
    }
}
