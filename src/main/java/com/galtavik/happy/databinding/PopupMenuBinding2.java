/*
 * Stores a popup's LinearLayout and its RecyclerView in final fields set by a subclass through the
 * protected constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A popup menu whose entries are a list.
 */
public abstract class PopupMenuBinding2 extends ViewDataBinding {
    /**
     * This field is separate from the _root argument passed to ViewDataBinding;
     * PopwindowMessageLongClickBinding fills it from bindings[0].
     */
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    protected PopupMenuBinding2(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            LinearLayout root,
            RecyclerView recyclerView) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
