/*
 * Holds one shared set of camera settings, created lazily: preview size, rotation, and the chosen
 * camera's id, facing and sensor orientation. The constructor reads the device's camera count and
 * selects camera 1. selectCamera reloads facing and orientation from Camera.getCameraInfo.
 * getWidth and getHeight swap width and height for sensors at 90 or 270 degrees, so their result
 * depends on the last camera selected.
 */
package com.galtavik.happy.module.camera;

import android.graphics.Point;
import android.hardware.Camera;

public class CameraConfig {
    public int width;
    public int height;
    public int rotation;

    public final int cameraCount;
    public int cameraId;
    private int facing;
    public int orientation;
    /** Capture mode: 1 shoots 16:9, 3 and 4 square (4 masked to a circle), any other 4:3. */
    public int mode;

    private static CameraConfig instance;

    private Point previewSize;
    private Point pictureSize;

    private CameraConfig() {
        previewSize = new Point(1280, 720);
        pictureSize = new Point(1280, 960);

        cameraCount = Camera.getNumberOfCameras();
        width = previewSize.x;
        height = previewSize.y;
        rotation = 1;
        selectCamera(1);
    }

    /**
     * The first read runs without a lock for the common case. The second read, under the class
     * lock, stops two threads that both saw null from each building a config.
     */
    public static CameraConfig getInstance() {
        CameraConfig localInstance = instance;
        if (localInstance != null) {
            return localInstance;
        } else {
            synchronized (CameraConfig.class) {
                localInstance = instance;
                if (localInstance != null) {
                    return localInstance;
                } else {
                    instance = new CameraConfig();
                    localInstance = instance;
                    return localInstance;
                }
            }
        }
    }

    public final boolean isFrontFacing() {
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Ids at or past the device's camera count fall back to 0, so on a one-camera device the
     * constructor's request for camera 1 ends up on camera 0.
     */
    public final void selectCamera(int id) {
        if (id >= cameraCount) {
            id = 0;
        }
        cameraId = id;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        facing = info.facing;
        orientation = info.orientation;
    }

    public final int getWidth() {
        // Example: with width 1280, height 720 and orientation 90, this returns 720; at 0 or 180
        // it returns 1280.
        return orientation % 180 == 0 ? width : height;
    }

    public final int getHeight() {
        return orientation % 180 == 0 ? height : width;
    }
}
