/*
 * Exposes a settings layout's Toolbar and four UserItemView rows as public final fields. The
 * constructor builds ViewDataBinding from the component, root and local field count before storing
 * the views in parameter order. Nothing here takes a variable, so any content for the rows has to
 * be set through these fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.UserItemView;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final UserItemView firstItemView;
    public final UserItemView secondItemView;
    public final UserItemView thirdItemView;
    public final UserItemView fourthItemView;

    protected BaseSettingsBinding(DataBindingComponent _bindingComponent, View _root,
                                  int _localFieldCount, Toolbar toolbar, UserItemView firstItemView,
                                  UserItemView secondItemView, UserItemView thirdItemView,
                                  UserItemView fourthItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstItemView = firstItemView;
        this.secondItemView = secondItemView;
        this.thirdItemView = thirdItemView;
        this.fourthItemView = fourthItemView;
    }
}
