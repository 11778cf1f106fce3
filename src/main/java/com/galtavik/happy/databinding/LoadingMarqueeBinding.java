/*
 * Exposes the loading indicator and the upward marquee view of one layout as final fields. The
 * subclass constructor fills them once, and callers read them directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.random.LoadingView;
import com.galtavik.happy.random.UpMarqueeView;

public abstract class LoadingMarqueeBinding extends ViewDataBinding {
    public final LoadingView loadingView;
    public final UpMarqueeView marqueeView;

    protected LoadingMarqueeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LoadingView loadingView, UpMarqueeView marqueeView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.marqueeView = marqueeView;
    }
}
