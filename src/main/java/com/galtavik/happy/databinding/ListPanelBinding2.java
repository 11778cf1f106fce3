/*
 * Holds references to a confirm button, a container, a list and two text views, filled in once by
 * a subclass constructor. It adds no binding logic of its own.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ListPanelBinding2 extends ViewDataBinding {
    public final Button confirmButton;
    public final LinearLayout container;
    public final ListView listView;
    public final TextView firstText;
    public final TextView secondText;


    /**
     * The parameter order (button, list, container, texts) differs from the field order, so
     * callers must match it exactly.
     */
    protected ListPanelBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, ListView listView, LinearLayout container, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.listView = listView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
