/*
 * Exposes one OneRecyclerView from an inflated layout as an abstract base binding. Subclasses look
 * up the view and pass it with the library's component, root and observed-field count, then add
 * the binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final OneRecyclerView recyclerView;

    protected RecyclerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            OneRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
