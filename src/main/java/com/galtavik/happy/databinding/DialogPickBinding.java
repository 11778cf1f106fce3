/*
 * Stores a pick dialog's root LinearLayout and the RecyclerView that shows its choices, both
 * passed in by a data binding subclass and fixed afterwards.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog with a list to pick from.
 */
public abstract class DialogPickBinding extends ViewDataBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    /**
     * The root view comes first and the list second.
     */
    protected DialogPickBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            LinearLayout rootView,
            RecyclerView recyclerView) {
        super(bindingComponent, _root, localFieldCount);
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
}
