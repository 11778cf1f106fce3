package co.weldania.core.types;

/**
 * A finished upload: the local file, where it was put and where it can be fetched.
 */
public class UploadResult {
    /**
     * All four fields are final. putUrl is where the file was put, and url is where it can be
     * fetched.
     */
    public final String localPath;
    public final String putUrl;
    public final String url;
    public final String mimeType;

    public UploadResult(String localPath, String putUrl, String url, String mimeType) {
        this.localPath = localPath;
        this.putUrl = putUrl;
        this.url = url;
        this.mimeType = mimeType;
    }
}
