/*
 * Writes image bytes to the app's cache directory and loads the file with GifLoader into an
 * ImageView. It then draws the view's drawable into a 4x3 bitmap and checks one pixel in the left
 * column and one in the right. A GIF, a lossless WebP built at run time and a file without a GIF
 * header are covered; for the last, create returns null. NATIVE graphics mode makes Robolectric
 * encode, decode and draw real pixels, so getPixel sees the actual colours.
 */
package com.zenralix.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

import com.galtavik.happy.MiApp;
import com.zenralix.gif.core.api.GifLoader;
import com.zenralix.gif.core.api.callback.GifLoadCallback;
import com.zenralix.gif.core.impl.control.GifDrawableController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifDecodeTest {
    // a 4x3 GIF89a: left half red, right half blue
    private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 4, 0, 3, 0, -128, 0, 0, -1, 0, 0, 0, 0, -1,
            44, 0, 0, 0, 0, 4, 0, 3, 0, 0, 2, 5, 4, 18, -122, 26, 5, 0, 59};

    /**
     * Overwrites any file of that name; each test uses its own name in the shared cache directory.
     */
    private static File write(String name, byte[] bytes) throws Exception {
        File file = new File(MiApp.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Loads the file into a view as the app does; the view's first frame, drawn at the image's size. */
    private static Bitmap frameOf(File file) {
        ImageView view = new ImageView(MiApp.getInstance());
        // A one-element array, so the anonymous callback can set the result.
        GifDrawableController[] loaded = new GifDrawableController[1];
        GifLoader.create(file, new GifLoadCallback() {
            @Override
            public void onLoaded(GifDrawableController controller) {
                loaded[0] = controller;
            }

            @Override
            public void onFailed() {
            }
        }).loadInto(view);

        // Nothing waits between loadInto and this check, so onLoaded must have run inside
        // loadInto; a failure leaves the slot null.
        assertNotNull(loaded[0]);
        assertEquals(4, view.getDrawable().getIntrinsicWidth());
        assertEquals(3, view.getDrawable().getIntrinsicHeight());
        Bitmap frame = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // Bounds equal to the 4x3 intrinsic size draw one image pixel per bitmap pixel, so x = 3
        // is the rightmost column.
        view.getDrawable().setBounds(0, 0, 4, 3);
        view.getDrawable().draw(new Canvas(frame));
        return frame;
    }

    @Test
    public void decodesGifIntoTheView() throws Exception {
        Bitmap frame = frameOf(write("a.gif", GIF));
        assertEquals(Color.RED, frame.getPixel(0, 1));
        assertEquals(Color.BLUE, frame.getPixel(3, 1));
    }

    @Test
    public void decodesWebpIntoTheView() throws Exception {
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // Red everywhere except pixel (3,1), which is blue. Lossless encoding keeps the exact
        // colours, so equality with Color constants holds.
        image.eraseColor(Color.RED);
        image.setPixel(3, 1, Color.BLUE);
        ByteArrayOutputStream webp = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, webp);
        Bitmap frame = frameOf(write("a.webp", webp.toByteArray()));
        assertEquals(Color.RED, frame.getPixel(0, 1));
        assertEquals(Color.BLUE, frame.getPixel(3, 1));
    }

    @Test
    public void fileWithoutGifHeaderGivesNoTarget() throws Exception {
        // The callback is null, and create must return null for this file.
        assertNull(GifLoader.create(write("b.gif", "PNG-not-a-gif".getBytes("US-ASCII")), null));
    }
}
