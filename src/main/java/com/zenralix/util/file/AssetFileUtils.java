/*
 * Static helpers for files and app assets, reached through the shared AppContext.context: saving
 * bitmaps, reading text, decoding asset bitmaps, reading image bounds, and copying single assets
 * or whole asset trees to disk. Most failures are printed and turned into an empty string or null
 * rather than thrown. copyAssetsDir walks asset directories recursively and passes each file to
 * copyAssetToFile, which skips destinations that already exist.
 */
package com.zenralix.util.file;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenralix.util.AppContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetFileUtils {

    public static void saveJpeg(String path, Bitmap bitmap) {
        // JPEG at the fixed quality of 80 used by saveBitmap.
        saveBitmap(path, bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        File file = new File(path);
        // Missing parent directories are created first so the output stream can be opened. A
        // FileNotFoundException is only printed.
        file.getParentFile().mkdirs();
        try {
            bitmap.compress(compressFormat, 80, new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String readAssetText(String assetName) {
        InputStream inputStream = null;
        try {
            inputStream = AppContext.context.getAssets().open(assetName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            // The content is decoded as UTF-8. An IOException returns "", so callers cannot tell a
            // failed read from an empty asset.
            String text = new String(buffer, "utf8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    public static String readFileText(String path) {
        InputStream inputStream = null;
        try {
            // A missing file throws FileNotFoundException, an IOException, so it also yields "".
            inputStream = new FileInputStream(path);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            String text = new String(buffer, "utf8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    public static Bitmap decodeAssetBitmap(String filename) {
        InputStream is = null;
        AssetManager am = AppContext.context.getResources().getAssets();
        try {
            is = am.open(filename);
            // decodeStream also returns null for data it cannot decode, so null covers both a
            // missing asset and an unreadable one.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    public static BitmapFactory.Options readBitmapBounds(String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // With inJustDecodeBounds, decodeFile allocates no pixels and only fills size fields such
        // as outWidth and outHeight. inScaled false keeps them at the file's own dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);
        return options;
    }

    /**
     * Returns the destination's absolute path on success or when the file already exists, and null
     * on failure.
     */
    public static String copyAssetToFile(String srcName, String desPath) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File staticFile = new File(desPath);

            // An existing file is never overwritten, even if it is stale.
            if (staticFile.exists()) {
                return staticFile.getAbsolutePath();
            } else {
                inputStream = AppContext.context.getResources().getAssets().open(srcName);
                staticFile.getParentFile().mkdirs();

                outputStream = new FileOutputStream(staticFile);
                byte[] buffer = new byte[512];
                int ch = 0;
                // Copies in 512-byte chunks until read reports end of stream.
                while ((ch = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, ch);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();

                return staticFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partial destination file is removed after a failure, so a later call copies it
            // again instead of returning it as if complete.
            if (outputStream != null) {
                closeQuietly(outputStream);
                new File(desPath).delete();
            }
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * A null argument is ignored, and close errors are printed, never thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyAssetsDir(String assetName, String desPath) {
        try {
            // Names ending in .sticker or .filter, or containing .png anywhere (so "a.png.bak"
            // counts too), are copied as single files without listing.
            if (assetName.endsWith(".sticker") || assetName.endsWith(".filter") || assetName.contains(".png")) {
                copyAssetToFile(assetName, desPath);
                return;
            }
            // list gives an empty array for a plain file, so only a non-empty result is treated as
            // a directory. Empty directories and files both fall through to copyAssetToFile.
            String[] list = AppContext.context.getAssets().list(assetName);
            if (list.length > 0) {
                File file = new File(desPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String child : list) {
                    // The same child name is appended on both sides, so the asset tree's layout is
                    // mirrored under desPath.
                    copyAssetsDir(assetName + "/" + child, desPath + "/" + child);
                }
                return;
            }
            copyAssetToFile(assetName, desPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
