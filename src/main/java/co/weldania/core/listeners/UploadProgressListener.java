package co.weldania.core.listeners;

/**
 * Told how many bytes of an upload have been sent.
 */
public interface UploadProgressListener {
    /**
     * Both counts are in bytes; completedBytes runs up to totalBytes.
     */
    void onProgress(long completedBytes, long totalBytes);
}
