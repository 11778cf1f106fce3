package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of a layout with views only (no variables): its subclasses look their views up by id.
 */
public abstract class PlainViewBinding extends ViewDataBinding {

    protected PlainViewBinding(DataBindingComponent bindingComponent, View root) {
        // These layouts have no observable fields, so localFieldCount is 0.
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
