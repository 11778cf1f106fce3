/*
 * Gives a loading layout's two LinearLayouts, its LoadingView and three TextViews as public final
 * fields. The constructor first builds ViewDataBinding from the component, root and local field
 * count, then stores the six views in parameter order. The class declares no variables and no
 * abstract setters, so a subclass only has to find the views and pass them in.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.random.LoadingView;

public abstract class BaseLoadingBinding extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final LoadingView loadingView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    protected BaseLoadingBinding(DataBindingComponent _bindingComponent, View _root,
                                 int _localFieldCount, LinearLayout topLayout, LinearLayout bottomLayout,
                                 LoadingView loadingView, TextView titleText, TextView subtitleText,
                                 TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
