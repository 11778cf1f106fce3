/*
 * Keeps final references to a container, a progress bar and an included toolbar binding, all set
 * once by a subclass constructor.
 */
package com.galtavik.happy.databinding;

import android.view.View;

public abstract class BaseProgressToolbarBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout container;
    public final android.widget.ProgressBar progressBar;
    public final ItemBaseBinding toolbar;

    protected BaseProgressToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.widget.ProgressBar progressBar
        , ItemBaseBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        // Registers the toolbar as a contained binding so that its rebind requests are routed
        // through this one.
        setContainedBinding(this.toolbar);
    }
}
