/*
 * Reads image sizes and loads bitmaps for the chat code, returning a bitmap as an RxJava-style
 * single result. loadBitmap tries to decode the path as a local file first and only falls back to
 * Picasso when that returns null, driving Picasso's request steps by hand so the result goes to a
 * Target that completes the emitter. Pending targets are shared in a static synchronized set until
 * their callback fires. toJpegBytes turns a bitmap into compressed bytes.
 */
package co.weldania.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.TargetAction;
import com.squareup.picasso.Utils;

import io.reactivex.t;
import io.reactivex.u;
import io.reactivex.w;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BitmapLoader {

    public static final String TAG = "d";

    // Picasso only keeps weak references to targets, so pending ones are held here until they finish.
    private static final Set<Target> pendingTargets = Collections.synchronizedSet(new HashSet<Target>());

    /**
     * This method returns the bounds for a file path to an image.
     */
    public static BitmapFactory.Options readBounds(String filePath) {
        // Get image size
        BitmapFactory.Options options = new BitmapFactory.Options();

        /* The outXXX fields are filled in. We don't have to actually decode the bitmap */
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile reads only the header and returns no bitmap; the
        // caller reads outWidth and outHeight from the returned options.
        BitmapFactory.decodeFile(filePath, options);

        return options;
    }

    public static String boundsKey(BitmapFactory.Options bounds) {
        if (bounds == null) {
            throw new NullPointerException("Bitmap cannot be null");
        }

        // A 640 by 480 image gives the key "W640&H480", so images with the same size share a key.
        return "W" + bounds.outWidth + "&H" + bounds.outHeight;
    }

    public static t<Bitmap> loadBitmap(final String path) {
        return t.a(new w<Bitmap>() {
            @Override
            public void subscribe(final u<Bitmap> emitter) throws Exception {

                // We'll try locally first
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 uses four bytes per pixel and keeps transparency.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Any file path that decodes is emitted right away without touching Picasso or its
                // cache.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    emitter.a(bitmap);
                    return;
                }

                // Bitmap.decodeFile returned nothing, we'll use picasso
                Context context = co.weldania.core.ChatSdkManager.shared().context.get();
                Picasso picasso = Picasso.with(context);
                String uri = path;

                RequestCreator picassoBUilder;
                // A null path still builds a creator, with a null Uri; only a blank path is
                // rejected here.
                if (uri == null) {
                    picassoBUilder = new RequestCreator(picasso, null, 0);
                } else {
                    if (uri.trim().length() == 0) {
                        // Thrown inside subscribe, so the error reaches the subscriber instead of
                        // the caller of loadBitmap.
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    Uri uri_2 = Uri.parse(uri);
                    picassoBUilder = new RequestCreator(picasso, uri_2, 0);
                }

                // Both callbacks remove the target from pendingTargets before completing the
                // emitter, so each finished load releases its entry.
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        pendingTargets.remove(this);
                        emitter.a(bitmap);
                    }

                    @Override
                    public void a(Drawable errorDrawable) {
                        pendingTargets.remove(this);
                        emitter.a(new Throwable("Unable to load image"));
                    }
                };

                // Load the request into the target, using the memory cache when allowed
                long started = System.nanoTime();
                // The start time is taken before the request is built, since it is passed into the
                // call that builds the Request.
                Utils.a();

                if (picassoBUilder.d) {
                    throw new IllegalStateException("Fit cannot be used with a Target.");
                }

                if (!picassoBUilder.b.a()) {
                    picassoBUilder.a.a(target);
                    if (picassoBUilder.e) {
                        picassoBUilder.a();
                    }
                    return;
                }

                Request request = picassoBUilder.a(started);
                // The key is derived from the finished request, so the same path and options look
                // up the same memory cache entry.
                String requestKey = Utils.createKey(request);

                if (MemoryPolicy.a(picassoBUilder.g)) {
                    Bitmap bitmap_2 = picassoBUilder.a.a(requestKey);
                    if (bitmap_2 != null) {
                        picassoBUilder.a.a(target);
                        // A cached bitmap is delivered synchronously with LoadedFrom.MEMORY and no
                        // network or disk action is queued.
                        target.onBitmapLoaded(bitmap_2, Picasso.LoadedFrom.MEMORY);
                        return;
                    }
                }

                if (picassoBUilder.e) {
                    picassoBUilder.a();
                }

                // Added before the action is submitted, so the removal in the target's callbacks
                // always comes after this add.
                pendingTargets.add(target);
                TargetAction action = new TargetAction(picassoBUilder.a, target, request, picassoBUilder.g, picassoBUilder.h, picassoBUilder.i, requestKey, picassoBUilder.j, picassoBUilder.f);
                picassoBUilder.a.a(action);
            }
        });

    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 50 on JPEG's 0 to 100 scale; JPEG has no alpha, so transparent areas are not
        // kept.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        return stream.toByteArray();
    }

}
