/*
 * Builds a JPEG thumbnail for an outgoing picture or video: the caller fills a MediaRequest's
 * source path, media type and target folder, then calls execute. Pictures are decoded at a
 * power-of-two reduction chosen from their bounds; videos use the platform's mini thumbnail.
 */
package com.galtavik.happy.module.chat.converter.media.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes the small preview image sent along with a picture or video.
 */
public final class MediaRequestFactory {
    private static final int THUMBNAIL_SIZE = 320;

    public static MediaRequest create(Context context) {
        return new MediaRequest();
    }

    public static final class MediaRequest {
        public String sourcePath;
        /**
         * 0 for a picture, otherwise a video.
         */
        public int mediaType;
        public String targetDir;

        /**
         * Writes the thumbnail into targetDir and returns it, or null when none could be made.
         */
        public File execute() {
            try {
                Bitmap bitmap;
                if (mediaType == 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first pass reads only the size, without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(sourcePath, options);
                    int sample = 1;
                    // Doubles the sample while the halved longest side still reaches 320; e.g.
                    // 2000x1500 gives 1000 and 500 (both at least 320), so sample becomes 4, then
                    // 250 stops it and about 500x375 is decoded. A source under 640 keeps sample
                    // 1.
                    while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMBNAIL_SIZE) {
                        sample *= 2;
                    }
                    // A fresh Options clears inJustDecodeBounds so this pass decodes pixels.
                    options = new BitmapFactory.Options();
                    options.inSampleSize = sample;
                    bitmap = BitmapFactory.decodeFile(sourcePath, options);
                } else {
                    bitmap = ThumbnailUtils.createVideoThumbnail(sourcePath, MediaStore.Images.Thumbnails.MINI_KIND);
                }
                if (bitmap == null) {
                    return null;
                }
                new File(targetDir).mkdirs();
                // The name depends only on the source file's name, so a later thumbnail of a
                // same-named source overwrites this one.
                File target = new File(targetDir, "thumb_" + new File(sourcePath).getName() + ".jpg");
                FileOutputStream out = new FileOutputStream(target);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } finally {
                    out.close();
                }
                return target;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
