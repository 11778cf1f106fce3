/*
 * Holds a status layout's views as public final fields: title, subtitle and footer text, an icon,
 * a progress bar and the FrameLayout they sit in. The subclass constructor passes each view from
 * its mapped slot array, following this parameter order rather than the field order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class StatusBaseBinding extends ViewDataBinding {
    public final TextView footerText;
    public final FrameLayout frameLayout;
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;

    protected StatusBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView titleText, FrameLayout frameLayout, ProgressBar progressBar, TextView subtitleText, ImageView imageView, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.icon = imageView;
        this.footerText = footerText;
    }
}
