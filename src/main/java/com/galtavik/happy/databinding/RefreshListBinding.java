/*
 * Exposes the views of a refreshable list layout (an image, a TipsView, a RecyclerView and a
 * SmartRefreshLayout) as public final fields. The constructor stores what a subclass passes in
 * after handing the root and field count to ViewDataBinding, and the class declares no variables.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.ui.widgets.TipsView;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final TipsView tips;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;
    protected RefreshListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatImageView image, TipsView tips, RecyclerView list, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.tips = tips;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
