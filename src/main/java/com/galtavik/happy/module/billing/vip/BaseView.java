/*
 * Base for data-bound item views: a FrameLayout that inflates its subclass's layout into itself,
 * fills the parent's width, and then lets the subclass set up and bind data of type D.
 */
package com.galtavik.happy.module.billing.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class BaseView<T extends ViewDataBinding, D> extends FrameLayout {

    protected T mDataBinding;

    public BaseView(Context context) {
        super(context);
        // The layout is inflated and attached before init() runs. Because this runs inside the
        // super constructor, subclass field initializers have not run yet when init() is called.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getBindLayout(), this, true);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public abstract int getBindLayout();
    public abstract void init();
    public abstract void bindData(D data);
}
