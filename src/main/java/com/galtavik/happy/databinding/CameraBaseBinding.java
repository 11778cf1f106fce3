/*
 * Declares the camera screen's views as public final fields, plus two bindable variables, the
 * activity and the recording flag. Subclasses store these in the protected fields and turn them
 * into click handling and hint text; the views are supplied once by the subclass constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.camera.CaptureButton;
import com.galtavik.happy.module.camera.MiCameraActivity;

public abstract class CameraBaseBinding extends ViewDataBinding {

    public final CaptureButton captureButton;
    public final FrameLayout container;
    public final ImageView filterButton;
    public final TextView hintText;
    public final SurfaceView previewSurface;
    public final ImageView switchCameraButton;

    /**
     * The subclass reads this when a click arrives, to reach the camera controller and the sticker
     * panel; while it is null, clicks have no effect.
     */
    protected MiCameraActivity activity;

    /**
     * Chooses which of two hint strings the subclass shows in hintText.
     */
    protected boolean recording;

    protected CameraBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView switchCameraButton, SurfaceView surfaceView, CaptureButton captureButton, ImageView filterButton, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.switchCameraButton = switchCameraButton;
        this.previewSurface = surfaceView;
        this.captureButton = captureButton;
        this.filterButton = filterButton;
        this.container = frameLayout;
        this.hintText = textView;
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind.
     */
    public abstract void setActivity(MiCameraActivity miCameraActivity);

    public abstract void setRecording(boolean recording);
}
