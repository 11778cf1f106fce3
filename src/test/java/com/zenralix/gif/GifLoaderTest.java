package com.zenralix.gif;

import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.zenralix.gif.core.api.GifLoader;
import com.zenralix.gif.core.api.callback.GifLoadCallback;
import com.zenralix.gif.core.impl.control.GifDrawableController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifLoaderTest {

    /** A 2x2 GIF of two frames: red, then blue (LZW code size 2, codes clear, 0/1 x4, end). */
    private static byte[] twoFrameGif() {
        int[] bytes = {
                'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, 0x80, 0, 0,
                0xFF, 0, 0, 0, 0, 0xFF,
                0x21, 0xF9, 4, 0, 10, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 2, 0x84, 0x51, 0,
                0x21, 0xF9, 4, 0, 10, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 2, 0x8C, 0x53, 0,
                0x3B};
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) out[i] = (byte) bytes[i];
        return out;
    }

    private static File write(String name, byte[] data) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void decodesGifIntoView() throws Exception {
        final GifDrawableController[] loaded = new GifDrawableController[1];
        GifLoader.Target target = GifLoader.create(write("a.gif", twoFrameGif()), new GifLoadCallback() {
            @Override
            public void onLoaded(GifDrawableController controller) {
                loaded[0] = controller;
            }

            @Override
            public void onFailed() {
            }
        });
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        target.loadInto(view);

        assertSame(loaded[0].gifDrawable, view.getDrawable());
        FrameSequenceDrawable drawable = (FrameSequenceDrawable) view.getDrawable();
        assertEquals(2, drawable.getIntrinsicWidth());
        assertEquals(2, drawable.getIntrinsicHeight());
    }

    @Test
    public void refusesFileThatIsNoGif() throws Exception {
        assertNull(GifLoader.create(write("a.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10}), null));
        assertNull(GifLoader.create(new File("/no/such.gif"), null));
    }
}
