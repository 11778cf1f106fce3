/*
 * Holds three images and a label, plus two boolean variables, loading and selected. The setters
 * are abstract: ProgressStateBindingImpl stores each value in the protected field and schedules
 * the rebind that reads it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ProgressStateBinding extends ViewDataBinding {
    protected boolean mLoading;
    protected boolean mSelected;
    public final ImageView firstImage;
    public final TextView label;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public abstract void setLoading(boolean loading);

    public abstract void setSelected(boolean selected);

    protected ProgressStateBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.label = label;
    }
}
