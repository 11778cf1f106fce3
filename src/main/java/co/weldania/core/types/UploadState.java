package co.weldania.core.types;

/**
 * Progress of an upload of raw data.
 */
public class UploadState {
    /**
     * Mutable, and 0 or null until filled in.
     */
    public long completedBytes;
    public long totalBytes;
    public String url;
}
