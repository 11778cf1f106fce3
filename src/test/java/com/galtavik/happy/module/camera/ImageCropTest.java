package com.galtavik.happy.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.BitmapCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {

    @Test
    public void cropsTakenPictureToCentredSquareFile() {
        // the picture the camera took: top half red, bottom half blue
        Bitmap photo = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int y = 400; y < 800; y++) {
            for (int x = 0; x < 400; x++) photo.setPixel(x, y, Color.BLUE);
        }
        // the camera screen hands it on under this key
        BitmapCache.getInstance().cache.put("camera_bitmap_cache", photo);
        File out = new File(MiApp.getInstance().getCacheDir(), "crop.jpg");
        Intent intent = new Intent(MiApp.getInstance(), MiImageCropActivity.class)
                .putExtra("extra_output_uri", Uri.fromFile(out));
        MiImageCropActivity crop = Robolectric.buildActivity(MiImageCropActivity.class, intent).setup().get();
        crop.binding.cropView.layout(0, 0, 400, 800);

        crop.binding.doneButton.performClick();

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(out.getPath());
        assertEquals(400, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // the square is the middle of the picture: red above its centre line, blue below
        int above = saved.getPixel(200, 100);
        int below = saved.getPixel(200, 300);
        assertTrue(Color.red(above) > 200 && Color.blue(above) < 60);
        assertTrue(Color.blue(below) > 200 && Color.red(below) < 60);
    }
}
