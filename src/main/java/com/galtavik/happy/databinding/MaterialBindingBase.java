/*
 * Base binding that exposes one ImageView, icon, and keeps a VCProto.Material with selected,
 * checked and enabled flags as protected state. The constructor stores only the icon, and
 * subclasses must implement setSelected and setChecked.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public abstract class MaterialBindingBase extends ViewDataBinding{
    public final ImageView icon;
    protected VCProto.Material material;
    protected boolean selected;
    protected boolean checked;
    protected boolean enabled;

    protected MaterialBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
                        , ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setSelected(boolean selected);
    public abstract void setChecked(boolean checked);
}
