/*
 * Drives a photo from capture through cropping to the saved file. The test builds a 400 by 800
 * bitmap, red on top and blue below, registers a back camera, and starts MiCameraActivity with
 * cropping requested and an output file. It then hands the bitmap to onCaptured and follows the
 * started intent into MiImageCropActivity. After Done is pressed it expects a 400 by 400 JPEG cut
 * from the middle. NATIVE graphics mode makes bitmap pixels and JPEG encoding real, so the colours
 * can be read back.
 */
package com.galtavik.happy.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.CameraBaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import static com.galtavik.happy.ShownControls.assertShown;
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
        // the device's camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing, so the camera screen has a device to open.
        ShadowCamera.addCameraInfo(0, back);
        // The crop screen writes its result here, and the file is decoded below.
        File out = new File(MiApp.getInstance().getCacheDir(), "crop.jpg");
        Intent start = new Intent(MiApp.getInstance(), MiCameraActivity.class)
                .putExtra("extra_need_crop", true).putExtra("extra_output_uri", Uri.fromFile(out));
        MiCameraActivity camera = Robolectric.buildActivity(MiCameraActivity.class, start).setup().get();
        // Runs the work that setup posted before the capture button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(((CameraBaseBinding) camera.binding).captureButton);
        // the preview renderer hands the captured frame to the screen
        camera.onCaptured(photo);
        Intent intent = shadowOf(camera).getNextStartedActivity();
        assertEquals(MiImageCropActivity.class.getName(), intent.getComponent().getClassName());
        MiImageCropActivity crop = Robolectric.buildActivity(MiImageCropActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(crop.binding.doneButton);
        // Gives the crop view the picture's own size, 400 by 800, so the crop area is worked out
        // from real dimensions.
        crop.binding.cropView.layout(0, 0, 400, 800);

        crop.binding.doneButton.performClick();

        // The result goes back through RESULT_OK, set before the screen finishes.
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
