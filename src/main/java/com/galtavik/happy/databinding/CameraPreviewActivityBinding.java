/*
 * Abstract data-binding base for the camera preview screen. It holds the close, confirm, photo and
 * video views that its subclass passes in, and declares setters for the bound activity and a
 * loading flag, which the subclass implements.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.galtavik.happy.module.camera.MiCameraPreviewActivity;

public abstract class CameraPreviewActivityBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final ImageView confirmButton;
    public final ImageView photoView;
    public final VideoView videoView;
    /**
     * Set through setActivity; the click handlers read it at click time, so it may be null until
     * set.
     */
    protected MiCameraPreviewActivity mActivity;
    protected boolean mLoading;

    protected CameraPreviewActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView closeButton, ImageView confirmButton, ImageView photoView, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.photoView = photoView;
        this.videoView = videoView;
    }

    public abstract void setActivity(MiCameraPreviewActivity activity);

    public abstract void setLoading(boolean loading);
}
