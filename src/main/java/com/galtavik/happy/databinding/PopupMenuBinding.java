/*
 * Keeps one TextView reference for a popup menu's delete entry, set by a subclass through the
 * protected constructor; PopwindowDeleteConversationBinding supplies bindings[1] here.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * A popup menu with a delete entry.
 */
public abstract class PopupMenuBinding extends ViewDataBinding {
    public final TextView deleteButton;

    protected PopupMenuBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView deleteButton) {
        super(bindingComponent, _root, localFieldCount);
        this.deleteButton = deleteButton;
    }
}
