package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.hoogo.hoogo.R;

/** Binding of layout activity_upi_layout: the loading layer shown while an order is made or polled. */
public class ActivityUpiLayoutBinding extends PlainViewBinding {
    public final LoadingLayoutBinding loadingLayout;

    public ActivityUpiLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The loading layer is the view with id loading_layout. findViewById gives null if the
        // layout lacks it.
        loadingLayout = new LoadingLayoutBinding(bindingComponent, root.findViewById(R.id.loading_layout));
    }
}
