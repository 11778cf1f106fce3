/*
 * Keeps the left and right images, a RecyclerView, a RelativeLayout container and a text label of
 * one layout as public final fields. The subclass resolves the views and passes them in. Nothing
 * here sets an adapter or content on them.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImagesRecyclerBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RecyclerView recyclerView;
    public final RelativeLayout container;
    public final TextView label;
    protected ImagesRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView leftImage, ImageView rightImage, RecyclerView recyclerView, RelativeLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.container = container;
        this.label = label;
    }
}
