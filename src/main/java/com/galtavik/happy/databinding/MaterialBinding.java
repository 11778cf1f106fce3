/*
 * Declares the state that a material item layout binds to: one material record plus five boolean
 * flags. Each flag has an abstract setter that a subclass must implement. The material field has
 * no setter here and is reachable only from subclasses.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public abstract class MaterialBinding extends ViewDataBinding {
    protected boolean checked;
    protected boolean disabled;
    protected boolean editable;
    protected boolean empty;
    protected boolean loading;
    protected VCProto.Material material;

    protected MaterialBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEditable(boolean z);

    public abstract void setLoading(boolean z);

    public abstract void setEmpty(boolean z);

    public abstract void setDisabled(boolean z);

    public abstract void setChecked(boolean z);
}
