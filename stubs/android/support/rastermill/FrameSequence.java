// Stand-in for the rastermill animated-image decoder (not served by the registries): decodes a
// GIF's frames with Glide's GIF decoder (gifdecoder), and a WebP with the platform's BitmapFactory
// (one frame: an animated WebP shows its first). Undecodable data gives null.
package android.support.rastermill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class FrameSequence {
    private final List<Bitmap> frames;
    private final int[] delays;
    private final int width, height;

    private FrameSequence(List<Bitmap> frames, int[] delays, int width, int height) {
        this.frames = frames;
        this.delays = delays;
        this.width = width;
        this.height = height;
    }

    public static FrameSequence decodeStream(InputStream stream) {
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        if (isWebp(data)) {
            Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (image == null) {
                return null;
            }
            List<Bitmap> frames = new ArrayList<>();
            frames.add(image);
            // The frame gets a fixed 1000 ms delay; rastermill reads the duration of each frame of
            // an animated WebP from the file.
            return new FrameSequence(frames, new int[]{1000}, image.getWidth(), image.getHeight());
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new Bitmaps());
        if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            return null;
        }
        List<Bitmap> frames = new ArrayList<>();
        int[] delays = new int[decoder.getFrameCount()];
        // All frames are decoded here, up front, and kept in memory; rastermill decodes each frame
        // on demand into bitmaps the drawable supplies.
        for (int i = 0; i < delays.length; i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                return null;
            }
            frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            delays[i] = Math.max(1, decoder.getDelay(i));
        }
        return new FrameSequence(frames, delays, decoder.getWidth(), decoder.getHeight());
    }

    /** A RIFF container of the WEBP form. */
    public static boolean isWebp(byte[] header) {
        return header.length >= 12 && new String(header, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                && new String(header, 8, 4, StandardCharsets.US_ASCII).equals("WEBP");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Length of one pass through all frames, in ms. */
    int duration() {
        int total = 0;
        for (int delay : delays) {
            total += delay;
        }
        return Math.max(1, total);
    }

    /** The frame shown {@code time} ms into a pass. */
    Bitmap frameAt(int time) {
        for (int i = 0; i < delays.length; i++) {
            if (time < delays[i]) {
                return frames.get(i);
            }
            time -= delays[i];
        }
        return frames.get(frames.size() - 1);
    }

    private static final class Bitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
