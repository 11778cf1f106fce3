/*
 * Returns a blurred copy of a bitmap, made with RenderScript's intrinsic blur after shrinking the
 * image to 80% on each side. On success the input bitmap is recycled, so callers must not draw it
 * afterward. Any failure returns null.
 */
package com.galtavik.happy.utility;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlur {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap original) {
        Bitmap blurBitmap;
        try {
            float scaleWidthFactor = 0.8f;
            float scaleHeightFactor = 0.8f;
            // Example: a 1000x500 bitmap is scaled to 800x400, so fewer pixels go through the
            // blur.
            int scaleWidth = Math.round(original.getWidth() * scaleWidthFactor);
            int scaleHeight = Math.round(original.getHeight() * scaleHeightFactor);
            Bitmap scaledOriginal = Bitmap.createScaledBitmap(original, scaleWidth, scaleHeight, false);
            blurBitmap = Bitmap.createBitmap(scaledOriginal);
            RenderScript renderScript = RenderScript.create(context);

            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, scaledOriginal);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, blurBitmap);
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            theIntrinsic.setRadius(25.f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(blurBitmap);

            theIntrinsic.destroy();
            renderScript.destroy();
            original.recycle();
            scaledOriginal.recycle();
        } catch (Throwable x) {
            blurBitmap = null;
        }
        return blurBitmap;
    }
}
