/*
 * Declares the crop screen's view references and its activity variable for a subclass that locates
 * the views and implements setActivity. The activity field is protected so the subclass's click
 * handling can read it at click time. The four view fields are final and assigned once in the
 * constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.module.camera.CropView;
import com.galtavik.happy.module.camera.MiImageCropActivity;

public abstract class CropActivityBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView doneButton;

    public final CropView cropView;

    public final ImageView rotateButton;

    protected com.galtavik.happy.module.camera.MiImageCropActivity activity;

    protected CropActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView backButton
            , ImageView doneButton
            , CropView cropView
            , ImageView rotateButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.cropView = cropView;
        this.rotateButton = rotateButton;
    }

    /**
     * In the shown subclass, this stores the activity, sets a dirty bit and requests a rebind.
     */
    public abstract void setActivity(MiImageCropActivity activity);
}
