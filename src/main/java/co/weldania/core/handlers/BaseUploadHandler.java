/*
 * Abstract upload contract whose results arrive as RxJava Observables. A File plus a progress
 * listener yields UploadResult. Raw bytes with a mime type and extension yield UploadState values.
 * uploadFileTo adds a target jid.
 */
package co.weldania.core.handlers;

import co.weldania.core.listeners.UploadProgressListener;
import co.weldania.core.types.UploadResult;
import co.weldania.core.types.UploadState;

import io.reactivex.Observable;

import java.io.File;

/**
 * Uploads files for chat messages and profiles.
 */
public abstract class BaseUploadHandler {

    public abstract Observable<UploadResult> uploadFile(File file, UploadProgressListener listener);

    public abstract Observable<UploadState> uploadFile(byte[] data, String mimeType, String extension);

    public abstract Observable<UploadResult> uploadFileTo(File file, UploadProgressListener listener, String jid);
}
