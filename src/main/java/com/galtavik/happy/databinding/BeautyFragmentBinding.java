/*
 * Gives typed access to the views of one layout: a BeautyView, two ImageViews, two LinearLayouts,
 * a RecyclerView and a plain View. The subclass supplies them once through the constructor, and
 * they stay fixed for the life of the binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.BeautyView;

public abstract class BeautyFragmentBinding extends ViewDataBinding {

    public final BeautyView beautyView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RecyclerView recyclerView;

    public final View rootView;

    /**
     * Takes views the subclass has already located. The base class receives _localFieldCount,
     * which the shown subclass sets to 0 because it observes nothing.
     */
    protected BeautyFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            BeautyView beautyView, ImageView leftImage, ImageView rightImage,
            LinearLayout leftLayout, LinearLayout rightLayout,
            RecyclerView recyclerView, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

}
