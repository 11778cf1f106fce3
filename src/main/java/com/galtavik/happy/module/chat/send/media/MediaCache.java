/*
 * Keeps a per-user folder tree on external storage under Lumora/messages/<current user's entity
 * ID>, with send and receiver folders for voice, pictures and thumbnail pictures, plus a shared
 * Lumora/download folder. refresh builds the paths and creates the folders. prepareFileForSend
 * copies an outgoing picture into the picture send folder and makes a thumbnail for it.
 * cacheThumbnail and cacheNetFile download a remote file to a path unless a file already exists
 * there.
 */
package com.galtavik.happy.module.chat.send.media;

import android.os.Environment;
import android.text.TextUtils;

import co.weldania.core.ApiServices;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.chat.send.media.util.AudioFileNames;
import com.galtavik.happy.module.chat.converter.media.request.MediaRequestFactory;
import com.galtavik.happy.support.rx.ResultMapper;
import com.galtavik.happy.utility.VideoLog;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class MediaCache {
    private String messagesDir;
    private String userDir;
    private String thumbnailSendDir;
    private String pictureSendDir;
    public String downloadDir;
    public String voiceSendDir;
    public String voiceReceiveDir;
    private String thumbnailReceiveDir;
    public String pictureReceiveDir;

    public MediaCache() {
        this.refresh();
    }

    private void initMessagesDir() {

        this.messagesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Lumora" + File.separator + "messages";

        AudioFileNames.ensureDir(this.messagesDir);
    }

    /**
     * messagesDir must be set first, because every user folder path is built from it, and the user
     * folders follow whichever user is current at the time of the call.
     */
    public final void refresh() {
        this.initMessagesDir();
        this.initUserDirs();
    }

    private void initUserDirs() {
        // With no current user or an empty entity ID, nothing changes, so the user folder fields
        // keep their earlier values, or null on a new instance.
        if (ApiServices.getCurrentUser() != null && !TextUtils.isEmpty(ApiServices.getCurrentUser().getEntityID())) {
            this.userDir = this.messagesDir + File.separator + ApiServices.getCurrentUser().getEntityID();
            this.downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Lumora" + File.separator + "download";

            this.voiceSendDir = this.userDir + File.separator + "voice" + File.separator + "send";
            this.voiceReceiveDir = this.userDir + File.separator + "voice" + File.separator + "receiver";

            this.pictureSendDir = this.userDir + File.separator + "picture" + File.separator + "send";
            this.pictureReceiveDir = this.userDir + File.separator + "picture" + File.separator + "receiver";
            this.thumbnailSendDir = this.userDir + File.separator + "thumbnail_picture" + File.separator + "send";
            this.thumbnailReceiveDir = this.userDir + File.separator + "thumbnail_picture" + File.separator + "receiver";

            AudioFileNames.ensureDir(this.userDir);

            AudioFileNames.ensureDir(this.downloadDir);

            AudioFileNames.ensureDir(this.voiceSendDir);
            AudioFileNames.ensureDir(this.voiceReceiveDir);

            AudioFileNames.ensureDir(this.pictureSendDir);
            AudioFileNames.ensureDir(this.pictureReceiveDir);

            AudioFileNames.ensureDir(this.thumbnailSendDir);
            AudioFileNames.ensureDir(this.thumbnailReceiveDir);

        }
    }

    /**
     * Returns {thumbnail path, copied picture path}. For /sdcard/DCIM/a.jpg, element 1 is
     * pictureSendDir/a.jpg and element 0 is the path of the thumbnail made, or that same copy path
     * when none was made. The user folders must already be set.
     */
    public final String[] prepareFileForSend(String filePath) {
        String[] strArr = new String[2];
        File file = new File(filePath);

        String absolutePath = this.pictureSendDir + File.separator + file.getName();
        strArr[1] = absolutePath;

        AudioFileNames.copyFile(filePath, this.pictureSendDir + File.separator + file.getName(), null);

        MediaRequestFactory.MediaRequest local = MediaRequestFactory.create(MiApp.getInstance());
        local.sourcePath = filePath;
        local.mediaType = 0;
        local.targetDir = this.thumbnailSendDir;

        File executeFile = local.execute();

        // Falls back to the copied picture when no thumbnail could be made
        if (executeFile != null) {
            absolutePath = executeFile.getAbsolutePath();
        }

        strArr[0] = absolutePath;
        return strArr;
    }

    public final Observable<String> cacheThumbnail(String picUrl) {
        return cacheNetFile(picUrl, this.thumbnailReceiveDir + File.separator + AudioFileNames.getFileName(picUrl));
    }

    /**
     * Nothing runs until subscription, and with no scheduler set here the download runs on the
     * subscribing thread. The emitted value is always path, whether the file was downloaded or was
     * already there.
     */
    public final Observable<String> cacheNetFile(String fileUrl, String path) {
        return Observable.just(fileUrl).map(new ResultMapper() {
            @Override
            public final Object apply(Object o) throws Exception {
                return cacheFile((String) o);
            }

            private String cacheFile(String url) throws Exception {
                if (!AudioFileNames.fileExists(path)) {
                    MediaCache.downloadFile(fileUrl, path);

                    new StringBuilder("cacheNetFile - - start download:").append(path);
                } else {
                    new StringBuilder("cacheNetFile - -isFileExists:").append(path);
                }

                return path;
            }
        });
    }

    /**
     * Streams the URL body into path and replaces any file there. On any failure, the partial file
     * is deleted and the exception is rethrown to the caller.
     */
    public static void downloadFile(String fileUrl, String path) throws Exception {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File file = null;

        try {
            file = new File(path);

            // An old file is removed first, and missing parent folders are created only when no
            // file existed at the path.
            if (file.exists()) {
                file.delete();
            } else if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            URL url = new URL(fileUrl);
            URLConnection urlConnection = url.openConnection();
            inputStream = urlConnection.getInputStream();

            fileOutputStream = new FileOutputStream(file);

            // Each read copies at most 4096 bytes, so a 10000-byte body takes at least three
            // reads, such as 4096, 4096 and 1808. The loop ends when read returns -1.
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }

            fileOutputStream.flush();

        } catch (Exception e) {
            // A failed download must not leave a partial file behind
            if (file != null && file.exists()) {
                file.delete();
            }
            throw e;
        } finally {
            // Close failures are only logged, so they never replace the original exception or turn
            // a successful return into a failure.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e2) {
                VideoLog.e(e2);
            }
        }
    }
}
